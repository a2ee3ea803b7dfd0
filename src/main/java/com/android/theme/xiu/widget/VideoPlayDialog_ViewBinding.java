/*
 * Butter Knife binding for VideoPlayDialog. The constructor fills the dialog's video view field
 * and routes close-button taps to onViewClicked, and unbind reverses both, so unbind must be
 * called once after construction.
 */
package com.android.theme.xiu.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class VideoPlayDialog_ViewBinding implements Unbinder {
  private VideoPlayDialog target;

  private View closeView;

  @UiThread
  public VideoPlayDialog_ViewBinding(final VideoPlayDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent from the layout or the view is not a
    // TXCloudVideoView.
    target.mTXCloudVideoView = Utils.findRequiredViewAsType(source, 2131234083, "field 'mTXCloudVideoView'", TXCloudVideoView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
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
    VideoPlayDialog target = this.target;
    // A second unbind throws here instead of nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTXCloudVideoView = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
