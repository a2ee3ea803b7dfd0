/*
 * Connects a HomeCreateHolder to its row view. The constructor looks up five views by ID and
 * stores them in the holder's fields, and unbind sets those fields back to null.
 */
package com.android.theme.xiu.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.theme.xiu.R;
import com.android.theme.xiu.widget.image.CircleImageView;

public class HomeCreateAdapter$HomeCreateHolder_ViewBinding implements Unbinder {
  private HomeCreateAdapter.HomeCreateHolder target;

  @UiThread
  public HomeCreateAdapter$HomeCreateHolder_ViewBinding(HomeCreateAdapter.HomeCreateHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the ID is absent from the layout or the view has another type.
    // The quoted text names the field in that error.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'mTvDes'", TextView.class);
    target.mRvProduction = Utils.findRequiredViewAsType(source, R.id.rv_production, "field 'mRvProduction'", RecyclerView.class);
    target.mTvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'mTvDownload'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCreateAdapter.HomeCreateHolder target = this.target;
    // Unbinding works only once: a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvDes = null;
    target.mRvProduction = null;
    target.mTvDownload = null;
  }
}
