/*
 * Wires eight views of a collection row into a VideoListNewAdapter.CollectionViewHolder and
 * releases them on unbind: a cover image and a name text for each of three entries, plus an
 * enclosing RelativeLayout for the second and third entries. The constructor stores target first,
 * then fills each field with Utils.findRequiredViewAsType, which throws if an id is absent from
 * source or the view found there has another type. unbind nulls target before clearing the fields,
 * so a repeated call fails fast instead of clearing twice.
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

public class VideoListNewAdapter$CollectionViewHolder_ViewBinding implements Unbinder {
  private VideoListNewAdapter.CollectionViewHolder target;

  @UiThread
  public VideoListNewAdapter$CollectionViewHolder_ViewBinding(VideoListNewAdapter.CollectionViewHolder target,
      View source) {
    this.target = target;

    // The first entry has no container field bound, so only the second and third layouts can be
    // shown or hidden through the holder.
    target.mIvFirstCollectCover = Utils.findRequiredViewAsType(source, R.id.iv_first_collect_cover, "field 'mIvFirstCollectCover'", ImageView.class);
    target.mTvFirstCollectName = Utils.findRequiredViewAsType(source, R.id.tv_first_collect_name, "field 'mTvFirstCollectName'", TextView.class);
    target.mRlSecondCollectLayout = Utils.findRequiredViewAsType(source, R.id.rl_second_collect_layout, "field 'mRlSecondCollectLayout'", RelativeLayout.class);
    target.mIvSecondCollectCover = Utils.findRequiredViewAsType(source, R.id.iv_second_collect_cover, "field 'mIvSecondCollectCover'", ImageView.class);
    target.mTvSecondCollectName = Utils.findRequiredViewAsType(source, R.id.tv_second_collect_name, "field 'mTvSecondCollectName'", TextView.class);
    target.mRlThirdCollectLayout = Utils.findRequiredViewAsType(source, R.id.rl_third_collect_layout, "field 'mRlThirdCollectLayout'", RelativeLayout.class);
    target.mIvThirdCollectCover = Utils.findRequiredViewAsType(source, R.id.iv_third_collect_cover, "field 'mIvThirdCollectCover'", ImageView.class);
    target.mTvThirdCollectName = Utils.findRequiredViewAsType(source, R.id.tv_third_collect_name, "field 'mTvThirdCollectName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListNewAdapter.CollectionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each reference stops the holder from keeping these views reachable after the binding
    // is released.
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
