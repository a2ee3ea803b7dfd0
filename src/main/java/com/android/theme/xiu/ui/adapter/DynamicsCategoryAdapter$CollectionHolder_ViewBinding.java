/*
 * Binds the icon and title views of a DynamicsCategoryAdapter.CollectionHolder and later releases
 * them. The constructor looks up both views under the given source view and stores them in the
 * holder; the lookup fails if either is absent or of the wrong type. unbind nulls both fields and
 * the stored target.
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

public class DynamicsCategoryAdapter$CollectionHolder_ViewBinding implements Unbinder {
  private DynamicsCategoryAdapter.CollectionHolder target;

  @UiThread
  public DynamicsCategoryAdapter$CollectionHolder_ViewBinding(DynamicsCategoryAdapter.CollectionHolder target,
      View source) {
    this.target = target;

    target.mIvCollectionIcon = Utils.findRequiredViewAsType(source, R.id.iv_collection_icon, "field 'mIvCollectionIcon'", SimpleDraweeView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicsCategoryAdapter.CollectionHolder target = this.target;
    // Clearing the target is what marks the binding as released, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCollectionIcon = null;
    target.mTvTitle = null;
  }
}
