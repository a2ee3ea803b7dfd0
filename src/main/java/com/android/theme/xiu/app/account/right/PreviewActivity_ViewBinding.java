/*
 * Binds PreviewActivity's views and click handling for ButterKnife. The constructor looks up each
 * required id in source and assigns it to the activity's field. It also attaches debouncing
 * listeners to iv_back and tv_use that forward to target.onClick. The two View fields keep the
 * clicked views so that unbind can detach their listeners.
 */
package com.android.theme.xiu.app.account.right;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.theme.xiu.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class PreviewActivity_ViewBinding implements Unbinder {
  private PreviewActivity target;

  private View view2131231433;

  private View view2131231016;

  @UiThread
  public PreviewActivity_ViewBinding(final PreviewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with the field and method named in the message, when the layout
    // lacks the id; every id listed here must stay in the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131231433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLayoutPreview = Utils.findRequiredViewAsType(source, R.id.layout_preview, "field 'mLayoutPreview'", RelativeLayout.class);
    target.mIvCallRefuse = Utils.findRequiredViewAsType(source, R.id.iv_call_refuse, "field 'mIvCallRefuse'", SimpleDraweeView.class);
    target.mIvCallAnswer = Utils.findRequiredViewAsType(source, R.id.iv_call_answer, "field 'mIvCallAnswer'", SimpleDraweeView.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", TXCloudVideoView.class);
    // tv_use has no field in the activity and is kept only in view2131231016 so that unbind can
    // reach it.
    view = Utils.findRequiredView(source, R.id.tv_use, "method 'onClick'");
    view2131231016 = view;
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
    PreviewActivity target = this.target;
    // target is cleared first, so a second unbind call throws here instead of touching nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mLayoutPreview = null;
    target.mIvCallRefuse = null;
    target.mIvCallAnswer = null;
    target.mVideoView = null;

    // Removing the listeners drops the anonymous classes that still hold the captured final
    // target.
    view2131231433.setOnClickListener(null);
    view2131231433 = null;
    view2131231016.setOnClickListener(null);
    view2131231016 = null;
  }
}
