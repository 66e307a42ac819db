// Stand-in for yancy ImageSelector's ImageLoader: how the selector shows a photo (the app passes a Glide one).
package com.yancy.imageselector;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {
    void displayImage(Context context, String path, ImageView imageView);
}
