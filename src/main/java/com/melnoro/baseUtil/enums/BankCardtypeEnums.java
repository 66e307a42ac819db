/*
 * Bank card types keyed by two-digit codes, with a code-to-description map and a membership check.
 */
package com.melnoro.baseUtil.enums;

import java.util.HashMap;
import java.util.Map;

public enum BankCardtypeEnums {

	MIX("00",""),DEBIT("01",""),CREDIT("02",""),BANKBOOK("03",""),ENT("99","");
	
	
	public String code;
	public String desc;
	BankCardtypeEnums(String code,String desc){
		this.code = code;
		this.desc = desc;
	}
	public static Map<String, String> getDataMap() {
		Map<String, String> keyValueMap = new HashMap<String, String>();
		for (BankCardtypeEnums single : BankCardtypeEnums.values()) {
			keyValueMap.put(single.code, single.desc);
		}
		return keyValueMap;
	}
	/**
	 * Case-sensitive exact match over all constants, so "01" is true and "1" is false; a null code
	 * matches none and returns false.
	 */
	public static boolean isIn(String code){
		for(BankCardtypeEnums single:BankCardtypeEnums.values()){
			if(single.code.equals(code)){
				return true;
			}
		}
		return false;
	}
}
