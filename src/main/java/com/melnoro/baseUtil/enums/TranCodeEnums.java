/*
 * Catalogue of transaction codes, each carrying a description, a two-digit type and an alias that
 * groups related codes. Static helpers scan values() in declaration order to build maps keyed by
 * code or alias, or to find one field by code. Type values are not unique, since 11, 12 and 14
 * each belong to two constants, so a type alone cannot identify a constant.
 */
package com.melnoro.baseUtil.enums;

import java.util.HashMap;
import java.util.Map;

public enum TranCodeEnums {
	AGENTCOLL("TC1001", "收款", "00", "AGENTCOLL"), AGENTPAY("TC1002", "代付", "01", "AGENTPAY"), RECHARGE("PU0002", "充值", "02", "RECHARGE"), CASHOUT("PU0001",
			"提现", "03", "CASHOUT"), AGENTCOLL_REFUND("PU1003", "收款退款", "10", "AGENTCOLL"), CASH_CARRY("PU0003", "资金结转", "04", "CASH_CARRY"), BATCH_AGENTCOLL(
			"TC1003", "批量收款", "05", "BATCH_AGENTCOLL"), NOTIFY_AGENTPAY("TC3002", "代付通知", "06", "NOTIFY_AGENTPAY"), SMALLPAY("TC4001", "小额打款", "07",
			"SMALLPAY"), BATCH_AGENTPAY("TC1004", "批量代付", "08", "BATCH_AGENTPAY"), NOTIFY_AGENTCOLL("TC3001", "收款通知", "09", "NOTIFY_AGENTCOLL"),

	RN_AGENTCOLL_TD1001("TD1001", "实名支付-首次支付-收款", "11", "RNPAY"), RN_AGENTCOLL_TD1002("TD1002", "实名支付-二次支付-收款", "12", "RNPAY"), RN_AGENTPAY_TD1003(
			"TD1003", "实名支付-退款-代付", "13", "RNPAY"), RN_AGENTPAY_TD1004("TD1004", "实名支付-收款", "14", "RNPAY"),

	/**
	 * Types 11 and 12 repeat those of TD1001 and TD1002, and NETPAY below reuses 14 from TD1004.
	 */
	QUICKPAY_TQ1001("TQ1001", "快捷支付", "11", "QUICKPAY"), FEE_DEDUCT("PU0004", "手续费", "12", "CASH_CARRY"),

	NETPAY("TN1001", "网关支付", "14", "NETPAY"),
	
	// 差错调整
	ERROR_ORDER("ER1001", "差错补单", "15", "ERROR_ORDER"), 
	
	// 内部退款充值
	ERROR_REFUND("ER1002", "内部退款充值", "23", "ERROR_ORDER"), 

	// 网关支付
	NETPAY_QUERY("TN2001", "网关支付-查询", "16", "NETPAY"),
	NETPAY_REFUND("TN1002", "网关支付-退款", "17", "NETPAY"),
	NETPAY_NOTIFY("TN3001", "网关支付-通知商户", "18", "NETPAY"),
	REFUND_NOTIFY("TN3002", "退款-通知商户", "19", "NETPAY"),
	
	// 卡密验证
	CARD_VERIFY("TR4010", "卡密验证", "20", "AUTH"),
	CARD_VERIFY_NOTIFY("TR4011", "卡密验证通知", "21", "AUTH"),
	CARD_VERIFY_QUERY("TR4012", "卡密验证查询", "22", "AUTH");

	private String code;
	private String desc;
	private String type;
	private String alias;

	/**
	 * Leaves type and alias null, so such a constant maps to null in getTypeMap and adds a null
	 * key to getDescMap.
	 */
	private TranCodeEnums(String code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	private TranCodeEnums(String code, String desc, String type) {
		this.code = code;
		this.desc = desc;
		this.type = type;
	}

	private TranCodeEnums(String code, String desc, String type, String alias) {
		this.code = code;
		this.desc = desc;
		this.type = type;
		setAlias(alias);
	}

	public String getCode() {
		return code;
	}

	public String getDesc() {
		return desc;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getAlias() {
		return alias;
	}

	/**
	 * Changes the alias on the shared constant, and every caller sees the change.
	 */
	public void setAlias(String alias) {
		this.alias = alias;
	}

	public static Map<String, String> getDataMap() {
		Map<String, String> keyValueMap = new HashMap<String, String>();
		for (TranCodeEnums single : TranCodeEnums.values()) {
			keyValueMap.put(single.code, single.desc);
		}
		return keyValueMap;
	}

	public static Map<String, String> getTypeMap() {
		Map<String, String> keyValueMap = new HashMap<String, String>();
		for (TranCodeEnums single : TranCodeEnums.values()) {
			keyValueMap.put(single.code, single.type);
		}
		return keyValueMap;
	}

	/**
	 * Keyed by alias, so later constants overwrite earlier ones with the same alias: NETPAY ends
	 * with the description of REFUND_NOTIFY, and AGENTCOLL with that of AGENTCOLL_REFUND.
	 */
	public static Map<String, String> getDescMap() {
		Map<String, String> keyValueMap = new HashMap<String, String>();
		for (TranCodeEnums single : TranCodeEnums.values()) {
			keyValueMap.put(single.alias, single.desc);
		}
		return keyValueMap;
	}

	/**
	 * A null code returns false without scanning, and otherwise the result is true only on an
	 * exact, case-sensitive code match.
	 */
	public static boolean isIn(String code) {
		if (code != null) {
			for (TranCodeEnums t : TranCodeEnums.values())
				if (t.code.equals(code))
					return true;
		}
		return false;
	}

	/**
	 * Returns null for an unknown or null code, whereas getDescByCode returns the empty string.
	 */
	public static String getAliasByCode(String code) {
		for (TranCodeEnums single : TranCodeEnums.values()) {
			if (single.code.equals(code)) {
				return single.alias;
			}
		}
		return null;
	}

	public static String getDescByCode(String code) {
		for (TranCodeEnums single : TranCodeEnums.values()) {
			if (single.code.equals(code)) {
				return single.desc;
			}
		}
		return "";
	}
}
