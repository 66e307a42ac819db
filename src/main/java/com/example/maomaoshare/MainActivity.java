package com.example.maomaoshare;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.utils.application.QuitManagerUtils;
import com.example.utils.eventbus.EventBusUtil;

import io.rong.eventbus.EventBus;

/**
 * Home screen: hosts MainFragement. The back key is handed to the fragment as an EventBusUtil
 * event (it closes the scan sheet, or exits on a second press within 2 s). Registered with
 * QuitManagerUtils so that logging out closes it.
 */
@MView(R.layout.activity_main)
public class MainActivity extends BaseActivity {

    @Bind(R.id.m_main_framelayout)
    FrameLayout mMainFramelayout;
    @Bind(R.id.m_main_activity_layout)
    LinearLayout mMainActivityLayout;

    @Override
    public View getRootView() {
        return mMainActivityLayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QuitManagerUtils.getInstance().addActivity(this);
        if (savedInstanceState == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.m_main_framelayout, new MainFragement());
            ft.commit();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            EventBus.getDefault().post(new EventBusUtil("back"));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        QuitManagerUtils.getInstance().destroy(this.getLocalClassName());
    }
}
