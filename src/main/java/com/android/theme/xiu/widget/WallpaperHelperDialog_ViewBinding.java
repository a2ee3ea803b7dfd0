/*
 * Butter Knife binding for WallpaperHelperDialog. It assigns mTvDesc and forwards taps on the
 * close icon and on view 2131233948 to the dialog's onClick, which tells them apart by id. unbind
 * clears the field and detaches both listeners.
 */
package com.android.theme.xiu.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class WallpaperHelperDialog_ViewBinding implements Unbinder {
  private WallpaperHelperDialog target;

  private View closeView;

  private View confirmView;

  @UiThread
  public WallpaperHelperDialog_ViewBinding(final WallpaperHelperDialog target, View source) {
    this.target = target;

    View view;
    // Fails if tv_desc is absent or not a TextView, so mTvDesc is non-null from binding until
    // unbind.
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131233948, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WallpaperHelperDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a repeated unbind hits the check above and throws rather than
    // touching cleared views.
    this.target = null;

    target.mTvDesc = null;

    closeView.setOnClickListener(null);
    closeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
