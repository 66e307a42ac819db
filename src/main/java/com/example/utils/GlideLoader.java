/*
 * Lets the image picker show images through Glide: each path is loaded with full disk caching,
 * center-cropped into the ImageView, with the launcher icon shown if loading fails.
 */
package com.example.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.maomaoshare.R;
import com.yancy.imageselector.ImageLoader;

/**
 * 图片选择器用Glide加载图片
 */
public class GlideLoader implements ImageLoader {

    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        Glide.with(context)
                .load(path)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.ic_launcher)
                .centerCrop()
                .into(imageView);
    }
}
