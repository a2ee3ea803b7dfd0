/*
 * Binds a VideoListAdapter.HotWordsViewHolder to a position label, a cover ImageView and a name
 * label in its row, and unbinds them by nulling all three.
 */
package com.android.theme.xiu.ui.adapter;

import com.beizi.ad.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VideoListAdapter$HotWordsViewHolder_ViewBinding implements Unbinder {
  private VideoListAdapter.HotWordsViewHolder target;

  @UiThread
  public VideoListAdapter$HotWordsViewHolder_ViewBinding(VideoListAdapter.HotWordsViewHolder target,
      View source) {
    this.target = target;

    // Each call resolves its id only within source, so these views must be source itself or its
    // descendants.
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListAdapter.HotWordsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPosition = null;
    target.ivCover = null;
    target.tvName = null;
  }
}
