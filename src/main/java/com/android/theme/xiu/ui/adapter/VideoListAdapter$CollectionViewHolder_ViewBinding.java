package com.android.theme.xiu.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds three collection slots: the first has only a cover and a name, while the second and third
 * also have a RelativeLayout container.
 */
public class VideoListAdapter$CollectionViewHolder_ViewBinding implements Unbinder {
  private VideoListAdapter.CollectionViewHolder target;

  @UiThread
  public VideoListAdapter$CollectionViewHolder_ViewBinding(
      VideoListAdapter.CollectionViewHolder target, View source) {
    this.target = target;

    // A missing or wrongly typed view throws during construction, so all three slots must exist in
    // the layout.
    target.mIvFirstCollectCover = Utils.findRequiredViewAsType(source, 2131231535, "field 'mIvFirstCollectCover'", ImageView.class);
    target.mTvFirstCollectName = Utils.findRequiredViewAsType(source, 2131233523, "field 'mTvFirstCollectName'", TextView.class);
    target.mRlSecondCollectLayout = Utils.findRequiredViewAsType(source, 2131232951, "field 'mRlSecondCollectLayout'", RelativeLayout.class);
    target.mIvSecondCollectCover = Utils.findRequiredViewAsType(source, 2131231657, "field 'mIvSecondCollectCover'", ImageView.class);
    target.mTvSecondCollectName = Utils.findRequiredViewAsType(source, 2131233735, "field 'mTvSecondCollectName'", TextView.class);
    target.mRlThirdCollectLayout = Utils.findRequiredViewAsType(source, 2131232996, "field 'mRlThirdCollectLayout'", RelativeLayout.class);
    target.mIvThirdCollectCover = Utils.findRequiredViewAsType(source, 2131231714, "field 'mIvThirdCollectCover'", ImageView.class);
    target.mTvThirdCollectName = Utils.findRequiredViewAsType(source, 2131233906, "field 'mTvThirdCollectName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The binding keeps only this one reference. Unbind drops it and then nulls all eight view
    // fields, so the holder no longer holds its views.
    VideoListAdapter.CollectionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFirstCollectCover = null;
    target.mTvFirstCollectName = null;
    target.mRlSecondCollectLayout = null;
    target.mIvSecondCollectCover = null;
    target.mTvSecondCollectName = null;
    target.mRlThirdCollectLayout = null;
    target.mIvThirdCollectCover = null;
    target.mTvThirdCollectName = null;
  }
}
