/*
 * Declares storage for a province → city → district address hierarchy: saving and reading
 * provinces, building nested city and district lists, counting stored provinces and deleting them
 * all.
 */
package com.example.utils.dbutils;

import android.content.Context;

import com.example.bean.CityBean;

import java.util.ArrayList;

public interface AddressInterface {
    void saveProvinceList(Context context, ArrayList<CityBean.DataBean> mList);
    ArrayList<CityBean.DataBean>  getProvinceList(Context context);
    ArrayList<ArrayList<CityBean.DataBean.ChildBeanX>>  getCityList(Context context);
    ArrayList<ArrayList<ArrayList<CityBean.DataBean.ChildBeanX.ChildBean>>>  getDistrictList(Context context);
    int getProvinceLength(Context context);
    void deleteAll(Context context);
}
