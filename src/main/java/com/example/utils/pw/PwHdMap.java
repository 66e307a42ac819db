/*
 * Offers a choice of three map entries in a dialog and reports the tapped entry's index through
 * OnItemClickListener. The first two entries are marked as not installed when their package checks
 * fail. isShow fills mMapIsInstall with one flag per package, plus a fixed true for the third
 * entry, then calls show, which reads those flags by index. show therefore depends on isShow
 * having run first.
 */
package com.example.utils.pw;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.maomaoshare.R;
import com.example.utils.ToastUtil;
import com.example.utils.Util;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class PwHdMap {
    private Activity mContext;
    public View mPwView;
    public Dialog mDialog;
    //监听
    private OnItemClickListener mOnItemClick;
    private TextView mGaodeText;
    private TextView mBaiduText;
    private AutoLinearLayout mGaoDeLayout;
    private AutoLinearLayout mBaiDuLayout;
    private AutoLinearLayout mTenXunLayout;
    private AutoRelativeLayout mAutoRelativeLayout;

    //高德地图，百度地图的包名
    private List<String> mMapName = new ArrayList<String>();
    private List<Boolean> mMapIsInstall = new ArrayList<Boolean>();

    /**
     * The index order here fixes the positions used everywhere else: package 0 pairs with the
     * first layout and package 1 with the second.
     */
    public PwHdMap(Activity mContext) {
        this.mContext = mContext;
        mMapName.add("com.autonavi.minimap");
        mMapName.add("com.baidu.BaiduMap");
    }

    // 得到是否安装
    public void isShow() {
        mMapIsInstall.clear();
        for (int i = 0; i < mMapName.size(); i++) {
            mMapIsInstall.add(Util.isInstallByRead(mMapName.get(i)));
        }

        // The third entry has no package to check and is always treated as installed. The list
        // ends up with three flags, for example [false, true, true] when only the first package is
        // missing.
        mMapIsInstall.add(true);
        show();
    }

    // 显示
    public void show() {
        mDialog = new Dialog(mContext, R.style.dialog);
        mPwView = LayoutInflater.from(mContext).inflate(R.layout.pw_hd_map,
                null);
        mDialog.show();
        mDialog.setContentView(mPwView);
        mDialog.setCancelable(true);
        mGaoDeLayout = (AutoLinearLayout) mPwView.findViewById(R.id.m_pw_hd_map_gaode);
        mBaiDuLayout = (AutoLinearLayout) mPwView.findViewById(R.id.m_pw_hd_map_baidu);
        mTenXunLayout = (AutoLinearLayout) mPwView.findViewById(R.id.m_pw_hd_map_tengxun);
        mGaodeText = (TextView) mPwView.findViewById(R.id.m_pw_hd_map_gaode_text);
        mBaiduText = (TextView) mPwView.findViewById(R.id.m_pw_hd_map_baidu_text);

        mAutoRelativeLayout = (AutoRelativeLayout) mPwView.findViewById(R.id.m_pw_hd_mapall_layout);
        // Tapping the outer layout closes the dialog; taps on the three items leave it open.
        mAutoRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancle();
            }
        });
        mGaoDeLayout.setOnClickListener(new onClickListener(0));
        mBaiDuLayout.setOnClickListener(new onClickListener(1));
        mTenXunLayout.setOnClickListener(new onClickListener(2));

        // Only the first two entries can show a not-installed hint text.
        if (!mMapIsInstall.get(0)) {
            mGaodeText.setVisibility(View.VISIBLE);
        }
        if (!mMapIsInstall.get(1)) {
            mBaiduText.setVisibility(View.VISIBLE);
        }
        Util.setDialog(mDialog, mContext);
    }

    /**
     * 地图项点击：未安装时提示，已安装时回调
     */
    class onClickListener implements View.OnClickListener {
        int pos;

        public onClickListener(int i) {
            pos = i;
        }

        @Override
        public void onClick(View v) {
            // With the example flags [false, true, true], pos 0 shows a toast and never reaches
            // the listener, while pos 1 or 2 calls onClick with that index.
            if (!mMapIsInstall.get(pos)) {
                ToastUtil.toast(mContext, "未安装此应用");
            } else {
                if (mOnItemClick != null) {
                    mOnItemClick.onClick(pos);
                }
            }
        }
    }

    public void cancle() {
        mDialog.dismiss();
    }

    // 得到点击事件
    public void setOnItemListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClick = onItemClickListener;
    }

    // 点击事件
    public interface OnItemClickListener {
        void onClick(int pos);
    }

}
