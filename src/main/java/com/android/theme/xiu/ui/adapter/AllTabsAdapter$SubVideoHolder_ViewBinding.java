/*
 * ButterKnife binding for a tab row: the constructor finds the title text view and stores it in
 * the holder, and unbind clears it once.
 */
package com.android.theme.xiu.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class AllTabsAdapter$SubVideoHolder_ViewBinding implements Unbinder {
  private AllTabsAdapter.SubVideoHolder target;

  @UiThread
  public AllTabsAdapter$SubVideoHolder_ViewBinding(AllTabsAdapter.SubVideoHolder target,
      View source) {
    this.target = target;

    // Throws when the layout lacks this id or the view is not a TextView.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllTabsAdapter.SubVideoHolder target = this.target;
    // Unbinding twice throws, as the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
  }
}
