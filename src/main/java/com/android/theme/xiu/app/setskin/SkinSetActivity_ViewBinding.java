/*
 * Connects SkinSetActivity to its layout: the constructor binds the background, cover, video view,
 * seek bar and progress text to fields, and routes five clickable views to the activity's single
 * onClick(View). Two of those clickable views, the WeChat and QQ apply buttons, are also stored as
 * fields. The other three, the apply option, the back button and the settings button, exist only
 * here. The views are kept in this object so unbind() can detach every listener. unbind() clears
 * the seven activity fields, the target and the listeners once, and a second call throws.
 */
package com.android.theme.xiu.app.setskin;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.theme.xiu.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class SkinSetActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(). This is the only state used to detect a repeated unbind.
   */
  private SkinSetActivity target;

  /**
   * Holds the apply buttons and action views whose listeners unbind() must remove. The activity
   * does not hold id_tv_apply, action_bar_back or id_iv_go_setting as fields.
   */
  private View weChatView;

  private View qqView;

  private View optionView;

  private View backView;

  private View startDownView;

  @UiThread
  public SkinSetActivity_ViewBinding(final SkinSetActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when its id is missing or the view has another type. The quoted field
    // name appears in that error.
    target.mIvSkinBg = Utils.findRequiredViewAsType(source, R.id.id_bg, "field 'mIvSkinBg'", ImageView.class);
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.id_cover, "field 'mIvCover'", SimpleDraweeView.class);
    target.mTXCloudVideoView = Utils.findRequiredViewAsType(source, R.id.id_tx_cloud_video_view, "field 'mTXCloudVideoView'", TXCloudVideoView.class);
    target.mSbSkin = Utils.findRequiredViewAsType(source, R.id.id_sb_wechat_skin, "field 'mSbSkin'", SeekBar.class);
    target.mTvSkinProgress = Utils.findRequiredViewAsType(source, R.id.id_tv_wechat_skin_progress, "field 'mTvSkinProgress'", TextView.class);
    // The WeChat apply button is both a field and a click target, so it is found once and then
    // cast to TextView.
    view = Utils.findRequiredView(source, R.id.id_tv_apply_wechat, "field 'mTvApplyWeChat' and method 'onClick'");
    target.mTvApplyWeChat = Utils.castView(view, R.id.id_tv_apply_wechat, "field 'mTvApplyWeChat'", TextView.class);
    weChatView = view;
    // All five listeners forward to the same onClick, so the activity must tell the views apart by
    // the view passed to it. The debouncing listener suppresses rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_apply_qq, "field 'mTvApplyQQ' and method 'onClick'");
    target.mTvApplyQQ = Utils.castView(view, R.id.id_tv_apply_qq, "field 'mTvApplyQQ'", TextView.class);
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The apply option, back button and settings button are only click targets and are not cast to
    // a type.
    view = Utils.findRequiredView(source, R.id.id_tv_apply, "method 'onClick'");
    optionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_bar_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_iv_go_setting, "method 'onClick'");
    startDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SkinSetActivity target = this.target;
    // Reading the target before clearing it lets the rest of this method still null out the
    // activity's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSkinBg = null;
    target.mIvCover = null;
    target.mTXCloudVideoView = null;
    target.mSbSkin = null;
    target.mTvSkinProgress = null;
    target.mTvApplyWeChat = null;
    target.mTvApplyQQ = null;

    // Removing each listener drops the anonymous listener's reference to the activity. The view
    // fields are then cleared.
    weChatView.setOnClickListener(null);
    weChatView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    optionView.setOnClickListener(null);
    optionView = null;
    backView.setOnClickListener(null);
    backView = null;
    startDownView.setOnClickListener(null);
    startDownView = null;
  }
}
