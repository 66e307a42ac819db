/*
 * Wraps one inflated list row and caches its child views by id, so repeated binds skip the tree
 * search. CommonAdapter calls get for each row: a null convertView inflates a new row and stores
 * the holder as that row's tag, while a recycled row yields its stored holder with the position
 * updated. The setter helpers look a child up through getView and then set text, a drawable, a
 * bitmap or an image loaded by url through ImageLoad.
 */
package com.example.utils.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.utils.loadimage.ImageLoad;

/**
 * 通用列表项的ViewHolder，缓存列表项里的控件
 */
public class ViewHolder {

    /**
     * Child views keyed by view id, filled lazily by getView.
     */
    private final SparseArray<View> mViews;
    private int mPosition;
    private final View mConvertView;

    private ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.mPosition = position;
        this.mViews = new SparseArray<View>();
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params without adding it; the list adds the row itself.
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The tag is how get finds this holder again when the list passes this row back as
        // convertView.
        mConvertView.setTag(this);
    }

    /**
     * 复用convertView里的ViewHolder，没有时新建
     */
    static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId, position);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        // A recycled row may now show a different item, so its position is refreshed before
        // binding.
        holder.mPosition = position;
        return holder;
    }

    View getConvertView() {
        return mConvertView;
    }

    public int getPosition() {
        return mPosition;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        // Only the first lookup of an id searches the row; a view that is found is cached, so
        // later calls return it directly.
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // Unchecked cast: the caller's expected type must match the real view, or a
        // ClassCastException is thrown at the caller's assignment.
        return (T) view;
    }

    public void setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
    }

    public void setImageResource(int viewId, int drawableId) {
        ImageView view = getView(viewId);
        view.setImageResource(drawableId);
    }

    public void setImageBitmap(int viewId, Bitmap bitmap) {
        ImageView view = getView(viewId);
        view.setImageBitmap(bitmap);
    }

    public void setImageByUrl(int viewId, String url, Context context) {
        ImageView view = getView(viewId);
        ImageLoad.loadImgDefault(context, view, url);
    }

    public void setImageSizeByUrl(int viewId, String url, Context context, int width, int height) {
        ImageView view = getView(viewId);
        ImageLoad.loadSizeImgDefault(context, view, url, width, height);
    }
}
