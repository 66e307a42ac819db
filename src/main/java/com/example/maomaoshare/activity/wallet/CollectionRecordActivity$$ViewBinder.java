/*
 * Connects CollectionRecordActivity to its layout. bind looks up each required view by id and
 * casts it into the matching activity field. It also attaches the activity's single onClick
 * handler to eight clickable views through debouncing listeners, and unbind clears the same
 * sixteen fields. Every lookup uses findRequiredView, so a layout without one of these ids fails
 * during bind, and the quoted description names the field or method in the error. The activity
 * must be bound before it uses these fields, and the fields bound here must match the @Bind
 * annotations on the activity.
 */
package com.example.maomaoshare.activity.wallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

/**
 * T is generic so the same binder also serves subclasses of the activity. It writes the
 * package-private fields directly, which works only because it sits in the activity's package.
 */
public class CollectionRecordActivity$$ViewBinder<T extends CollectionRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each id is found and then cast before the next id
    // is handled.
    View view;
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    // castView casts to the field's declared type, so a widget type in the layout that differs
    // from the field type fails here rather than later.
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_collection_start_nian_text, "field 'mCollectionStartNianText'");
    target.mCollectionStartNianText = finder.castView(view, R.id.m_collection_start_nian_text, "field 'mCollectionStartNianText'");
    view = finder.findRequiredView(source, R.id.m_collection_start_yue_text, "field 'mCollectionStartYueText'");
    target.mCollectionStartYueText = finder.castView(view, R.id.m_collection_start_yue_text, "field 'mCollectionStartYueText'");
    view = finder.findRequiredView(source, R.id.m_collection_start_ri_text, "field 'mCollectionStartRiText'");
    target.mCollectionStartRiText = finder.castView(view, R.id.m_collection_start_ri_text, "field 'mCollectionStartRiText'");
    view = finder.findRequiredView(source, R.id.m_collection_end_nian_text, "field 'mCollectionEndNianText'");
    target.mCollectionEndNianText = finder.castView(view, R.id.m_collection_end_nian_text, "field 'mCollectionEndNianText'");
    view = finder.findRequiredView(source, R.id.m_collection_end_yue_text, "field 'mCollectionEndYueText'");
    target.mCollectionEndYueText = finder.castView(view, R.id.m_collection_end_yue_text, "field 'mCollectionEndYueText'");
    view = finder.findRequiredView(source, R.id.m_collection_end_ri_text, "field 'mCollectionEndRiText'");
    target.mCollectionEndRiText = finder.castView(view, R.id.m_collection_end_ri_text, "field 'mCollectionEndRiText'");
    // The field is declared as an EditText, so the view with this id must be an EditText or a
    // subclass.
    view = finder.findRequiredView(source, R.id.m_collection_bianma, "field 'mCollectionBianma'");
    target.mCollectionBianma = finder.castView(view, R.id.m_collection_bianma, "field 'mCollectionBianma'");
    view = finder.findRequiredView(source, R.id.m_collection_all_income, "field 'mCollectionAllIncome'");
    target.mCollectionAllIncome = finder.castView(view, R.id.m_collection_all_income, "field 'mCollectionAllIncome'");
    view = finder.findRequiredView(source, R.id.m_collection_dy_income, "field 'mCollectionDyIncome'");
    target.mCollectionDyIncome = finder.castView(view, R.id.m_collection_dy_income, "field 'mCollectionDyIncome'");
    view = finder.findRequiredView(source, R.id.m_collection_sy_income, "field 'mCollectionSyIncome'");
    target.mCollectionSyIncome = finder.castView(view, R.id.m_collection_sy_income, "field 'mCollectionSyIncome'");
    // These two casts target the custom MyListView and LoadMoreScrollView types, so the layout
    // must use exactly those widgets for these ids.
    view = finder.findRequiredView(source, R.id.m_collection_listview, "field 'mCollectionListview'");
    target.mCollectionListview = finder.castView(view, R.id.m_collection_listview, "field 'mCollectionListview'");
    view = finder.findRequiredView(source, R.id.m_collection_all_scrollview, "field 'mCollectionAllScrollview'");
    target.mCollectionAllScrollview = finder.castView(view, R.id.m_collection_all_scrollview, "field 'mCollectionAllScrollview'");
    view = finder.findRequiredView(source, R.id.m_progress_bar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.m_progress_bar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.m_tv_more, "field 'mTvMore'");
    target.mTvMore = finder.castView(view, R.id.m_tv_more, "field 'mTvMore'");
    // The activity returns this layout from getRootView, so getRootView gives null until this line
    // has run.
    view = finder.findRequiredView(source, R.id.m_collection_AllLayout, "field 'mAllLinearLayout'");
    target.mAllLinearLayout = finder.castView(view, R.id.m_collection_AllLayout, "field 'mAllLinearLayout'");
    // Method bindings only attach a listener and store no field, which is why unbind has nothing
    // to clear for these eight views.
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    // DebouncingOnClickListener ignores a second click that arrives before the first has finished,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view. The activity switches on its id, which is how all eight
        // listeners can share one handler.
        target.onClick(p0);
      }
    });
    // Each start-date container and each end-date container routes to the same onClick, which
    // decides from the id whether the start or the end is being picked.
    view = finder.findRequiredView(source, R.id.m_collection_start_nian_relative, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_collection_start_yue_relative, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_collection_start_ri_relative, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_collection_end_nian_relative, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_collection_end_yue_relative, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_collection_end_ri_relative, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Search also goes to onClick, which reads the keyword and starts a fresh query from page 0.
    view = finder.findRequiredView(source, R.id.m_collection_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the sixteen field references are cleared. The listeners set in bind stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mCollectionStartNianText = null;
    target.mCollectionStartYueText = null;
    target.mCollectionStartRiText = null;
    target.mCollectionEndNianText = null;
    target.mCollectionEndYueText = null;
    target.mCollectionEndRiText = null;
    target.mCollectionBianma = null;
    target.mCollectionAllIncome = null;
    target.mCollectionDyIncome = null;
    target.mCollectionSyIncome = null;
    target.mCollectionListview = null;
    target.mCollectionAllScrollview = null;
    target.mProgressBar = null;
    target.mTvMore = null;
    target.mAllLinearLayout = null;
  }
}
