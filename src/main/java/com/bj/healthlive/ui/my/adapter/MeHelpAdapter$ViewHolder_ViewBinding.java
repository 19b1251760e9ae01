/*
 * Attaches the help row's question TextView by id. unbind nulls it and the target, so a second
 * call throws IllegalStateException.
 */
package com.bj.healthlive.ui.my.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.healthlive.R;

public class MeHelpAdapter$ViewHolder_ViewBinding<T extends MeHelpAdapter.ViewHolder> implements Unbinder {
   protected T target;

   @UiThread
   public MeHelpAdapter$ViewHolder_ViewBinding(final T target, View source) {
      // Kept until unbind, which uses null here to detect that it already ran.
      this.target = target;
      target.mTvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field \'mTvQuestion\'", TextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      T target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         target.mTvQuestion = null;
         this.target = null;
      }
   }
}
