/*
 * Business types, each identified by a five-digit code that matches its constant name suffix, with
 * an optional description. isIn validates a code by a linear scan, and getDataMap exports all
 * codes with their descriptions as a fresh map.
 */
package com.melnoro.baseUtil.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 业务类型
 *
 */
public enum CollBsnTypeEnums {
    /**
     * 业务类型
     */
    BSN_COLL_10101("10101",""),
    BSN_COLL_10102("10102",""),
    BSN_COLL_10201("10201",""),
    BSN_COLL_10202("10202",""),
    BSN_COLL_10203("10203",""),
    BSN_COLL_10204("10204",""),
    BSN_COLL_10205("10205",""),
    BSN_COLL_10300("10300",""),
    BSN_COLL_10301("10301",""),
    BSN_COLL_10400("10400",""),
    BSN_COLL_10401("10401",""),
    BSN_COLL_10402("10402",""),
    BSN_COLL_10403("10403",""),
    BSN_COLL_10404("10404",""),
    BSN_COLL_10405("10405",""),
    BSN_COLL_10500("10500",""),
    BSN_COLL_10501("10501",""),
    BSN_COLL_10502("10502",""),
    BSN_COLL_10503("10503",""),
    BSN_COLL_10504("10504",""),
    BSN_COLL_10505("10505",""),
    BSN_COLL_10506("10506","移动电子商务费"),
    BSN_COLL_10507("10507",""),
    BSN_COLL_10508("10508",""),
    BSN_COLL_10600("10600",""),
    BSN_COLL_10601("10601",""),
    BSN_COLL_10602("10602",""),
    BSN_COLL_10603("10603",""),
    BSN_COLL_10604("10604",""),
    BSN_COLL_10605("10605",""),
    BSN_COLL_10700("10700",""),
    BSN_COLL_10701("10701",""),
    BSN_COLL_10702("10702",""),
    BSN_COLL_10703("10703",""),
    BSN_COLL_10704("10704",""),
    BSN_COLL_10705("10705",""),
    BSN_COLL_10706("10706",""),
    BSN_COLL_10707("10707",""),
    BSN_COLL_10708("10708",""),
    BSN_COLL_10800("10800",""),
    BSN_COLL_10801("10801",""),
    BSN_COLL_10802("10802",""),
    BSN_COLL_10803("10803",""),
    BSN_COLL_10900("10900",""),
    BSN_COLL_10901("10901",""),
    BSN_COLL_10902("10902",""),
    BSN_COLL_10903("10903",""),
    BSN_COLL_11000("11000",""),
    BSN_COLL_11001("11001","有线电视租赁费"),
    BSN_COLL_11002("11002",""),
    /**
     * Codes are grouped by their first three digits, e.g. 11100 to 11102, with the entries in each
     * group numbered upward.
     */
    BSN_COLL_11100("11100","机构管理费用"),
    BSN_COLL_11101("11101","工商行政管理费"),
    BSN_COLL_11102("11102",""),
    BSN_COLL_11201("11201",""),
    BSN_COLL_11202("11202",""),
    BSN_COLL_11203("11203",""),
    BSN_COLL_14900("14900",""),
    BSN_COLL_14901("14901",""),
    BSN_COLL_14902("14902","")
    ;
    /**
     * Private and set only in the constructor, so code and description are read through the
     * getters.
     */
    private String code;
    private String desc;

    private CollBsnTypeEnums(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Returns true only for an exact, case-sensitive code match, e.g. "10506" is true while "10506
     * " with a trailing space is false.
     */
    public static boolean isIn(String code) {
        // A null code skips the scan and returns false.
        if (code != null) {
            CollBsnTypeEnums[] types = values();

            for (CollBsnTypeEnums t : types) {
                if (t.code.equals(code)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Codes are all distinct, so no entry overwrites another and the map holds one entry per
     * constant; a new map is built on each call.
     */
    public static Map<String, String> getDataMap() {
        Map<String, String> keyValueMap = new HashMap<String, String>();
		for (CollBsnTypeEnums single : CollBsnTypeEnums.values()) {
			keyValueMap.put(single.code, single.desc);
		}
		return keyValueMap;

    }
}
