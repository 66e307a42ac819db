/*
 * Guide screen shown on first launch. It pages through four images with a dot indicator. On the
 * last page it swaps the dots for a start text that opens LoginActivity and closes this screen.
 * ViewPagerAdapter owns the pages and the dots and reports each page change back through
 * OnPagerSelectedListener.
 */
package com.example.maomaoshare.welcome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.MView;
import com.example.baseactivity.NoStatusBarActivity;
import com.example.maomaoshare.R;
import com.example.maomaoshare.login.LoginActivity;

@MView(R.layout.activity_viewpager)
public class ViewPagerActivity extends NoStatusBarActivity {

    @Bind(R.id.m_vp_viewpager)
    ViewPager mVpViewpager;//图片pager

    @Bind(R.id.m_vp_linear)
    ViewGroup mVpLinear;//圆点指示器

    @Bind(R.id.m_vp_start_text)
    TextView mVpStartText;//开始跳转

    @Bind(R.id.m_vp_all_relative)
    RelativeLayout mVpAllRelative;


    private Intent mIntent = null;
    private Context mContext = null;
    /**
     * There are four images, so valid positions are 0 to 3; the check for position 3 in initView
     * depends on this length.
     */
    private int[] mImgList = { R.mipmap.lead2, R.mipmap.lead3, R.mipmap.lead4
            , R.mipmap.lead5};
    private ViewPagerAdapter mViewPagerAdapter = null;

    @Override
    public View getRootView() {
        return mVpAllRelative;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initView();
    }

    private void initView()
    {
        // The adapter constructor builds one dot per image in mVpLinear and registers itself as
        // the pager's page change listener.
        mViewPagerAdapter = new ViewPagerAdapter(mContext,mVpViewpager,mVpLinear,mImgList);
        mVpViewpager.setAdapter(mViewPagerAdapter);
        mViewPagerAdapter.setOnPagerSelected(new ViewPagerAdapter.OnPagerSelectedListener() {
            @Override
            public void onPagerSelected(int position)
            {
                // Position 3 is the last image. For example, swiping from page 2 to page 3 shows
                // the start text and hides the dots, and swiping back to page 2 reverses this.
                if(position == 3)
                {
                    mVpStartText.setVisibility(View.VISIBLE);
                    mVpLinear.setVisibility(View.GONE);
                }else
                {
                    mVpStartText.setVisibility(View.GONE);
                    mVpLinear.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick(R.id.m_vp_start_text)
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.m_vp_start_text:
                mIntent = new Intent(this,LoginActivity.class);//跳转到登录界面
                startActivity(mIntent);
                finish();
                break;
            default:
                break;
        }
    }
}
