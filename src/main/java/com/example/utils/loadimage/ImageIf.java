/*
 * Declares the image-loading calls that ImageLoad forwards to; overloads take a URL plus,
 * optionally, an error drawable, a loading drawable or a fixed width and height.
 */
package com.example.utils.loadimage;

import android.content.Context;
import android.widget.ImageView;

public interface ImageIf {

    void loadImageDefault(Context context, ImageView view, String url);

    void loadImageDefault(Context context, ImageView view, String url, int errorDrawable);

    void loadSizeImageDefault(Context context, ImageView view, String url, int errorDrawable, int width, int heigth);

    void loadImageDefault(Context context, ImageView view, String url, int errorDrawable, int loadImg);

}
