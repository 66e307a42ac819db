/*
 * Stores the province list in an xUtils database named "province" and reads it back, with each
 * method opening its own DbUtils handle. getCityList and getDistrictList build on getProvinceList,
 * which returns an empty list rather than null. Database errors are printed and swallowed: reads
 * fall back to an empty list or zero, and writes simply do nothing.
 */
package com.example.utils.dbutils;

import android.content.Context;

import com.example.bean.CityBean;
import com.example.utils.LogUtil;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

public class AddressOperateUtil implements AddressInterface {
    private String PROVINCE = "province";
    /**
     * Placeholder district with an empty id and name. getDistrictList recreates it on each call
     * and puts this one instance into every slot for a city with no districts.
     */
    CityBean.DataBean.ChildBeanX.ChildBean childBean =null;

    @Override
    public void saveProvinceList(Context context,ArrayList<CityBean.DataBean> mList) {
        DbUtils dbUtils = DbUtils.create(context, PROVINCE);
        try {
            LogUtil.e("存储地理位置");
            // saveAll stores every province in one call. A DbException is only printed, so the
            // caller gets no signal that the save failed.
            dbUtils.saveAll(mList);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public ArrayList<CityBean.DataBean>
    getProvinceList(Context context) {
        ArrayList<CityBean.DataBean> aListOrigal;
        ArrayList<CityBean.DataBean> mList = null;
        try {
            DbUtils db = DbUtils.create(context, PROVINCE);
            aListOrigal = (ArrayList<CityBean.DataBean>) db.findAll(CityBean.DataBean.class);
            // findAll can yield null when nothing is stored, and that case becomes an empty list
            // here.
            if (aListOrigal == null) {
                aListOrigal = new ArrayList<>();
            }
            mList= new ArrayList<>();
            for (int i=0;i<aListOrigal.size();i++){
                mList.add(aListOrigal.get(i));
            }
            if (!mList.isEmpty()) {
                LogUtil.e("获取省:" + mList.get(0).getChild().get(0).getName());
            }
            if (mList == null) {
                mList = new ArrayList<>();
            }
        } catch (DbException e) {
            e.printStackTrace();
            // On a database error the caller gets an empty list, the same result as when no rows
            // are stored.
            mList = new ArrayList<>();
        }
        return mList;
    }

   @Override
    public ArrayList<ArrayList<CityBean.DataBean.ChildBeanX>> getCityList(Context context) {
       // Reads the provinces only to log the first city name; the outer list returned below is
       // created empty and nothing is added to it.
       ArrayList<CityBean.DataBean> provinceList = getProvinceList(context);
       if (!provinceList.isEmpty()) {
           LogUtil.e("获取市:" + provinceList.get(0).getChild().get(0).getName());
       }
       ArrayList<ArrayList<CityBean.DataBean.ChildBeanX>> mListList = new ArrayList<>();
       LogUtil.e("获取市:" + mListList);
        return mListList;
    }
    @Override
    public ArrayList<ArrayList<ArrayList<CityBean.DataBean.ChildBeanX.ChildBean>>> getDistrictList(Context context) {
        childBean = new CityBean.DataBean.ChildBeanX.ChildBean();
        childBean.setId("");
        childBean.setName("");
        ArrayList<CityBean.DataBean> mList = getProvinceList(context);
        ArrayList<ArrayList<ArrayList<CityBean.DataBean.ChildBeanX.ChildBean>>> mListListList = new ArrayList<>();
        // Builds one list per province and, inside it, one district list per city, so
        // result.get(i).get(j) holds the districts of city j of province i. For example, a
        // province with city A (districts a1, a2) and city B (no districts) gives [[a1, a2],
        // [placeholder]].
        for (int i = 0; i < mList.size(); i++) {
            ArrayList<CityBean.DataBean.ChildBeanX.ChildBean> mList1 = new ArrayList<>();
            ArrayList<ArrayList<CityBean.DataBean.ChildBeanX.ChildBean>> mListList = new ArrayList<>();
            for (int j = 0; j < mList.get(i).getChild().size(); j++) {
                // A null or empty district list is replaced by a one-element list holding the
                // placeholder, so every city slot is non-empty.
                if (mList.get(i).getChild().get(j).getChild()==null||
                        mList.get(i).getChild().get(j).getChild().size()==0) {
                    mList1 = new ArrayList<>();
                    mList1.add(childBean);
                    mListList.add(mList1);
                    LogUtil.e("1111");
                }else{
                    LogUtil.e("2222");
                    mListList.add(mList.get(i).getChild().get(j).getChild());
                }
            }
            mListListList.add(mListList);
        }
        LogUtil.e("获取区:"+mListListList);
        return mListListList;
    }
    @Override
    public int getProvinceLength(Context context) {
        DbUtils db = DbUtils.create(context, PROVINCE);
        List<CityBean.DataBean> mList = null;
        try {
            // The count is 0 both when findAll yields null and when it throws.
            mList = db.findAll(CityBean.DataBean.class);
            if (mList != null) {
                return mList.size();
            } else {
                return 0;
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return 0;
    }
    @Override
    public void deleteAll(Context context) {
        DbUtils db = DbUtils.create(context, PROVINCE);
        List<CityBean.DataBean> mList = null;
        try {
            // Loads every province row first, then deletes those rows through the same handle.
            mList = db.findAll(CityBean.DataBean.class);
            db.deleteAll(mList);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
