/*
 * Binds the four views of a SimilarThemeAdapter.SimilarHolder by looking each one up in the source
 * view and casting it to its declared type, then clears them on unbind. unbind works once: a
 * second call throws IllegalStateException because the target reference is already null.
 */
package com.android.theme.xiu.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class SimilarThemeAdapter$SimilarHolder_ViewBinding implements Unbinder {
  private SimilarThemeAdapter.SimilarHolder target;

  @UiThread
  public SimilarThemeAdapter$SimilarHolder_ViewBinding(SimilarThemeAdapter.SimilarHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the view is missing or has another type; the quoted string names the
    // field in that error.
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    target.mTvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'mTvHot'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, 2131233470, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimilarThemeAdapter.SimilarHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the guard above catches any repeat call.
    this.target = null;

    target.mIvCover = null;
    target.mTvHot = null;
    target.mTvTitle = null;
    target.mTvContent = null;
  }
}
