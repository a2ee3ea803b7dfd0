/*
 * Binds the single image view of a FoundTodayAdapter.TodayHolder and releases it. The constructor
 * finds the view under the source view and fails if it is missing or of another type. unbind nulls
 * the field and the target, so only the first call succeeds.
 */
package com.android.theme.xiu.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beizi.ad.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class FoundTodayAdapter$TodayHolder_ViewBinding implements Unbinder {
  private FoundTodayAdapter.TodayHolder target;

  @UiThread
  public FoundTodayAdapter$TodayHolder_ViewBinding(FoundTodayAdapter.TodayHolder target,
      View source) {
    this.target = target;

    target.mIvTodayIcon = Utils.findRequiredViewAsType(source, R.id.iv_today_icon, "field 'mIvTodayIcon'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoundTodayAdapter.TodayHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target makes any later unbind fail the check above.
    this.target = null;

    target.mIvTodayIcon = null;
  }
}
