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
 * Binds the cover, name and layout views of a CollectionViewHolder's three slots. Only the second
 * and third slots have a layout field bound.
 */
public class VideoListNewAdapter$CollectionViewHolder_ViewBinding implements Unbinder {
  private VideoListNewAdapter.CollectionViewHolder target;

  @UiThread
  public VideoListNewAdapter$CollectionViewHolder_ViewBinding(VideoListNewAdapter.CollectionViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required. A missing id or a view of another type throws, and the message
    // names the field.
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
    VideoListNewAdapter.CollectionViewHolder target = this.target;
    // Unbind may run only once. The target reference is dropped before its fields are nulled, so a
    // repeat call fails here.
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
