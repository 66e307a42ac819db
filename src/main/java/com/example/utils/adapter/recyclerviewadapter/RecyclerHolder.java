/*
 * Plain holder that keeps only the item view; convert implementations find child views on itemView
 * themselves.
 */
package com.example.utils.adapter.recyclerviewadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView通用ViewHolder
 */
public class RecyclerHolder extends RecyclerView.ViewHolder {

    public RecyclerHolder(View itemView) {
        super(itemView);
    }
}
