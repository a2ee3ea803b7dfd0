/*
 * Binds a VideoListAdapter.PyqViewHolder to a SimpleDraweeView cover and a name TextView within
 * its row, and nulls both on unbind.
 */
package com.android.theme.xiu.ui.adapter;

import com.beizi.ad.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

public class VideoListAdapter$PyqViewHolder_ViewBinding implements Unbinder {
  private VideoListAdapter.PyqViewHolder target;

  @UiThread
  public VideoListAdapter$PyqViewHolder_ViewBinding(VideoListAdapter.PyqViewHolder target,
      View source) {
    this.target = target;

    // The cover is looked up by the same integer id that the input-skin holder uses for its cover.
    target.ivVideoCover = Utils.findRequiredViewAsType(source, 2131231558, "field 'ivVideoCover'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies and then clears target, so a repeated call throws rather than nulling the fields
    // twice.
    VideoListAdapter.PyqViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVideoCover = null;
    target.tvName = null;
  }
}
