/*
 * Shows the about screen: a title, a back button and five link rows. Four rows launch
 * AboutUsWebActivity with a url and a title extra, which that activity reads to fill its bar and
 * its web view. The fifth row hands its address to whichever app handles an ACTION_VIEW intent.
 * Clicks arrive through the view binder, which calls onClick with the tapped view.
 */
package com.example.maomaoshare.activity.about;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.maomaoshare.R;
import com.example.utils.status.StatusBarUtil;

@MView(R.layout.activity_about_us)
public class AboutUsActivity extends BaseActivity {

    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_about_all_linear)
    LinearLayout mAboutAllLinearLayout;

    /**
     * Target addresses for the link rows; each one is used by exactly one case in onClick.
     */
    private String mSybz = "http://maker.example/mobile.php?s=/Addon/execute/_addons/ActiveOwnerShare/_controller/Notice/_action/view/id/6";//使用帮助
    private String mWtjd = "http://maker.example/mobile.php?s=/Addon/execute/_addons/ActiveOwnerShare/_controller/Notice/_action/view/id/9";//问题解答
    private String mZsxy = "http://maker.example/Mobile3/Tpl/bos/zhuanti/hetong.html";//招商协议
    private String mMmsp = "https://maker.example/Mobile3/Tpl/bos/Public/player.html";//懋懋视频
    private String mYhxz = "https://maker.example/mobile.php?s=/Addon/execute/_addons/ActiveOwnerShare/_controller/Notice/_action/view/id/10";//用户须知


    /**
     * Reused for each in-app page launch; every click builds a fresh Intent, so no extras from an
     * earlier click carry over.
     */
    private Intent mIntent = null;

    @Override
    public View getRootView() {
        return mAboutAllLinearLayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView()
    {
        StatusBarUtil.mColorStyle(this,R.color.color_000000);
        mActionbarTitle.setText("关于懋懋");
    }

    @OnClick({R.id.m_actionbar_back, R.id.m_about_sybz, R.id.m_about_wtjd, R.id.m_about_mmsp,R.id.m_about_yhxz, R.id.m_about_zsxy})
    public void onClick(View view) {
        // Any id not listed falls through the switch and does nothing.
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
            case R.id.m_about_sybz://使用帮助
                mIntent = new Intent(this, AboutUsWebActivity.class);
                // The keys "url" and "title" must match the ones AboutUsWebActivity reads in
                // initView; a mismatch leaves its values null.
                mIntent.putExtra("url",mSybz);
                mIntent.putExtra("title", "使用帮助");
                startActivity(mIntent);
                break;
            case R.id.m_about_wtjd://问题解答
                mIntent = new Intent(this, AboutUsWebActivity.class);
                mIntent.putExtra("url",mWtjd);
                mIntent.putExtra("title", "问题解答");
                startActivity(mIntent);
                break;
            case R.id.m_about_mmsp://懋懋视频
                // This row opens an external app instead: an implicit ACTION_VIEW intent with the
                // parsed address as its data lets the system pick a handler, such as a browser.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(mMmsp);
                intent.setData(content_url);
                startActivity(intent);
                break;
            case R.id.m_about_yhxz://用户须知
                mIntent = new Intent(this, AboutUsWebActivity.class);
                mIntent.putExtra("url",mYhxz);
                mIntent.putExtra("title", "用户须知");
                startActivity(mIntent);
                break;
            case R.id.m_about_zsxy://招商协议
                mIntent = new Intent(this, AboutUsWebActivity.class);
                mIntent.putExtra("url", mZsxy);
                mIntent.putExtra("title", "招商协议");
                startActivity(mIntent);
                break;
        }
    }
}
