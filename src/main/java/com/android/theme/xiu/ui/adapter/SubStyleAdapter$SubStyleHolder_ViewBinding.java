package com.android.theme.xiu.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.theme.xiu.R;

/**
 * Looks up the sub-style's name and picture. A missing id or a mismatched view class throws at
 * bind time.
 */
public class SubStyleAdapter$SubStyleHolder_ViewBinding implements Unbinder {
  private SubStyleAdapter.SubStyleHolder target;

  @UiThread
  public SubStyleAdapter$SubStyleHolder_ViewBinding(SubStyleAdapter.SubStyleHolder target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvImage = Utils.findRequiredViewAsType(source, 2131231558, "field 'mIvImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubStyleAdapter.SubStyleHolder target = this.target;
    // The first unbind nulls target, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvImage = null;
  }
}
