package com.bj.healthlive.ui.churches;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * 类描述: 发现(教会)
 */
public class ChurchesFragment_ViewBinding<T extends ChurchesFragment> implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * Only clickable views are kept, so that unbind can detach their listeners.
   */
  private View tvSearchView;

  private View ivMessageView;

  @UiThread
  public ChurchesFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the message names both the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // Debounced, so a repeat click is dropped until the main thread has handled the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onViewClicked'");
    target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tlChurches = Utils.findRequiredViewAsType(source, R.id.tl_churches, "field 'tlChurches'", SmartTabLayout.class);
    target.vpChurches = Utils.findRequiredViewAsType(source, R.id.vp_churches, "field 'vpChurches'", ViewPager.class);
    target.tvMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_message_num, "field 'tvMessageNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSearch = null;
    target.ivMessage = null;
    target.tlChurches = null;
    target.vpChurches = null;
    target.tvMessageNum = null;

    // Clearing the listeners drops the views' hold on the fragment through the anonymous classes.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;

    this.target = null;
  }
}
