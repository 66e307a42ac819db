/*
 * Loads the bundled city data through Util.getBeanCitys, appends it to a static list, and saves
 * that list to the province database through AddressOperateUtil.
 */
package com.example.utils.dbutils;

import android.content.Context;

import com.example.bean.CityBean;
import com.example.utils.LogUtil;
import com.example.utils.Util;

import java.util.ArrayList;

public class AddressUtil {
    private static AddressInterface mAddressInterface = null;
    /**
     * Static and never cleared, so each showData call appends the data again and saves the
     * accumulated list.
     */
    private static ArrayList<CityBean.DataBean> mA1 = new ArrayList<>();
    public static void showData(Context context) {
        mAddressInterface = new AddressOperateUtil();
        mA1.addAll(Util.getBeanCitys(context).getData());
        LogUtil.e("aaaa"+mA1.get(0).getChild().get(0).getName());
        mAddressInterface.saveProvinceList(context,mA1);
    }
}
