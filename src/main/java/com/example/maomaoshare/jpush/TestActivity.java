/*
 * A screen whose layout id is given to BaseActivity through the MView annotation. Its one text
 * view is set by the matching binder and returned as the root view.
 */
package com.example.maomaoshare.jpush;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.maomaoshare.R;

@MView(R.layout.text_activity)
public class TestActivity extends BaseActivity {

    @Bind(R.id.m_text_text)
    TextView mTextText;

    @Override
    public View getRootView() {
        return mTextText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
