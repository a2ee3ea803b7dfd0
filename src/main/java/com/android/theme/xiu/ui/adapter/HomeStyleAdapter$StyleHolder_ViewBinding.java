/*
 * Wires a style list row's views into its holder. The constructor looks up each view by id in the
 * inflated row, checks its type and stores it in the matching holder field, and unbind clears
 * those fields again.
 */
package com.android.theme.xiu.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beizi.ad.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class HomeStyleAdapter$StyleHolder_ViewBinding implements Unbinder {
  private HomeStyleAdapter.StyleHolder target;

  @UiThread
  public HomeStyleAdapter$StyleHolder_ViewBinding(HomeStyleAdapter.StyleHolder target, View source)
      {
    this.target = target;

    // Each lookup throws, naming the field, if the row lacks the id or holds a view of another
    // type there, so the row layout must contain all five views.
    target.mSdvBg = Utils.findRequiredViewAsType(source, 2131233128, "field 'mSdvBg'", SimpleDraweeView.class);
    target.mSdvOrigin = Utils.findRequiredViewAsType(source, 2131233139, "field 'mSdvOrigin'", SimpleDraweeView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvMakeSame = Utils.findRequiredViewAsType(source, 2131233606, "field 'mTvMakeSame'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeStyleAdapter.StyleHolder target = this.target;
    // The binding can be cleared once; a second call finds target already null and throws instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSdvBg = null;
    target.mSdvOrigin = null;
    target.mTvDesc = null;
    target.mTvName = null;
    target.mTvMakeSame = null;
  }
}
