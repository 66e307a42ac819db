/*
 * Fee-side catalogue of transaction codes, where each constant pairs a code such as TC1001 with a
 * description and groups it under an alias that has its own description. Static helpers scan
 * values() in declaration order to build a new HashMap each call, or to look up one field by code,
 * and the product filters select on the alias string. The setters change the single shared
 * constant, so every later lookup sees the new value.
 */
package com.melnoro.baseUtil.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description:手续费对象，与TranCodeEnums用途一个，用来做手续费相关
 *
 *
 */
public enum FeeTranCodeEnums {
	// 代收/代付部分
	AGENTCOLL("TC1001", "收款", "AGENTCOLL", "收款产品"), AGENTPAY("TC1002", "代付", "AGENTPAY", "代付产品"),
	/**
	 * The batch constants share the alias of the single-item products, so alias filters return
	 * them together with TC1001 and TC1002.
	 */
	BATCH_AGENTCOLL("TC1003", "批量收款", "AGENTCOLL", "收款产品"), BATCH_AGENTPAY("TC1004", "批量代付", "AGENTPAY", "代付产品"),

	// 实名支付
	RNPAY_TD1001("TD1001", "首次实名支付", "RNPAY", "实名支付"), RNPAY_TD1002("TD1002", "二次实名支付", "RNPAY", "实名支付"), RNPAY_TD1004(
			"TD1004", "不区分次数实名支付", "RNPAY", "实名支付"),

	// 认证
	RNPAY_TR1001("TR1001", "首次实名支付四要素认证", "AUTH", "实名认证"), AUTHTR4001("TR4001", "实名认证三要素", "AUTH", "实名认证"), AUTHTR4002(
			"TR4002", "实名认证二要素", "AUTH", "实名认证"), AUTHTR4003("TR4003", "实名认证四要素", "AUTH", "实名认证"), AUTHTR4004("TR4004",
					"四要素验证（短信鉴权）", "AUTH", "实名认证"), CARD_VERIFY("TR4010", "卡密验证", "AUTH", "实名认证"),

	// 网关支付
	NETPAY("TN1001", "网关支付", "NETPAY", "网关支付产品");
	

	/**
	 * Each of the 14 constants has a distinct code, so maps keyed by code hold one entry per
	 * constant.
	 */
	private String code;
	private String desc;
	private String alias;
	private String aliasDesc;

	private FeeTranCodeEnums(String code, String desc, String alias, String aliasDesc) {
		this.code = code;
		this.desc = desc;
		this.alias = alias;
		this.aliasDesc = aliasDesc;
	}

	public String getCode() {
		return code;
	}

	/**
	 * Enum constants are singletons, so a setter changes the value for every caller in the JVM.
	 */
	public void setCode(String code) {
		this.code = code;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public String getAliasDesc() {
		return aliasDesc;
	}

	public void setAliasDesc(String aliasDesc) {
		this.aliasDesc = aliasDesc;
	}

	/**
	 * Returns all 14 code-to-description pairs in a new map on each call.
	 */
	public static Map<String, String> getDataMap() {
		Map<String, String> keyValueMap = new HashMap<String, String>();
		for (FeeTranCodeEnums single : FeeTranCodeEnums.values()) {
			keyValueMap.put(single.code, single.desc);
		}
		return keyValueMap;
	}

	/**
	 * Only alias AGENTPAY matches, which gives TC1002 and TC1004.
	 */
	public static Map<String, String> getPayDataMap() {
		Map<String, String> keyValueMap = new HashMap<String, String>();
		for (FeeTranCodeEnums single : FeeTranCodeEnums.values()) {
			if ("AGENTPAY".equals(single.getAlias())) {
				keyValueMap.put(single.code, single.desc);
			}
		}
		return keyValueMap;
	}

	public static Map<String, String> getCollDataMap() {
		Map<String, String> keyValueMap = new HashMap<String, String>();
		for (FeeTranCodeEnums single : FeeTranCodeEnums.values()) {
			if ("AGENTCOLL".equals(single.getAlias())) {
				keyValueMap.put(single.code, single.desc);
			}
		}
		return keyValueMap;
	}

	/**
	 * Selects aliases AGENTCOLL, RNPAY and NETPAY, giving TC1001, TC1003, TD1001, TD1002, TD1004
	 * and TN1001, with no AGENTPAY or AUTH entries.
	 */
	public static Map<String, String> getCollAndPayDataMap() {
		Map<String, String> keyValueMap = new HashMap<String, String>();
		for (FeeTranCodeEnums single : FeeTranCodeEnums.values()) {
			if ("AGENTCOLL".equals(single.getAlias()) || "RNPAY".equals(single.getAlias()) || "NETPAY".equals(single.getAlias())) {
				keyValueMap.put(single.code, single.desc);
			}
		}
		return keyValueMap;
	}
	
	/**
	 * Keyed by alias, so constants that share an alias overwrite each other with the same
	 * aliasDesc, leaving five entries.
	 */
	public static Map<String, String> getAliasDataMap() {
		Map<String, String> keyValueMap = new HashMap<String, String>();
		for (FeeTranCodeEnums single : FeeTranCodeEnums.values()) {
			keyValueMap.put(single.alias, single.aliasDesc);
		}
		return keyValueMap;
	}

	/**
	 * Linear scan by code, where an unknown or null code yields the empty string rather than null.
	 */
	public static String getAliasByCode(String code) {
		for (FeeTranCodeEnums single : FeeTranCodeEnums.values()) {
			if (single.getCode().equals(code)) {
				return single.getAlias();
			}
		}
		return "";
	}

	public static String getDescByCode(String code) {
		for (FeeTranCodeEnums single : FeeTranCodeEnums.values()) {
			if (single.getCode().equals(code)) {
				return single.getDesc();
			}
		}
		return "";
	}

	/**
	 * The argument is compared with each code, not the alias, so TR4001 yields the AUTH
	 * description while AUTH itself yields the empty string.
	 */
	public static String getAliasDescByalias(String code) {
		for (FeeTranCodeEnums single : FeeTranCodeEnums.values()) {
			if (single.getCode().equals(code)) {
				return single.getAliasDesc();
			}
		}
		return "";
	}
	
	/**
	 * A null or unknown alias gives an empty map, and AUTH gives six entries: TR1001 and TR4001
	 * through TR4004 and TR4010.
	 */
	public static Map<String, Object> getEnumsByAlias(String alias){
		Map<String, Object> keyValueMap = new HashMap<String, Object>();
		for (FeeTranCodeEnums single : FeeTranCodeEnums.values()) {
			if (single.getAlias().equals(alias)) {
				keyValueMap.put(single.getCode(), single.getDesc());
			}
		}
		return keyValueMap;
	}

}
