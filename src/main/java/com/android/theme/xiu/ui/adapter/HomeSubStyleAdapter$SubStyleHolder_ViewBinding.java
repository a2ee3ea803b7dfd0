/*
 * Connects a sub-style row's views to its holder. The constructor finds the icon, the selection
 * mark and the name text by id in the row view, type-checks each and stores it, and unbind nulls
 * them out once.
 */
package com.android.theme.xiu.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

public class HomeSubStyleAdapter$SubStyleHolder_ViewBinding implements Unbinder {
  private HomeSubStyleAdapter.SubStyleHolder target;

  @UiThread
  public HomeSubStyleAdapter$SubStyleHolder_ViewBinding(HomeSubStyleAdapter.SubStyleHolder target,
      View source) {
    this.target = target;

    // A missing id or a mismatched view type throws here, so the row layout must provide all three
    // views.
    target.mIvSubStyle = Utils.findRequiredViewAsType(source, 2131231701, "field 'mIvSubStyle'", SimpleDraweeView.class);
    target.mIvSubStyleSelect = Utils.findRequiredViewAsType(source, 2131231702, "field 'mIvSubStyleSelect'", ImageView.class);
    target.mTvSubStyleName = Utils.findRequiredViewAsType(source, 2131233798, "field 'mTvSubStyleName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSubStyleAdapter.SubStyleHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSubStyle = null;
    target.mIvSubStyleSelect = null;
    target.mTvSubStyleName = null;
  }
}
