/*
 * Binds eight views of a search-result row into a VideoListNewAdapter.SearchResultVideoHolder: a
 * SimpleDraweeView category icon, five ImageView markers, a collections TextView and a
 * RelativeLayout container. Each lookup goes through Utils.findRequiredViewAsType, which checks
 * both presence and class, so a layout change that drops or retypes any of these ids makes
 * construction throw. unbind clears all eight fields and may succeed only once.
 */
package com.android.theme.xiu.ui.adapter;

import com.beizi.ad.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

public class VideoListNewAdapter$SearchResultVideoHolder_ViewBinding implements Unbinder {
  private VideoListNewAdapter.SearchResultVideoHolder target;

  @UiThread
  public VideoListNewAdapter$SearchResultVideoHolder_ViewBinding(VideoListNewAdapter.SearchResultVideoHolder target,
      View source) {
    this.target = target;

    target.mIvCategoryIcon = Utils.findRequiredViewAsType(source, R.id.iv_category_icon, "field 'mIvCategoryIcon'", SimpleDraweeView.class);
    target.mIvHot = Utils.findRequiredViewAsType(source, R.id.iv_hot, "field 'mIvHot'", ImageView.class);
    target.mIvDynamic = Utils.findRequiredViewAsType(source, R.id.iv_dynamic, "field 'mIvDynamic'", ImageView.class);
    // As in the hot-search holder, mIvHighRes reads the tv_high_res id yet must be an ImageView.
    target.mIvHighRes = Utils.findRequiredViewAsType(source, R.id.tv_high_res, "field 'mIvHighRes'", ImageView.class);
    target.mIvTheme = Utils.findRequiredViewAsType(source, R.id.iv_theme, "field 'mIvTheme'", ImageView.class);
    target.mIvTemplate = Utils.findRequiredViewAsType(source, R.id.iv_template, "field 'mIvTemplate'", ImageView.class);
    target.mTvCollections = Utils.findRequiredViewAsType(source, R.id.tv_collections, "field 'mTvCollections'", TextView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraint_layout, "field 'constraintLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying this.target into a local lets the field cleanup run on the holder after the binding
    // itself has been marked released.
    VideoListNewAdapter.SearchResultVideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCategoryIcon = null;
    target.mIvHot = null;
    target.mIvDynamic = null;
    target.mIvHighRes = null;
    target.mIvTheme = null;
    target.mIvTemplate = null;
    target.mTvCollections = null;
    target.constraintLayout = null;
  }
}
