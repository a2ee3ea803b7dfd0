/*
 * Binds the wallpaper editing screen's views to fields of a CpWallpaperActivity and sends clicks
 * on five views to its onViewClicked method. The constructor finds each view by id inside the
 * source view, casts it to the field's type and stores it on the target. It also keeps the five
 * click views here so unbind can detach their listeners. unbind must run once after construction:
 * it clears the target's view fields and listeners, and a second call throws. Every listener calls
 * the same target method, so onViewClicked has to tell the views apart by id.
 */
package com.android.theme.xiu.app.wallpaper.cp;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class CpWallpaperActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private CpWallpaperActivity target;

  private View viewSelectImage;

  private View viewBack;

  private View viewShare;

  private View viewSave;

  private View viewSet;

  @UiThread
  public CpWallpaperActivity_ViewBinding(final CpWallpaperActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is not found in source or the view has a
    // different type, and the quoted text names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRlPreviewLayout = Utils.findRequiredViewAsType(source, R.id.rl_preview_layout, "field 'mRlPreviewLayout'", RelativeLayout.class);
    target.mLlSet = Utils.findRequiredViewAsType(source, R.id.ll_setting_cp, "field 'mLlSet'", LinearLayout.class);
    // This view is both a field and a click source, so it is found once, then cast for the field
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_select_image, "field 'mTvSelectImage' and method 'onViewClicked'");
    target.mTvSelectImage = Utils.castView(view, R.id.tv_select_image, "field 'mTvSelectImage'", TextView.class);
    viewSelectImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'mLlGroup'", LinearLayout.class);
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view with id tv_set_wallpaper is stored in viewShare, and unbind detaches its listener
    // through that name.
    view = Utils.findRequiredView(source, R.id.tv_set_wallpaper, "method 'onViewClicked'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set, "method 'onViewClicked'");
    viewSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CpWallpaperActivity target = this.target;
    // A second unbind finds the target already null and throws here, before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRlPreviewLayout = null;
    target.mLlSet = null;
    target.mTvSelectImage = null;
    target.mLlGroup = null;
    target.mIvBg = null;

    viewSelectImage.setOnClickListener(null);
    viewSelectImage = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewSet.setOnClickListener(null);
    viewSet = null;
  }
}
