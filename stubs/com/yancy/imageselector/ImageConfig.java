// Stand-in for yancy ImageSelector's ImageConfig: the image loader, single or multiple choice, camera or not.
package com.yancy.imageselector;

public class ImageConfig {
    final ImageLoader mLoader;
    final boolean mSingle;
    final boolean mShowCamera;
    final int mMaxSize;

    private ImageConfig(Builder builder) {
        mLoader = builder.mLoader;
        mSingle = builder.mSingle;
        mShowCamera = builder.mShowCamera;
        mMaxSize = builder.mMaxSize;
    }

    public static class Builder {
        private final ImageLoader mLoader;
        private boolean mSingle;
        private boolean mShowCamera;
        /**
         * Fixed at 9 in this stub, with no setter; the library's builder lets the maximum be
         * changed through mutiSelectMaxSize.
         */
        private final int mMaxSize = 9;

        public Builder(ImageLoader loader) {
            mLoader = loader;
        }

        public Builder singleSelect() {
            mSingle = true;
            return this;
        }

        public Builder showCamera() {
            mShowCamera = true;
            return this;
        }

        public ImageConfig build() {
            return new ImageConfig(this);
        }
    }
}
