package com.android.theme.xiu.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.beizi.ad.R;

/**
 * Binds a waterfall card: the category icon, the hot, dynamic and high-resolution badges, the collection count and the card layout.
 */
public class VideoListAdapter$WaterFallVideoHolder_ViewBinding implements Unbinder {
  private VideoListAdapter.WaterFallVideoHolder target;

  @UiThread
  public VideoListAdapter$WaterFallVideoHolder_ViewBinding(VideoListAdapter.WaterFallVideoHolder target, View source) {
    this.target = target;

    target.mIvCategoryIcon = Utils.findRequiredViewAsType(source, R.id.iv_category_icon, "field 'mIvCategoryIcon'", SimpleDraweeView.class);
    target.mIvHot = Utils.findRequiredViewAsType(source, R.id.iv_hot, "field 'mIvHot'", ImageView.class);
    target.mIvDynamic = Utils.findRequiredViewAsType(source, R.id.iv_dynamic, "field 'mIvDynamic'", ImageView.class);
    target.mIvHighRes = Utils.findRequiredViewAsType(source, R.id.iv_high_res, "field 'mIvHighRes'", ImageView.class);
    target.mTvCollections = Utils.findRequiredViewAsType(source, R.id.tv_collections, "field 'mTvCollections'", TextView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraint_layout, "field 'constraintLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListAdapter.WaterFallVideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCategoryIcon = null;
    target.mIvHot = null;
    target.mIvDynamic = null;
    target.mIvHighRes = null;
    target.mTvCollections = null;
    target.constraintLayout = null;
  }
}
