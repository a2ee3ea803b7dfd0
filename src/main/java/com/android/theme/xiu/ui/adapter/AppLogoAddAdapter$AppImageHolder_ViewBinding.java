/*
 * ButterKnife binding for an app-icon row: the constructor finds the installed-app image, the
 * replacement logo image and both name labels in the row view and stores them in the holder;
 * unbind clears all four fields once.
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

public class AppLogoAddAdapter$AppImageHolder_ViewBinding implements Unbinder {
  private AppLogoAddAdapter.AppImageHolder target;

  @UiThread
  public AppLogoAddAdapter$AppImageHolder_ViewBinding(AppLogoAddAdapter.AppImageHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so the row layout must
    // contain all four views.
    target.mIvApp = Utils.findRequiredViewAsType(source, 2131231427, "field 'mIvApp'", ImageView.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, 2131231472, "field 'mIvLogo'", ImageView.class);
    target.mTvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'mTvAppName'", TextView.class);
    target.mTvChangeName = Utils.findRequiredViewAsType(source, 2131233440, "field 'mTvChangeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppLogoAddAdapter.AppImageHolder target = this.target;
    // Calling unbind again throws, because the first call dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvApp = null;
    target.mIvLogo = null;
    target.mTvAppName = null;
    target.mTvChangeName = null;
  }
}
