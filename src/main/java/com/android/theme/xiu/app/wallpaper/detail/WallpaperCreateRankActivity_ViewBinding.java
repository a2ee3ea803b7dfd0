/*
 * Binds WallpaperCreateRankActivity's back view: a debounced listener forwards its clicks to
 * onViewClicked until unbind detaches the listener and clears both references.
 */
package com.android.theme.xiu.app.wallpaper.detail;

import com.beizi.ad.R;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WallpaperCreateRankActivity_ViewBinding implements Unbinder {
  private WallpaperCreateRankActivity target;

  private View view2131231433;

  @UiThread
  public WallpaperCreateRankActivity_ViewBinding(final WallpaperCreateRankActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131231433 = view;
    // DebouncingOnClickListener drops clicks that arrive again before it has re-enabled itself on
    // the main thread, so a rapid double tap gives one back press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding twice throws IllegalStateException rather than succeeding silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131231433.setOnClickListener(null);
    view2131231433 = null;
  }
}
