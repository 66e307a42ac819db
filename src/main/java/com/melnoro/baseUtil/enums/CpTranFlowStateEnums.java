/*
 * Collection flow states keyed by two-digit codes from 00 to 15, with lookups that turn a code
 * into a description in two styles.
 */
package com.melnoro.baseUtil.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 收款流水状态
 *
 */
public enum CpTranFlowStateEnums {
	/**
	 * 流水状态
	 */
	ACCEPT_OK("00",""),OK("01",""),PROCESSING("02",""),FAIL("03",""),
	APPLY_OK("04",""),APPLY_FAIL("05",""),APPLY_APPROVE("06","平台审核通过"),APPLY_REJECT("07",""),
	//退款相关状态
	REFUND_APPLY("08",""),REFUND_FAIL("09",""),REFUNDED("10",""),WAIT_PROCESS("11",""),
	//批量交易处理中
	BATCH_PROCESSING("12","批量交易处理中"),
	//商户审核通过
	MER_CHECK_OK("13","商户审核通过"),
	//商户审核驳回
	MER_APPLY_REJECT("14",""),
	/**
	 * 复核
	 */
	APPLY_CHECK("15","");

	private String code;
	private String desc;
	CpTranFlowStateEnums(String code,String desc){
		this.code = code;
		this.desc = desc;
	}
	
	public String getCode() {
		return code;
	}

	public String getDesc() {
		return desc;
	}

	//状态码与状态描述的映射
	public static Map<String, String> getDataMap() {
		Map<String, String> keyValueMap = new HashMap<String, String>();
		for (CpTranFlowStateEnums single : CpTranFlowStateEnums.values()) {
			keyValueMap.put(single.code, single.desc);
		}
		return keyValueMap;
	}
	
	//是否为已定义的状态码
	public static boolean isIn(String code){
		// Builds a fresh map on every call just to test one key; a null code returns false since
		// HashMap accepts a null key lookup.
		Map<String, String> dataMap = CpTranFlowStateEnums.getDataMap();
		return dataMap.containsKey(code);
	}
	/**
	 * 根据状态码获取状态描述，未找到返回空串
	 */
	public static String getDes(String code) {
		// Stays as the default when nothing matches; a null code never matches because
		// equalsIgnoreCase(null) is false.
		String desc = "";

		for (CpTranFlowStateEnums successCode : CpTranFlowStateEnums.values()) {
			if (successCode.code.equalsIgnoreCase(code)) {
				desc = successCode.desc;
				break;
			}
		}

		return desc;
	}
	/**
	 *  有描述，加状态号
	 *  未找到状态描述，原样返回
	 */
	public static String getDescByCode(String code) {
		// Appending "" turns a null code into "null"; with a match, "06" becomes "06:平台审核通过",
		// while an unknown "99" comes back as "99".
		String desc = code + "";

		for (CpTranFlowStateEnums successCode : CpTranFlowStateEnums.values()) {
			if (successCode.code.equalsIgnoreCase(code)) {
				desc = code+":"+successCode.desc;
				break;
			}
		}

		return desc;
	}
}
