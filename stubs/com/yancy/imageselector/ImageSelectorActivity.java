// Stand-in for yancy ImageSelector's ImageSelectorActivity: the same device photo list as the lidong picker
// stand-in (com.lidong.photopicker.PhotoPickerActivity), its thumbnails shown by the configured ImageLoader.
package com.yancy.imageselector;

import android.widget.ImageView;

import com.lidong.photopicker.PhotoPickerActivity;

public class ImageSelectorActivity extends PhotoPickerActivity {
    @Override
    protected void displayImage(String path, ImageView view) {
        if (ImageSelector.sConfig != null && ImageSelector.sConfig.mLoader != null) {
            ImageSelector.sConfig.mLoader.displayImage(this, path, view);
        } else {
            super.displayImage(path, view);
        }
    }
}
