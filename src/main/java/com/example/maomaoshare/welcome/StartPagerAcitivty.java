/*
 * Splash screen that waits two seconds on a background thread and then opens the next screen. It
 * opens MainActivity when a saved token exists, ViewPagerActivity on the first launch without a
 * token, and LoginActivity otherwise. The first-launch flag is cleared before the guide opens, so
 * the guide appears only once.
 */
package com.example.maomaoshare.welcome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.maomaoshare.MainActivity;
import com.example.maomaoshare.R;
import com.example.maomaoshare.login.LoginActivity;
import com.example.utils.UserInfo;
import com.example.utils.status.StatusBarUtil;

/**
 * Description:启动页
 */
@MView(R.layout.activity_startpager)
public class StartPagerAcitivty extends BaseActivity {



    @Bind(R.id.m_startpager_alllayout)
    LinearLayout mStartpagerAlllayout;

        Intent mIntent = null;
    private Context mContext = null;

    @Override
    public View getRootView()
    {
        return mStartpagerAlllayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext must be set before the thread starts, because the runnable passes it to
        // UserInfo.setIsFirst.
        mContext = this;
        StatusBarUtil.mScreenStyle(this, R.color.color_000000);
        new Thread(runnable).start();
    }

    /**
     * 开启线程
     */
    Runnable runnable = new Runnable(){
        @Override
        public void run() {
            try {
                // Sleeping here keeps the two-second delay off the main thread. If the sleep is
                // interrupted, no screen is opened and the activity is not finished.
                Thread.sleep(2000);
                // 判断是否已登录
                if (UserInfo.getMmtoken(getApplicationContext()).isEmpty()) {
                    // 第一次启动跳转到pager界面
                    if (UserInfo.getIsFirst(getApplicationContext())) {
                        // The flag is cleared before the guide is started, so the next launch
                        // without a token goes to login instead.
                        UserInfo.setIsFirst(mContext, false); //第一次已加载
                        mIntent = new Intent(getApplicationContext(),
                                ViewPagerActivity.class);
                        startActivity(mIntent);
                    } else {// 不是第一次启动跳转到登录界面
                        mIntent = new Intent(getApplicationContext(),
                                LoginActivity.class);
                        startActivity(mIntent);
                    }
                } else {
                    mIntent = new Intent(getApplicationContext(),
                            MainActivity.class);
                    startActivity(mIntent);
                }
                // 把当前页面关掉
                finish();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }};

}
