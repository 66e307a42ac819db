/*
 * Static entry points for showing a remote image in an ImageView: each turns a null URL into an
 * empty string and forwards to the ImageIf held in imageIf with default drawables. For example,
 * loadImgDefault(context, view, null) passes "" and R.mipmap.logo on, and the Glide implementation
 * then adds R.mipmap.ic_launcher as the placeholder.
 */
package com.example.utils.loadimage;

import android.content.Context;
import android.widget.ImageView;

import com.example.maomaoshare.R;

public class ImageLoad {
    private final static int ERROR_IMG = R.mipmap.logo;
    private final static int LOAD_IMG = R.mipmap.ic_launcher;
    /**
     * Not final and package-visible, so every method here uses whatever instance this field holds
     * when it runs.
     */
    static ImageIf imageIf = new LoadImageGlide();


    /***
     * 按指定大小加载图片，错误图片默认为 R.mipmap.logo;
     * * */

    public static void loadSizeImgDefault(Context context, ImageView view, String url, int width, int height) {
        // Mapping null to an empty string means the ImageIf implementation never receives a null
        // URL.
        if (url == null) {
            url = "";
        }
        imageIf.loadSizeImageDefault(context, view, url, R.mipmap.logo, width, height);
    }


    /***
     * 加载普通图片，错误图片默认为 R.mipmap.logo;
     * * */
    public static void loadImgDefault(Context context, ImageView view,
                                      String url) {
        if (url == null) {
            url = "";
        }
        imageIf.loadImageDefault(context, view, url, R.mipmap.logo);
    }

    public static void loadImgDefault(Context context, ImageView view,
                                      String url, int errorDrawable) {
        if (url == null) {
            url = "";
        }

        imageIf.loadImageDefault(context, view, url, errorDrawable,
                R.mipmap.ic_launcher);
    }

    /***
     * LOAD_IMG,ERROR_IMG分别为两个图片。
     * * */
    public static void loadImgDefault(Context context, ImageView view,
                                      String url, int errorDrawable, int loadingDrawable) {
        if (url == null) {
            url = "";
        }
        imageIf.loadImageDefault(context, view, url, errorDrawable,
                loadingDrawable);
    }
}
