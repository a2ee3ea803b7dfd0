/*
 * Connects VideoClipActivity to its layout. The constructor finds the video view and the two
 * clickable views in the source view and routes both clicks to onViewClick through debounced
 * listeners, and unbind reverses all of this. The one-argument constructor searches the window's
 * decor view, so the activity's content view must already be set.
 */
package com.android.theme.xiu.app.themewidget.widget.videoclip;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.theme.xiu.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class VideoClipActivity_ViewBinding implements Unbinder {
  private VideoClipActivity target;

  /**
   * Kept only so unbind can detach the listeners again.
   */
  private View view2131231433;

  private View view2131233462;

  @UiThread
  public VideoClipActivity_ViewBinding(VideoClipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoClipActivity_ViewBinding(final VideoClipActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has another type, and the quoted text
    // names the member in that error.
    target.mTXCloudVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mTXCloudVideoView'", TXCloudVideoView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClick'");
    view2131231433 = view;
    // The debouncing listener ignores a second click that arrives right after the first, so one
    // tap cannot confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'onViewClick'");
    view2131233462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoClipActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTXCloudVideoView = null;

    view2131231433.setOnClickListener(null);
    view2131231433 = null;
    view2131233462.setOnClickListener(null);
    view2131233462 = null;
  }
}
