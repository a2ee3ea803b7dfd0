package com.android.theme.xiu.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Fills the holder's five category text views from source and clears them on unbind; one binding
 * serves one holder.
 */
public class VideoListAdapter$CategoryViewHolder_ViewBinding implements Unbinder {
  private VideoListAdapter.CategoryViewHolder target;

  @UiThread
  public VideoListAdapter$CategoryViewHolder_ViewBinding(VideoListAdapter.CategoryViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source lacks a view with this id or that view is not a TextView, so
    // the layout must hold all five.
    target.tvCategoryOne = Utils.findRequiredViewAsType(source, 2131233435, "field 'tvCategoryOne'", TextView.class);
    target.tvCategoryTwo = Utils.findRequiredViewAsType(source, 2131233437, "field 'tvCategoryTwo'", TextView.class);
    target.tvCategoryThree = Utils.findRequiredViewAsType(source, 2131233436, "field 'tvCategoryThree'", TextView.class);
    target.tvCategoryFour = Utils.findRequiredViewAsType(source, 2131233433, "field 'tvCategoryFour'", TextView.class);
    target.tvCategoryFive = Utils.findRequiredViewAsType(source, 2131233432, "field 'tvCategoryFive'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListAdapter.CategoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind fails the check above.
    this.target = null;

    target.tvCategoryOne = null;
    target.tvCategoryTwo = null;
    target.tvCategoryThree = null;
    target.tvCategoryFour = null;
    target.tvCategoryFive = null;
  }
}
