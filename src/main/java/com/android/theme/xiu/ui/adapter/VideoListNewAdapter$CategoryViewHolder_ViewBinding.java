/*
 * Looks up five required TextViews in a category row and stores them into the fields of a
 * VideoListNewAdapter.CategoryViewHolder, then clears those fields again in unbind. Binding
 * happens at once in the constructor, so the holder's fields are usable as soon as it returns, and
 * unbind may succeed only once afterwards.
 */
package com.android.theme.xiu.ui.adapter;

import com.beizi.ad.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VideoListNewAdapter$CategoryViewHolder_ViewBinding implements Unbinder {
  private VideoListNewAdapter.CategoryViewHolder target;

  @UiThread
  public VideoListNewAdapter$CategoryViewHolder_ViewBinding(VideoListNewAdapter.CategoryViewHolder target,
      View source) {
    this.target = target;

    target.tvCategoryOne = Utils.findRequiredViewAsType(source, R.id.tv_category_one, "field 'tvCategoryOne'", TextView.class);
    target.tvCategoryTwo = Utils.findRequiredViewAsType(source, R.id.tv_category_two, "field 'tvCategoryTwo'", TextView.class);
    target.tvCategoryThree = Utils.findRequiredViewAsType(source, R.id.tv_category_three, "field 'tvCategoryThree'", TextView.class);
    target.tvCategoryFour = Utils.findRequiredViewAsType(source, R.id.tv_category_four, "field 'tvCategoryFour'", TextView.class);
    target.tvCategoryFive = Utils.findRequiredViewAsType(source, R.id.tv_category_five, "field 'tvCategoryFive'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListNewAdapter.CategoryViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding allows exactly one
    // successful unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCategoryOne = null;
    target.tvCategoryTwo = null;
    target.tvCategoryThree = null;
    target.tvCategoryFour = null;
    target.tvCategoryFive = null;
  }
}
