/*
 * Connects AgentMainActivity's twelve view fields and two click targets to its inflated layout.
 * bind looks each id up as a required view and casts it to the field's type, so the layout must
 * hold every listed id. unbind clears the same twelve fields. Both the back button and the
 * settings view forward to target.onClick, which chooses the action by view id.
 */
package com.example.maomaoshare.activity.agent;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class AgentMainActivity$$ViewBinder<T extends AgentMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted label serves only to name the field or method when the lookup or cast fails.
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_amain_address, "field 'mAmainAddress'");
    target.mAmainAddress = finder.castView(view, R.id.m_amain_address, "field 'mAmainAddress'");
    view = finder.findRequiredView(source, R.id.m_amain_yhzs, "field 'mAmainYhzs'");
    target.mAmainYhzs = finder.castView(view, R.id.m_amain_yhzs, "field 'mAmainYhzs'");
    view = finder.findRequiredView(source, R.id.m_amain_ljsy, "field 'mAmainLjsy'");
    target.mAmainLjsy = finder.castView(view, R.id.m_amain_ljsy, "field 'mAmainLjsy'");
    view = finder.findRequiredView(source, R.id.m_amain_sysy, "field 'mAmainSysy'");
    target.mAmainSysy = finder.castView(view, R.id.m_amain_sysy, "field 'mAmainSysy'");
    view = finder.findRequiredView(source, R.id.m_amain_dysy, "field 'mAmainDysy'");
    target.mAmainDysy = finder.castView(view, R.id.m_amain_dysy, "field 'mAmainDysy'");
    view = finder.findRequiredView(source, R.id.m_amain_listview, "field 'mAmainListview'");
    target.mAmainListview = finder.castView(view, R.id.m_amain_listview, "field 'mAmainListview'");
    view = finder.findRequiredView(source, R.id.m_progress_bar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.m_progress_bar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.m_tv_more, "field 'mTvMore'");
    target.mTvMore = finder.castView(view, R.id.m_tv_more, "field 'mTvMore'");
    view = finder.findRequiredView(source, R.id.m_amain_listview_layout, "field 'mAmainListviewLayout'");
    target.mAmainListviewLayout = finder.castView(view, R.id.m_amain_listview_layout, "field 'mAmainListviewLayout'");
    // The layout id and the field name differ here: m_amain_listview_loadmore fills
    // mLoadMoreScrollView, the view AgentMainActivity listens on for load-more events.
    view = finder.findRequiredView(source, R.id.m_amain_listview_loadmore, "field 'mLoadMoreScrollView'");
    target.mLoadMoreScrollView = finder.castView(view, R.id.m_amain_listview_loadmore, "field 'mLoadMoreScrollView'");
    view = finder.findRequiredView(source, R.id.m_amain_scroll, "field 'mAmainScroll'");
    target.mAmainScroll = finder.castView(view, R.id.m_amain_scroll, "field 'mAmainScroll'");
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    // The debouncing listener filters rapid repeat taps before forwarding the tapped view to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // The settings view is bound only for clicks; no field holds it, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.m_amain_setting, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields releases the activity's references to the views; the click listeners
    // stay attached to the views themselves.
    target.mActionbarTitle = null;
    target.mAmainAddress = null;
    target.mAmainYhzs = null;
    target.mAmainLjsy = null;
    target.mAmainSysy = null;
    target.mAmainDysy = null;
    target.mAmainListview = null;
    target.mProgressBar = null;
    target.mTvMore = null;
    target.mAmainListviewLayout = null;
    target.mLoadMoreScrollView = null;
    target.mAmainScroll = null;
  }
}
