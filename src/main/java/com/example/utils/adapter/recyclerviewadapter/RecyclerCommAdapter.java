/*
 * Generic RecyclerView adapter that inflates the same item layout for every row and leaves binding
 * to the subclass's convert. That method receives the holder and the list element at the bound
 * position. The list is kept by reference, not copied.
 */
package com.example.utils.adapter.recyclerviewadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView通用Adapter：子类在convert里填每一项
 */
public abstract class RecyclerCommAdapter<T> extends RecyclerView.Adapter<RecyclerHolder> {

    protected Context mContext;
    protected List<T> mDatas;
    protected final int mItemLayoutId;

    public RecyclerCommAdapter(Context context, List<T> datas, int itemLayoutId) {
        this.mContext = context;
        this.mDatas = datas;
        this.mItemLayoutId = itemLayoutId;
    }

    @Override
    public RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses one layout, inflated with the parent's layout
        // params but not attached, as RecyclerView expects.
        View view = LayoutInflater.from(mContext).inflate(mItemLayoutId, parent, false);
        return new RecyclerHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerHolder holder, int position) {
        // Expects a non-null list holding the position being bound.
        convert(holder, mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items.
        return mDatas == null ? 0 : mDatas.size();
    }

    public abstract void convert(RecyclerHolder holder, T item);
}
