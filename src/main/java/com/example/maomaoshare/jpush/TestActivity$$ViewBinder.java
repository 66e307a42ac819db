/*
 * On bind, finds the required text view by id and stores it in the activity's field. Unbind clears
 * that field so the activity stops holding the view.
 */
package com.example.maomaoshare.jpush;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.maomaoshare.R;

public class TestActivity$$ViewBinder<T extends TestActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // ButterKnife throws if the layout lacks this id. The text names the field in that error.
        view = finder.findRequiredView(source, R.id.m_text_text, "field 'mTextText'");
        target.mTextText = finder.castView(view, R.id.m_text_text, "field 'mTextText'");
    }

    @Override
    public void unbind(T target) {
        target.mTextText = null;
    }
}
