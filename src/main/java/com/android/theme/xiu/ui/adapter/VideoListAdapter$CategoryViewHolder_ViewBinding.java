/*
 * Wires the five category text views of a VideoListAdapter.CategoryViewHolder to the child views
 * of an inflated row and later releases them. The constructor looks each view up inside source by
 * id and stores it in the matching holder field. unbind then nulls those same fields and the
 * stored target. The constructor runs first, and unbind may run only once, because a second call
 * finds target already null and throws.
 */
package com.android.theme.xiu.ui.adapter;

import com.beizi.ad.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VideoListAdapter$CategoryViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It becomes null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private VideoListAdapter.CategoryViewHolder target;

  @UiThread
  public VideoListAdapter$CategoryViewHolder_ViewBinding(VideoListAdapter.CategoryViewHolder target,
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
    VideoListAdapter.CategoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCategoryOne = null;
    target.tvCategoryTwo = null;
    target.tvCategoryThree = null;
    target.tvCategoryFour = null;
    target.tvCategoryFive = null;
  }
}
