/*
 * Pager adapter for a fixed array of image resources that also drives a row of dot indicators. The
 * constructor fills the given ViewGroup with one dot per image and registers the adapter as the
 * ViewPager's page change listener. onPageSelected then lights the matching dot and forwards the
 * position to an optional OnPagerSelectedListener. Pages are plain ImageViews created in
 * instantiateItem and removed in destroyItem. A Handler moves the pager to the page index carried
 * as the message code.
 */
package com.example.maomaoshare.welcome;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.maomaoshare.R;

public class ViewPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener{

    private Context mContext = null;
    private ViewPager mViewPager = null;
    private ViewGroup mViewGroup = null;
    private int[] mImgList = null;//资源图片列表
    private ImageView[] mTipList = null;

    private Runnable mRunnable = null;
    /**
     * Delay in milliseconds for the task posted in initRunnable.
     */
    private int TIME = 3000;

    //定义一个接口用于返回切换页面
    public OnPagerSelectedListener mOnPagerSelectedListener = null;


    public void setOnPagerSelected(OnPagerSelectedListener onPagerSelected)
    {
        this.mOnPagerSelectedListener = onPagerSelected;
    }


    public interface  OnPagerSelectedListener
    {
        void onPagerSelected(int position);
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.what carries the target page index, not a message type.
            mViewPager.setCurrentItem(msg.what);
        }
    };

    /**
     * 初始化viewpager
     */
    public ViewPagerAdapter(Context mContext, ViewPager mViewPager, ViewGroup mViewGroup, int[] objects)
    {
        this.mContext = mContext;
        this.mViewPager = mViewPager;
        this.mViewGroup = mViewGroup;
        this.mImgList = objects;
        // This call comes after all fields are assigned, because initViewPager reads mContext,
        // mViewGroup and mViewPager.
        initViewPager(objects);
    }

    @Override
    public int getCount() {
        return mImgList.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so the view and its key
        // are the same object.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        container.removeView((View)object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // position indexes mImgList directly, so it must be below getCount.
        imageView.setImageResource(mImgList[position]);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        setImageBackground(position);
        if(mOnPagerSelectedListener!= null)
        {
            mOnPagerSelectedListener.onPagerSelected(position);
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void initViewPager(int[] objects)
    {
        if(mViewGroup != null)
        {
            mViewGroup.removeAllViews();
        }
        // There is one dot per image, index-aligned with the pages, so setImageBackground can use
        // the page position directly.
        mTipList = new ImageView[objects.length];
        for(int i = 0; i < mTipList.length; i ++)
        {
            ImageView imageView = new ImageView(mContext);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(10,0,10,0);
            imageView.setLayoutParams(lp);

            mTipList[i] = imageView;

            mViewGroup.setVisibility(View.GONE);
            // Dots are shown only when there is more than one image. With a single image the group
            // stays GONE and its dot gets no background.
            if(objects.length > 1)
            {
                mViewGroup.setVisibility(View.VISIBLE);
                if(i == 0)
                {
                    mTipList[i].setBackgroundResource(R.mipmap.pager_icon_on);
                }
                else
                {
                    mTipList[i].setBackgroundResource(R.mipmap.pager_icon_off);
                }
            }
            mViewGroup.addView(imageView);
        }
        mViewPager.setCurrentItem(0);
        // The listener is registered after setCurrentItem(0), so selecting page 0 here does not
        // reach onPageSelected; dot 0 gets its on background in the loop instead.
        mViewPager.setOnPageChangeListener(this);
    }

    /**
     * 初始化线程
     */
    protected void initRunnable(){
        mRunnable = new Runnable() {
            @Override
            public void run() {
                // Sends the current index plus one, for example 1 when on page 0, and the handler
                // applies it. The task is posted once and is not re-posted.
                int p = mViewPager.getCurrentItem() + 1;
                mHandler.sendEmptyMessage(p);
            }
        };
        mHandler.postDelayed(mRunnable, TIME);
    }
    /**
     * 设置选中的tip的背景
     * @param selectItems
     */
    private void setImageBackground(int selectItems){
        // For selectItems 2 with four dots, dot 2 gets pager_icon_on and dots 0, 1 and 3 get
        // pager_icon_off.
        for(int i=0; i<mTipList.length; i++){
            if(i == selectItems){
                mTipList[i].setBackgroundResource(R.mipmap.pager_icon_on);
            }else{
                mTipList[i].setBackgroundResource(R.mipmap.pager_icon_off);
            }
        }
    }

}
