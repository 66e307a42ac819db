/*
 * Hosts a single fragment in a frame container. onCreate styles the status bar and then fills the
 * container, either reusing the fragment already attached there or adding a new OneFragment.
 * Whichever fragment ends up in the container is kept at index 0 of mFrameLayoutList.
 */
package com.example.maomaoshare.activity.nearbyseller.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.maomaoshare.R;
import com.example.utils.status.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

@MView(R.layout.activity_smain)
public class SMainActivity extends BaseActivity{

    @Bind(R.id.m_smain_framelayout)
    FrameLayout mMainFramelayout;
    @Bind(R.id.m_smain_relativeLayout)
    LinearLayout mMainLinearLayout;
    List<Fragment> mFrameLayoutList=null;
    @Override
    public View getRootView() {
        return mMainLinearLayout;
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        initView();
    }

    private void initView() {
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        initFragement();
    }

    private void initFragement() {
        mFrameLayoutList=new ArrayList<Fragment>();
        FragmentManager manager = getSupportFragmentManager();
        // When the activity is recreated from saved state, the fragment manager re-attaches the
        // earlier fragment to the container, so it is looked up first. Adding a new one
        // unconditionally would stack a second fragment over it.
        Fragment restored = manager.findFragmentById(R.id.m_smain_framelayout);
        if (restored != null) {
            mFrameLayoutList.add(restored);
            return;
        }
        mFrameLayoutList.add(new OneFragment());
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(R.id.m_smain_framelayout, mFrameLayoutList.get(0));
        ft.commit();
    }
}
