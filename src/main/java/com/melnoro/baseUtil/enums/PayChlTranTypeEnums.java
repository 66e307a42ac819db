/*
 * Lists payment-channel transaction types, each with a code equal to its constant name and a
 * description. getDataMap builds a code-to-description map, and getDesc looks one code up through
 * it.
 */
package com.melnoro.baseUtil.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description:支付管道交易类型枚举
 * 
 */
public enum PayChlTranTypeEnums {

	QUICKPAY("QUICKPAY", "快捷支付"), NETPAY("NETPAY", "网关支付"), AGREEMENTPAY("AGREEMENTPAY", "协议支付"), AGENTCOLL("AGENTCOLL", "收款"),

	AGENTPAY("AGENTPAY", "代付"), SMALLPAY("SMALLPAY", "小额打款"), AUTH("AUTH", "实名认证"), BATCH_AGENTPAY("BATCH_AGENTPAY", "批量代付"), BATCH_AGENTCOLL(
			"BATCH_AGENTCOLL", "批量收款"), RNPAY("RNPAY", "实名支付"), PACCT("PACCT", "虚拟账户");

	private String code;
	private String desc;

	private PayChlTranTypeEnums(String code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	public String getCode() {
		return code;
	}

	public String getDesc() {
		return desc;
	}

	public static Map<String, String> getDataMap() {
		Map<String, String> keyValueMap = new HashMap<String, String>();
		for (PayChlTranTypeEnums single : PayChlTranTypeEnums.values()) {
			keyValueMap.put(single.code, single.desc);
		}
		return keyValueMap;
	}

	/**
	 * Rebuilds the whole map on every call and returns null for an unknown or null code.
	 */
	public static String getDesc(String code) {
		return getDataMap().get(code);
	}

}
