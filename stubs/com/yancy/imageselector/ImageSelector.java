// Stand-in for yancy ImageSelector's ImageSelector: opens ImageSelectorActivity; the result comes to the activity's
// onActivityResult with request code 1002 and the paths as "select_result".
package com.yancy.imageselector;

import android.app.Activity;
import android.content.Intent;

import com.lidong.photopicker.PhotoPickerActivity;

public class ImageSelector {
    public static final int IMAGE_REQUEST_CODE = 1002;
    static ImageConfig sConfig;

    public static void open(Activity activity, ImageConfig config) {
        sConfig = config;
        Intent intent = new Intent(activity, ImageSelectorActivity.class)
                .putExtra(PhotoPickerActivity.EXTRA_SINGLE, config.mSingle)
                .putExtra(PhotoPickerActivity.EXTRA_SHOW_CAMERA, config.mShowCamera)
                .putExtra(PhotoPickerActivity.EXTRA_MAX, config.mMaxSize);
        activity.startActivityForResult(intent, IMAGE_REQUEST_CODE);
    }
}
