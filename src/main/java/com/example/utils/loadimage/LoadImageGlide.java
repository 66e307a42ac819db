/*
 * Implements ImageIf with Glide: the four interface methods forward to static overloads that fill
 * in defaults (R.mipmap.logo on error, R.mipmap.ic_launcher while loading) and end in one of two
 * private request builders. Both builders cache on disk, play R.anim.img_anim on display and show
 * the error drawable when a load fails; the sized one also fixes the decode size. The static
 * overloads can be called without an instance.
 */
package com.example.utils.loadimage;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.maomaoshare.R;

public class LoadImageGlide implements ImageIf {

    private final static int ERROR_IMG = R.mipmap.logo;
    private final static int LOAD_IMG = R.mipmap.ic_launcher;

    @Override
    public void loadImageDefault(Context context, ImageView view,
                                 String url) {
        // Calls the static loadImgDefault, whose different name keeps this from calling itself.
        loadImgDefault(context, view, url, R.mipmap.logo);
    }


    @Override
    public void loadImageDefault(Context context, ImageView view,
                                 String url, int errorDrawable) {
        loadImgDefault(context, view, url, errorDrawable);
    }

    @Override
    public void loadSizeImageDefault(Context context, ImageView view, String url, int errorDrawable, int width, int heigth) {
        loadSizeImgDefault(context, view, url, errorDrawable, width, heigth);
    }

    @Override
    public void loadImageDefault(Context context, ImageView view, String url, int errorDrawable, int loadImg) {
        loadImgDefault(context, view, url, errorDrawable, loadImg);
    }


    /***
     * 加载正常的默认图片
     * * */
    public static void loadImgDefault(Context context, ImageView view,
                                      String url) {
        loadImgDefault(context, view, url, R.mipmap.logo);

    }

    public static void loadImgDefault(Context context, ImageView view,
                                      String url, int errorDrawable) {
        loadImgDefault(context, view, url, errorDrawable, R.mipmap.ic_launcher);
    }

    public static void loadImgDefault(Context context, ImageView view,
                                      String url, int errorDrawable, int loadImg) {

        loadImage(context, view, url, errorDrawable, loadImg);
    }

    public static void loadSizeImgDefault(Context context, ImageView view,
                                          String url, int errorDrawable, int width, int heigth) {
        // The ImageIf sized method has no loading-drawable parameter, so through the interface the
        // placeholder here is always R.mipmap.ic_launcher.
        loadSizeImgDefault(context, view, url, errorDrawable, R.mipmap.ic_launcher, width, heigth);
    }

    public static void loadSizeImgDefault(Context context, ImageView view,
                                          String url, int errorDrawable, int loadImg, int width, int heigth) {
        loadSizeImage(context, view, url, errorDrawable, loadImg, width, heigth);
    }

    private static void loadImage(Context context, ImageView view,
                                  String url, int errorDrawable, int loadImg) {
        // Glide.with(context) ties the request to that context's lifecycle; DiskCacheStrategy.ALL
        // keeps both the downloaded data and the decoded result on disk.
        Glide.with(context).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .animate(R.anim.img_anim)
                .placeholder(loadImg).error(errorDrawable).into(view);
    }

    //大图使用.override(width,heigt)来加载图片
    private static void loadSizeImage(Context context, ImageView view,
                                      String url, int errorDrawable, int loadImg, int width, int heigth) {
        // override makes Glide decode to the given pixels instead of the view's size, so a large
        // image requested with 200 and 200 is held as a 200 by 200 bitmap.
        Glide.with(context).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .animate(R.anim.img_anim)
                .placeholder(loadImg).error(errorDrawable).override(width,heigth).into(view);
    }
}
