/*
 * Connects the back view of CpWallpaperHomeActivity to its onViewClicked method and keeps that
 * view so unbind can remove the listener. unbind may be called only once, and a second call
 * throws.
 */
package com.android.theme.xiu.app.wallpaper.cp.home;

import com.beizi.ad.R;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CpWallpaperHomeActivity_ViewBinding implements Unbinder {
  private CpWallpaperHomeActivity target;

  private View viewBack;

  @UiThread
  public CpWallpaperHomeActivity_ViewBinding(final CpWallpaperHomeActivity target, View source) {
    this.target = target;

    View view;
    // Looks the view up by id inside source and fails at once if the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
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
    CpWallpaperHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
