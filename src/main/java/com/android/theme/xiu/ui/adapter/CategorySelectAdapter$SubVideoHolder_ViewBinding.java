/*
 * Fills the three view fields of a CategorySelectAdapter.SubVideoHolder from an item view, and
 * clears them again. The constructor looks up each view by resource id and casts it to the field's
 * type. unbind nulls the fields and works once per binding.
 */
package com.android.theme.xiu.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.theme.xiu.widget.image.CircleImageView;

public class CategorySelectAdapter$SubVideoHolder_ViewBinding implements Unbinder {
  private CategorySelectAdapter.SubVideoHolder target;

  @UiThread
  public CategorySelectAdapter$SubVideoHolder_ViewBinding(CategorySelectAdapter.SubVideoHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if source lacks the id or the view has another type; the
    // quoted string names the field in that error.
    target.mIvCategory = Utils.findRequiredViewAsType(source, 2131231470, "field 'mIvCategory'", CircleImageView.class);
    target.mIvCategorySelect = Utils.findRequiredViewAsType(source, 2131231471, "field 'mIvCategorySelect'", ImageView.class);
    target.mTvCategoryName = Utils.findRequiredViewAsType(source, 2131233434, "field 'mTvCategoryName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategorySelectAdapter.SubVideoHolder target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCategory = null;
    target.mIvCategorySelect = null;
    target.mTvCategoryName = null;
  }
}
