/*
 * Binds the layout views of InputSkinSetActivity. It assigns the cover image and video view fields
 * and routes clicks on the set button, back button and settings row to target.onClick through
 * debouncing listeners. The findRequired lookups fail when a view is missing from source, and
 * unbind clears the fields and listeners.
 */
package com.android.theme.xiu.app.inputskin;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.theme.xiu.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class InputSkinSetActivity_ViewBinding implements Unbinder {
  private InputSkinSetActivity target;

  /**
   * These view references are kept only so that unbind can detach their listeners.
   */
  private View setSkinBtView;

  private View backIvView;

  private View settingLlView;

  @UiThread
  public InputSkinSetActivity_ViewBinding(final InputSkinSetActivity target, View source) {
    this.target = target;

    View view;
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", SimpleDraweeView.class);
    target.mTXCloudVideoView = Utils.findRequiredViewAsType(source, R.id.txv_video, "field 'mTXCloudVideoView'", TXCloudVideoView.class);
    view = Utils.findRequiredView(source, R.id.set_skin_bt, "method 'onClick'");
    setSkinBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_ll, "method 'onClick'");
    settingLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputSkinSetActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCover = null;
    target.mTXCloudVideoView = null;

    setSkinBtView.setOnClickListener(null);
    setSkinBtView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    settingLlView.setOnClickListener(null);
    settingLlView = null;
  }
}
