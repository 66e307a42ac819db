package com.example.utils.datasave;

import android.content.Context;

import java.util.ArrayList;

/**
 * 功能：数据库操作接口类
 */
public interface GoodsDataBaseInterface {

    /**
     * 获取二级商品分类
     */
    public ArrayList<GoodsBean> getSecondGoodsTypeList(Context context,
                                                       int classID);

    /**
     * 查询相应二级分类列表的所有商品名
     */
    public ArrayList<String> getSecondGoodsNameList(Context context,
                                                    int secondID);

    /**
     * 查询相应二级分类列表的所有商品价格
     */
    public ArrayList<String> getSecondGoodsPriceList(Context context,
                                                     int secondID);

    /**
     * 查询相应二级分类列表的所有商品数量
     */
    public ArrayList<String> getSecondGoodsNumList(Context context,
                                                   int secondID);

    /**
     * 根据二级分类id获取相应二级商品数量
     */
    public int getSecondGoodsNumber(Context context, int secondID,
                                    int position);

    /**
     * 根据二级分类id获取商品数量总和
     */
    public int getSecondGoodsNumberAll(Context context, int secondID);

    /**
     * 根据二级分类id获取相应二级商品价格总和
     */
    public Double getSecondGoodsPriceAll(Context context, int secondID);

    /**
     * 保存数量总和和二级分类id到数据库
     */
    public int saveGoodsNumber(Context context, int secondID, int position,
                               String totalgoodsprice, String goodsprice, String profit);

    /**
     * 根据二级分类id删除相应商品分类列表项
     */
    public void deleteGoodsList(Context context, int secondID, int position);

    /**
     * 删除全部的商品名称、价格、数量
     */
    public void deleteAll(Context context);
}
