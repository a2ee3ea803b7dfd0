/*
 * Finds WaterMarkFragment's edit text and button by id in the inflated view, failing on a missing
 * one through findRequiredViewAsType; unbind nulls both fields again.
 */
package com.android.theme.xiu.app.create.watermark;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.theme.xiu.R;

public class WaterMarkFragment_ViewBinding implements Unbinder {
  private WaterMarkFragment target;

  @UiThread
  public WaterMarkFragment_ViewBinding(WaterMarkFragment target, View source) {
    this.target = target;

    target.mETextContent = Utils.findRequiredViewAsType(source, R.id.theme_activity_mark_edittext, "field 'mETextContent'", EditText.class);
    target.mBtnGetVideo = Utils.findRequiredViewAsType(source, R.id.btn_get_video, "field 'mBtnGetVideo'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaterMarkFragment target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mETextContent = null;
    target.mBtnGetVideo = null;
  }
}
