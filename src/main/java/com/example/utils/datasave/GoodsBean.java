/*
 * Plain data holder for one cart row as read back by OperateGoodsDataBase: id is the table's
 * auto-increment key and goodsid the product id within its category. Quantity, name and unit price
 * are kept as text, so callers parse them before doing arithmetic.
 */
package com.example.utils.datasave;

/**
 * 购物车里的一种商品（本地数据库的一行）
 */
public class GoodsBean {
    private int id;
    private int goodsid;
    private String goodsnum;
    private String goodsname;
    private String goodsprice;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(int goodsid) {
        this.goodsid = goodsid;
    }

    public String getGoodsnum() {
        return goodsnum;
    }

    public void setGoodsnum(String goodsnum) {
        this.goodsnum = goodsnum;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public String getGoodsprice() {
        return goodsprice;
    }

    public void setGoodsprice(String goodsprice) {
        this.goodsprice = goodsprice;
    }
}
