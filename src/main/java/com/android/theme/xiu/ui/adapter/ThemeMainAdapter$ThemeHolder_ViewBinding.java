/*
 * Connects a theme-list row holder's four view fields to views inside the inflated row, and clears
 * them again. The constructor finds each required view by id and casts it to the field's type, and
 * it fails if a view is missing.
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
import com.facebook.drawee.view.SimpleDraweeView;

public class ThemeMainAdapter$ThemeHolder_ViewBinding implements Unbinder {
  private ThemeMainAdapter.ThemeHolder target;

  @UiThread
  public ThemeMainAdapter$ThemeHolder_ViewBinding(ThemeMainAdapter.ThemeHolder target,
      View source) {
    this.target = target;

    target.mIvThemeCover = Utils.findRequiredViewAsType(source, 2131231713, "field 'mIvThemeCover'", SimpleDraweeView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvDynamic = Utils.findRequiredViewAsType(source, R.id.iv_dynamic, "field 'mIvDynamic'", ImageView.class);
    target.mTvApply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'mTvApply'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemeMainAdapter.ThemeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind call finds null and throws, so each
    // binding can be released only once.
    this.target = null;

    target.mIvThemeCover = null;
    target.mTvTitle = null;
    target.mIvDynamic = null;
    target.mTvApply = null;
  }
}
