/*
 * Binds the icon and title views of a FoundCollectionAdapter.CollectionHolder and later releases
 * them. The constructor looks up both under the source view and fails if either is absent or of
 * another type. unbind nulls both fields and the target reference.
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

public class FoundCollectionAdapter$CollectionHolder_ViewBinding implements Unbinder {
  private FoundCollectionAdapter.CollectionHolder target;

  @UiThread
  public FoundCollectionAdapter$CollectionHolder_ViewBinding(
      FoundCollectionAdapter.CollectionHolder target, View source) {
    this.target = target;

    target.mIvCollectionIcon = Utils.findRequiredViewAsType(source, R.id.iv_collection_icon, "field 'mIvCollectionIcon'", SimpleDraweeView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoundCollectionAdapter.CollectionHolder target = this.target;
    // A cleared target shows that unbind already ran, so this call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCollectionIcon = null;
    target.mTvTitle = null;
  }
}
