/*
 * Binds views from an inflated SelectPetActivity layout into the activity's fields and wires three
 * clickable views to its onViewClick. The constructor looks up each required view by id and fails
 * if a view is absent or has the wrong type. It keeps the clickable views so that unbind can
 * detach their listeners. unbind undoes every step and works once; a second call throws.
 */
package com.android.theme.xiu.app.pet;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.android.theme.xiu.R;

public class SelectPetActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private SelectPetActivity target;

  private View closeView;

  private View confirmView;

  private View settingView;

  @UiThread
  public SelectPetActivity_ViewBinding(final SelectPetActivity target, View source) {
    this.target = target;

    View view;
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivPet = Utils.findRequiredViewAsType(source, R.id.iv_pet, "field 'ivPet'", ImageView.class);
    // The settings view is both stored on the activity and clickable, so it is fetched as a plain
    // View first and then cast to ImageView.
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClick'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    settingView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches onViewClick
    // once. All three views call the same handler, which receives the view that was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.rv_select_pet = Utils.findRequiredViewAsType(source, R.id.rv_select_pet, "field 'rv_select_pet'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // The close and theme views are not stored on the activity; only this binding holds them, so
    // that unbind can reach them.
    view = Utils.findRequiredView(source, R.id.iv_close_temp, "method 'onViewClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_theme, "method 'onViewClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that a second unbind fails on the check above.
    this.target = null;

    target.ivBg = null;
    target.ivPet = null;
    target.ivSetting = null;
    target.rv_select_pet = null;
    target.mRefreshLayout = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    settingView.setOnClickListener(null);
    settingView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
