/*
 * ButterKnife binding for a style row: the constructor finds the title text and the image in the
 * row view and writes them into the holder's fields, and unbind clears those fields once.
 */
package com.android.theme.xiu.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class AllStyleAdapter$StyleHolder_ViewBinding implements Unbinder {
  private AllStyleAdapter.StyleHolder target;

  @UiThread
  public AllStyleAdapter$StyleHolder_ViewBinding(AllStyleAdapter.StyleHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvImage = Utils.findRequiredViewAsType(source, 2131231558, "field 'mIvImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllStyleAdapter.StyleHolder target = this.target;
    // A second unbind throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvImage = null;
  }
}
