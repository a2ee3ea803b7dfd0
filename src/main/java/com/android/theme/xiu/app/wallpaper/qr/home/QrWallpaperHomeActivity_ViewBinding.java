/*
 * Binds QrWallpaperHomeActivity's iv_back view to onViewClicked with a debounced listener and
 * keeps that view so unbind can remove the listener. unbind throws if it is called a second time.
 */
package com.android.theme.xiu.app.wallpaper.qr.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class QrWallpaperHomeActivity_ViewBinding implements Unbinder {
  private QrWallpaperHomeActivity target;

  private View viewBack;

  @UiThread
  public QrWallpaperHomeActivity_ViewBinding(final QrWallpaperHomeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no iv_back. The activity has no field for this view, so only the
    // listener is set.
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
    QrWallpaperHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
