/*
 * Keeps one record per user, holding id, name and image, in an xUtils database named
 * "db_user_info", matched on the user_id column. setUser inserts a record when none matches and
 * otherwise passes the values to updateUser. getUser looks up one record and clearAll removes
 * every row. Database errors are printed and swallowed.
 */
package com.example.utils.dbutils;

import android.content.Context;

import com.example.bean.DbUserInfoBean;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

public class RongUser{
    public static void setUser(Context context,String id,String name,String img){
        DbUtils dbUtils = DbUtils.create(context,"db_user_info");
        try {
            // Looks up the first record whose user_id equals id to choose between insert and
            // update.
            DbUserInfoBean bean = dbUtils.findFirst(Selector.from(DbUserInfoBean.class)
                    .where("user_id","=",id));
            if (bean==null){
                DbUserInfoBean bean1 = new DbUserInfoBean();
                bean1.setUser_id(id);
                bean1.setUser_name(name);
                bean1.setUser_img(img);
                dbUtils.save(bean1);
            }else{
                // updateUser runs the same query again and overwrites the name and image on the
                // record it finds.
                updateUser(context,id,name,img);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static void updateUser(Context context, String id, String name, String img){
        DbUtils dbUtils = DbUtils.create(context,"db_user_info");
        try {
            DbUserInfoBean bean = dbUtils.findFirst(Selector.from(DbUserInfoBean.class)
                .where("user_id","=",id));
            // Expects a record for id to exist, which setUser checks before calling.
            bean.setUser_name(name);
            bean.setUser_img(img);
            dbUtils.update(bean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static DbUserInfoBean getUser(Context context,String im_id){
        DbUtils dbUtils = DbUtils.create(context,"db_user_info");
        DbUserInfoBean bean = null;
        try {
            // Yields null both when no record matches and when the query throws.
            bean = dbUtils.findFirst(Selector.from(DbUserInfoBean.class)
                    .where("user_id","=",im_id));
            if (bean ==null){
                return bean;
            }else{
                return bean;
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return bean;
    }

    public static void clearAll(Context context){
        DbUtils dbUtils = DbUtils.create(context,"db_user_info");
        try {
            // Loads all rows first, then removes them in one deleteAll call.
            List<DbUserInfoBean> mList = dbUtils.findAll(DbUserInfoBean.class);
            dbUtils.deleteAll(mList);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
