/*
 * Shows the message list screen with a fixed title. onCreate sets the layout, binds the annotated
 * fields and the back click through ButterKnife, then styles the status bar and sets the title
 * text.
 */
package com.example.maomaoshare.activity.message;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.maomaoshare.R;
import com.example.utils.status.StatusBarUtil;

public class ConversationListActivity extends FragmentActivity {
    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_conversation_alllinear)
    LinearLayout mLinearLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversationlist);
        // Must follow setContentView so the views exist, and come before initView, which writes to
        // mActionbarTitle.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        mActionbarTitle.setText("消息");
    }

    @OnClick({R.id.m_actionbar_back})
    public void onClick() {
        finish();
    }

}
