/*
 * Transaction states, each pairing a two-digit code with a description.
 */
package com.melnoro.baseUtil.enums;

import java.util.HashMap;
import java.util.Map;

/*
 * 交易状态 
 */
public enum BGTransactionStateEnums {

	TranAccept("00",""),TranSucc("01",""),TranDoing("02",""),TranFail("03","");
	
	
	public String code;
	public String desc;
	BGTransactionStateEnums(String code,String desc){
		this.code = code;
		this.desc = desc;
	}
	/**
	 * Builds a new HashMap from code to description on every call, so changes a caller makes
	 * affect only its own copy.
	 */
	public static Map<String, String> getDataMap() {
		Map<String, String> keyValueMap = new HashMap<String, String>();
		for (BGTransactionStateEnums single : BGTransactionStateEnums.values()) {
			keyValueMap.put(single.code, single.desc);
		}
		return keyValueMap;
	}

}
