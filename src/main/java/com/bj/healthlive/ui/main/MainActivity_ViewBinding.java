/*
 * Butter Knife binding that connects MainActivity's five tab radio buttons and its radio group to
 * the layout. The constructor looks up each required view, casts it into the activity field, keeps
 * the view in a private field and attaches a debouncing click listener that forwards to
 * onViewClicked. unbind reverses this: it clears the activity fields, detaches each listener and
 * drops its own references, and it may run only once.
 */
package com.bj.healthlive.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the listener even after the activity's field has been cleared.
   */
  private View physicianView;

  private View schoolView;

  private View studyView;

  private View findView;

  private View meView;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and its message names both the
    // field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.rb_main_physician, "field 'rbMainPhysician' and method 'onViewClicked'");
    target.rbMainPhysician = Utils.castView(view, R.id.rb_main_physician, "field 'rbMainPhysician'", RadioButton.class);
    physicianView = view;
    // The debouncing listener lets rapid repeated taps reach onViewClicked once rather than
    // several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_main_school, "field 'rbMainSchool' and method 'onViewClicked'");
    target.rbMainSchool = Utils.castView(view, R.id.rb_main_school, "field 'rbMainSchool'", RadioButton.class);
    schoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_main_study, "field 'rbMainStudy' and method 'onViewClicked'");
    target.rbMainStudy = Utils.castView(view, R.id.rb_main_study, "field 'rbMainStudy'", RadioButton.class);
    studyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_main_find, "field 'rbMainFind' and method 'onViewClicked'");
    target.rbMainFind = Utils.castView(view, R.id.rb_main_find, "field 'rbMainFind'", RadioButton.class);
    findView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_main_me, "field 'rbMainMe' and method 'onViewClicked'");
    target.rbMainMe = Utils.castView(view, R.id.rb_main_me, "field 'rbMainMe'", RadioButton.class);
    meView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The radio group gets no listener; only its field is set.
    target.rgMain = Utils.findRequiredViewAsType(source, R.id.rg_main, "field 'rgMain'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rbMainPhysician = null;
    target.rbMainSchool = null;
    target.rbMainStudy = null;
    target.rbMainFind = null;
    target.rbMainMe = null;
    target.rgMain = null;

    // The listeners refer to the target, so they are removed to stop the views from keeping the
    // activity reachable after unbinding.
    physicianView.setOnClickListener(null);
    physicianView = null;
    schoolView.setOnClickListener(null);
    schoolView = null;
    studyView.setOnClickListener(null);
    studyView = null;
    findView.setOnClickListener(null);
    findView = null;
    meView.setOnClickListener(null);
    meView = null;

    this.target = null;
  }
}
