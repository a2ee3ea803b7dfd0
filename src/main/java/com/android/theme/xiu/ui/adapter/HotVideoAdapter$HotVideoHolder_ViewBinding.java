/*
 * Binds the five views of a HotVideoAdapter.HotVideoHolder from a row view and clears them again
 * on unbind. The constructor looks each id up in source and assigns it to the holder's field,
 * failing if a view is missing or of the wrong type; unbind nulls the fields and drops the target,
 * so a second call throws.
 */
package com.android.theme.xiu.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class HotVideoAdapter$HotVideoHolder_ViewBinding implements Unbinder {
  private HotVideoAdapter.HotVideoHolder target;

  @UiThread
  public HotVideoAdapter$HotVideoHolder_ViewBinding(HotVideoAdapter.HotVideoHolder target,
      View source) {
    this.target = target;

    target.mPositionTv = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mPositionTv'", TextView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSet = Utils.findRequiredViewAsType(source, 2131233748, "field 'mTvSet'", TextView.class);
    target.mLlHot = Utils.findRequiredViewAsType(source, 2131232497, "field 'mLlHot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotVideoAdapter.HotVideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPositionTv = null;
    target.mIvIcon = null;
    target.mTvTitle = null;
    target.mTvSet = null;
    target.mLlHot = null;
  }
}
