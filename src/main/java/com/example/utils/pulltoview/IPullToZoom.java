package com.example.utils.pulltoview;

import android.content.res.TypedArray;
import android.view.View;

/**
 * PullToZoomView 接口
 * 里面把一些放大和获取fields公布出来
 *
 */
public interface IPullToZoom<T extends View> {
    
    /**
     * 获取实现PullToZoom接口的控件,有ScrollView,ListView,RecycleView
     *
     * @return 实现PullToZoom接口的控件
     */
    T getPullRootView();
    
    /**
     * 是否能够放大
     *
     * @return 能放大返回true, 否则返回false
     */
    boolean isPullToZoomEnabled();
    
    /**
     * 是否隐藏HeaderView
     *
     * @return 隐藏返回true, 否则返回false
     */
    boolean isHideHeader();
    
    /**
     * 是否视差滚动
     *
     * @return 视差滚动返回true, 否则返回false
     */
    boolean isParallax();
    
    /**
     * 获取HeaderView
     *
     * @return HeaderView 如果没有,返回null
     */
    View getHeaderView();
    
    /**
     * 获取ZoomView
     *
     * @return ZoomView 如果没有,返回null
     */
    View getZoomView();
    
    /**
     * 是否正在放大
     *
     * @return 正在放大返回true, 否则返回false
     */
    boolean isZooming();
    
    /**
     * 解析属性,并进行初始化
     *
     * @param a 属性集合
     */
    void handleStyledAttributes(TypedArray a);
}
