/*
 * Attaches the live-type row's name label and selection mark to their views by id. unbind nulls
 * both fields and the target, and a second unbind call throws IllegalStateException.
 */
package com.bj.healthlive.ui.my.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.healthlive.R;

public class LiveTypeSelectAdapter$ViewHolder_ViewBinding<T extends LiveTypeSelectAdapter.ViewHolder> implements Unbinder {
   protected T target;

   @UiThread
   public LiveTypeSelectAdapter$ViewHolder_ViewBinding(final T target, View source) {
      // Kept so unbind can reach the holder's fields and later detect that it already ran.
      this.target = target;
      target.mTvLiveName = Utils.findRequiredViewAsType(source, R.id.tv_live_type, "field \'mTvLiveName\'", TextView.class);
      target.mTypeSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field \'mTypeSelect\'", ImageView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      T target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         target.mTvLiveName = null;
         target.mTypeSelect = null;
         this.target = null;
      }
   }
}
