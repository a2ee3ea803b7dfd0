/*
 * Fills the holder's three view fields by id when a row is created and sets them back to null on
 * unbind. The target is cleared first, so a second unbind throws IllegalStateException.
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

public class MoreFunctionAdapter$HomeFunctionHolder_ViewBinding implements Unbinder {
  private MoreFunctionAdapter.HomeFunctionHolder target;

  @UiThread
  public MoreFunctionAdapter$HomeFunctionHolder_ViewBinding(
      MoreFunctionAdapter.HomeFunctionHolder target, View source) {
    this.target = target;

    target.mIvImage = Utils.findRequiredViewAsType(source, 2131231558, "field 'mIvImage'", SimpleDraweeView.class);
    // The name view is looked up through the R class of the imported package instead of a literal
    // id.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvUse = Utils.findRequiredViewAsType(source, 2131233948, "field 'mTvUse'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreFunctionAdapter.HomeFunctionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImage = null;
    target.mTvName = null;
    target.mTvUse = null;
  }
}
