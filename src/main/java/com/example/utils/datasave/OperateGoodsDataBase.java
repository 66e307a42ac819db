/*
 * Stores a shopping cart in one SQLite table in which each row is a product under a category,
 * looked up by the pair of category id and product id. saveGoodsNumber updates the row for that
 * pair, or inserts one when none exists, then reads the stored quantity back. The list getters
 * return one column, or whole beans, for a category in insertion order, and the total getters
 * parse the text columns to sum quantities or quantity times price. One lazily created helper,
 * built on the application context, serves every call through the singleton.
 */
package com.example.utils.datasave;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * 功能：购物车数据库（SQLite）。一行是某个分类（secondID）下的一种商品（position为商品id）：
 * 数量、名称、单价。saveGoodsNumber的三个字符串依次为数量、名称、单价。
 */
public class OperateGoodsDataBase implements GoodsDataBaseInterface {

    private static final String DB_NAME = "goods.db";
    private static final String TABLE = "goods";
    private static OperateGoodsDataBase mInstance = null;
    /**
     * Created on the first database access and kept for the life of the singleton.
     */
    private DbHelper mHelper = null;

    private OperateGoodsDataBase() {
    }

    public static GoodsDataBaseInterface getInstance() {
        if (mInstance == null) {
            mInstance = new OperateGoodsDataBase();
        }
        return mInstance;
    }

    private SQLiteDatabase db(Context context) {
        if (mHelper == null) {
            // The application context is used so the long-lived helper does not hold on to
            // whichever Activity made the first call.
            mHelper = new DbHelper(context.getApplicationContext());
        }
        // Every operation, reads included, asks for a writable database; the helper opens it once
        // and then reuses the open connection.
        return mHelper.getWritableDatabase();
    }

    private static class DbHelper extends SQLiteOpenHelper {
        DbHelper(Context context) {
            // Schema version 1; onUpgrade does nothing, so a version bump would leave the existing
            // table unchanged.
            super(context, DB_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Quantity, name and price are TEXT columns, so they come back as strings and the
            // total methods parse them.
            db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, secondid INTEGER, "
                    + "goodsid INTEGER, goodsnum TEXT, goodsname TEXT, goodsprice TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    /**
     * Returns one column's values for a category, ordered by id so they line up index by index
     * with the other column lists and with getSecondGoodsTypeList.
     */
    private ArrayList<String> column(Context context, int secondID, String column) {
        ArrayList<String> list = new ArrayList<>();
        Cursor cursor = db(context).query(TABLE, new String[]{column}, "secondid = ?",
                new String[]{String.valueOf(secondID)}, null, null, "id");
        while (cursor.moveToNext()) {
            list.add(cursor.getString(0));
        }
        cursor.close();
        return list;
    }

    @Override
    public ArrayList<GoodsBean> getSecondGoodsTypeList(Context context, int classID) {
        ArrayList<GoodsBean> list = new ArrayList<>();
        // Reads every row of the category into beans, oldest insert first.
        Cursor cursor = db(context).query(TABLE, new String[]{"id", "goodsid", "goodsnum", "goodsname", "goodsprice"},
                "secondid = ?", new String[]{String.valueOf(classID)}, null, null, "id");
        while (cursor.moveToNext()) {
            GoodsBean bean = new GoodsBean();
            bean.setId(cursor.getInt(0));
            bean.setGoodsid(cursor.getInt(1));
            bean.setGoodsnum(cursor.getString(2));
            bean.setGoodsname(cursor.getString(3));
            bean.setGoodsprice(cursor.getString(4));
            list.add(bean);
        }
        cursor.close();
        return list;
    }

    @Override
    public ArrayList<String> getSecondGoodsNameList(Context context, int secondID) {
        return column(context, secondID, "goodsname");
    }

    @Override
    public ArrayList<String> getSecondGoodsPriceList(Context context, int secondID) {
        return column(context, secondID, "goodsprice");
    }

    @Override
    public ArrayList<String> getSecondGoodsNumList(Context context, int secondID) {
        return column(context, secondID, "goodsnum");
    }

    @Override
    public int getSecondGoodsNumber(Context context, int secondID, int position) {
        Cursor cursor = db(context).query(TABLE, new String[]{"goodsnum"}, "secondid = ? AND goodsid = ?",
                new String[]{String.valueOf(secondID), String.valueOf(position)}, null, null, null);
        // Stays 0 when no row matches the category and product pair.
        int num = 0;
        if (cursor.moveToFirst()) {
            // Only the first matching row is read, and its text is parsed, so a non-numeric
            // quantity throws NumberFormatException.
            num = Integer.parseInt(cursor.getString(0));
        }
        cursor.close();
        return num;
    }

    @Override
    public int getSecondGoodsNumberAll(Context context, int secondID) {
        // Sums every quantity in the category: stored quantities "2" and "3" give 5, and an empty
        // category gives 0.
        int all = 0;
        for (String num : getSecondGoodsNumList(context, secondID)) {
            all += Integer.parseInt(num);
        }
        return all;
    }

    @Override
    public Double getSecondGoodsPriceAll(Context context, int secondID) {
        double all = 0;
        for (GoodsBean bean : getSecondGoodsTypeList(context, secondID)) {
            // Adds price times quantity for each row: a row at "1.5" with quantity "4" plus a row
            // at "2" with quantity "1" gives 6.0 + 2.0 = 8.0, which is boxed to Double on return.
            all += Double.parseDouble(bean.getGoodsprice()) * Integer.parseInt(bean.getGoodsnum());
        }
        return all;
    }

    /**
     * 保存（没有则新增）一种商品的数量，返回保存后的数量
     */
    @Override
    public int saveGoodsNumber(Context context, int secondID, int position, String goodsnum, String goodsname, String goodsprice) {
        // Only the editable columns go into the update; the key columns are added only for the
        // insert below.
        ContentValues values = new ContentValues();
        values.put("goodsnum", goodsnum);
        values.put("goodsname", goodsname);
        values.put("goodsprice", goodsprice);
        SQLiteDatabase db = db(context);
        // Update first: it changes every row that matches the category and product pair and
        // reports how many changed.
        int rows = db.update(TABLE, values, "secondid = ? AND goodsid = ?",
                new String[]{String.valueOf(secondID), String.valueOf(position)});
        // No row existed for the pair, so one is inserted with both key columns. Saving quantity
        // "1" for a new product creates its row, and a second save with "2" updates that row in
        // place.
        if (rows == 0) {
            values.put("secondid", secondID);
            values.put("goodsid", position);
            db.insert(TABLE, null, values);
        }
        // Reading the quantity back from the table returns what was actually stored, parsed as an
        // int.
        return getSecondGoodsNumber(context, secondID, position);
    }

    @Override
    public void deleteGoodsList(Context context, int secondID, int position) {
        // Removes every row for the category and product pair; nothing changes if none exists.
        db(context).delete(TABLE, "secondid = ? AND goodsid = ?",
                new String[]{String.valueOf(secondID), String.valueOf(position)});
    }

    @Override
    public void deleteAll(Context context) {
        // A null where clause deletes every row in the table.
        db(context).delete(TABLE, null, null);
    }
}
