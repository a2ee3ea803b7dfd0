/*
 * Fills AdVideoPlayerActivity's view fields and connects its click handler, then undoes both. The
 * constructor finds each view by id in source, casts it to the field's type and stores it on
 * target; a missing view or one of the wrong type throws. The three clickable views are also kept
 * in fields here, so unbind can remove their listeners. After unbind clears target, a second call
 * throws.
 */
package com.android.theme.xiu.app.more.play;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class AdVideoPlayerActivity_ViewBinding implements Unbinder {
  private AdVideoPlayerActivity target;

  private View cancelButtonView;

  private View videoContainerView;

  private View setLayoutView;

  @UiThread
  public AdVideoPlayerActivity_ViewBinding(final AdVideoPlayerActivity target, View source) {
    this.target = target;

    View view;
    target.mIvPause = Utils.findRequiredViewAsType(source, R.id.iv_pause, "field 'mIvPause'", ImageView.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, 2131232767, "field 'mVideoView'", TXCloudVideoView.class);
    // The description string only feeds the error message that is thrown if the view is missing.
    view = Utils.findRequiredView(source, 2131234048, "field 'mVideoContainer' and method 'onViewClicked'");
    target.mVideoContainer = Utils.castView(view, 2131234048, "field 'mVideoContainer'", RelativeLayout.class);
    videoContainerView = view;
    // The debouncing listener drops repeated taps that arrive before the first has been handled,
    // so onViewClicked runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mBtCancel' and method 'onViewClicked'");
    target.mBtCancel = Utils.castView(view, R.id.iv_back, "field 'mBtCancel'", ImageButton.class);
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131232958, "field 'mRlSet' and method 'onViewClicked'");
    target.mRlSet = Utils.castView(view, 2131232958, "field 'mRlSet'", RelativeLayout.class);
    setLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvIcon = Utils.findRequiredViewAsType(source, 2131231558, "field 'mIvIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_open_vip_sub_title, "field 'mTvSubTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdVideoPlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind call fails on the check above.
    this.target = null;

    target.mIvPause = null;
    target.mVideoView = null;
    target.mVideoContainer = null;
    target.mBtCancel = null;
    target.mRlSet = null;
    target.mIvIcon = null;
    target.mTvTitle = null;
    target.mTvSubTitle = null;

    // Listeners are removed so these views no longer call back into the activity after unbinding.
    videoContainerView.setOnClickListener(null);
    videoContainerView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    setLayoutView.setOnClickListener(null);
    setLayoutView = null;
  }
}
