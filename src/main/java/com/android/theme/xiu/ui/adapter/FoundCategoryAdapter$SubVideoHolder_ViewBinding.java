/*
 * Binds the title and image views of a FoundCategoryAdapter.SubVideoHolder and later releases
 * them. The constructor finds each view under the source view, failing on a missing or mistyped
 * one. unbind nulls both fields and the stored target, after which any further unbind throws.
 */
package com.android.theme.xiu.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beizi.ad.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class FoundCategoryAdapter$SubVideoHolder_ViewBinding implements Unbinder {
  private FoundCategoryAdapter.SubVideoHolder target;

  @UiThread
  public FoundCategoryAdapter$SubVideoHolder_ViewBinding(FoundCategoryAdapter.SubVideoHolder target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoundCategoryAdapter.SubVideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes the null check above catch any later call.
    this.target = null;

    target.mTvTitle = null;
    target.mIvImage = null;
  }
}
