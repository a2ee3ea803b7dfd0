/*
 * Binds the fragment's video view and its two text buttons from the inflated layout. Clicks on
 * both buttons go through a debouncing listener to the fragment's single onViewClicked handler,
 * which tells them apart by id. On unbind, the fragment's view fields and both listeners are
 * cleared. Each lookup is required, so a layout missing any of the three ids fails at bind time
 * instead of leaving a null field.
 */
package com.android.theme.xiu.app.wallpaper.diy;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.theme.xiu.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class DiyWallpaperFragment_ViewBinding implements Unbinder {
  private DiyWallpaperFragment target;

  private View tvSetView;

  private View tvReSelectView;

  @UiThread
  public DiyWallpaperFragment_ViewBinding(final DiyWallpaperFragment target, View source) {
    this.target = target;

    View view;
    target.mTXCloudVideoView = Utils.findRequiredViewAsType(source, R.id.mTXCloudVideoView, "field 'mTXCloudVideoView'", TXCloudVideoView.class);
    // The set button is both a field and a click source. It is found once as a plain View, cast
    // for the field, and kept in tvSetView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.mTvSet, "field 'mTvSet' and method 'onViewClicked'");
    target.mTvSet = Utils.castView(view, R.id.mTvSet, "field 'mTvSet'", TextView.class);
    tvSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvReSelect, "field 'mTvReSelect' and method 'onViewClicked'");
    target.mTvReSelect = Utils.castView(view, R.id.mTvReSelect, "field 'mTvReSelect'", TextView.class);
    tvReSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local before nulling the field, so the fragment's view fields can still
    // be cleared below.
    DiyWallpaperFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTXCloudVideoView = null;
    target.mTvSet = null;
    target.mTvReSelect = null;

    tvSetView.setOnClickListener(null);
    tvSetView = null;
    tvReSelectView.setOnClickListener(null);
    tvReSelectView = null;
  }
}
