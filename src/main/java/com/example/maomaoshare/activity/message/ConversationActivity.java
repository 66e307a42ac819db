/*
 * Shows one conversation screen whose action bar title comes from the query string of the URI that
 * started it. onCreate runs the base class setup first, then initView, which reads and shortens
 * the title; the back button only finishes the activity.
 */
package com.example.maomaoshare.activity.message;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.maomaoshare.R;
import com.example.utils.LogUtil;

@MView(R.layout.activity_conversation)
public class ConversationActivity extends BaseActivity {
    @Bind(R.id.m_conversation_alllinear)
    LinearLayout mConversationAlllinear;
    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    private String mTitle = null;

    @Override
    public View getRootView() {
        return mConversationAlllinear;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // Expects the starting intent to carry a data URI; a missing title parameter gives null,
        // which the next check skips.
        mTitle = getIntent().getData().getQueryParameter("title");
        if (mTitle != null && !mTitle.isEmpty()) {
            // Titles longer than six characters are cut, so an eight-character title abcdefgh
            // shows as abcdef..., while a six-character title is shown whole.
            mActionbarTitle.setText(mTitle.length() > 6 ? mTitle.substring(0, 6) + "..." : mTitle);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtil.e("开聊天");
    }


    @OnClick({R.id.m_actionbar_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
            default:
                break;
        }
    }
}
