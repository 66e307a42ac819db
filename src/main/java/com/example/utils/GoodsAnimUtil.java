/*
 * Holds only a callback for the end of an animation.
 */
package com.example.utils;

/**
 * 加入购物车动画
 */
public class GoodsAnimUtil {

    /**
     * 动画结束回调
     */
    public interface OnEndAnimListener {
        void onEndAnim();
    }
}
