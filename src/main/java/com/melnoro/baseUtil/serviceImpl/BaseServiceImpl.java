/*
 * Empty implementation of the BaseService marker interface with no members.
 */
package com.melnoro.baseUtil.serviceImpl;

import com.melnoro.baseUtil.service.BaseService;

public class BaseServiceImpl  implements BaseService{


}
