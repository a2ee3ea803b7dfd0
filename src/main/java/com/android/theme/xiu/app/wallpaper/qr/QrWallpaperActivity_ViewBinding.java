/*
 * Wires QrWallpaperActivity's views to its fields and its click handler through ButterKnife. The
 * constructor looks up each view in source by id and stores six of them in the activity's fields.
 * It sends clicks from five views to the same onViewClicked method, which has to tell them apart
 * by the clicked view. The views that carry a listener are also kept here so unbind can detach
 * them, and after unbind the activity's view fields are null.
 */
package com.android.theme.xiu.app.wallpaper.qr;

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

public class QrWallpaperActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind call is detected.
   */
  private QrWallpaperActivity target;

  /**
   * This field and the four below keep each view that was given a click listener so unbind can
   * clear it; each one holds the view looked up just before it is assigned.
   */
  private View viewSelectImage;

  private View viewBack;

  private View viewCustomName;

  private View viewDetailInfo;

  private View viewContactInfo;

  /**
   * Must run on the UI thread. A missing id or a view of the wrong type makes the Utils lookups
   * throw, and the quoted text names the field or method in the error message.
   */
  @UiThread
  public QrWallpaperActivity_ViewBinding(final QrWallpaperActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRlPreviewLayout = Utils.findRequiredViewAsType(source, R.id.rl_preview_layout, "field 'mRlPreviewLayout'", RelativeLayout.class);
    target.mLlSet = Utils.findRequiredViewAsType(source, R.id.ll_set, "field 'mLlSet'", LinearLayout.class);
    // tv_select_image is both a field and a click source, so it is found once as a plain View,
    // cast for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_select_image, "field 'mTvSelectImage' and method 'onViewClicked'");
    target.mTvSelectImage = Utils.castView(view, R.id.tv_select_image, "field 'mTvSelectImage'", TextView.class);
    viewSelectImage = view;
    // Each listener is debounced and passes the clicked view along, so onViewClicked must branch
    // on that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'mLlGroup'", LinearLayout.class);
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    // This view and the next three only route clicks; the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download, "method 'onViewClicked'");
    viewCustomName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_desktop, "method 'onViewClicked'");
    viewDetailInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_lock, "method 'onViewClicked'");
    viewContactInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Any override must call super so these bindings are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    QrWallpaperActivity target = this.target;
    // A second call fails here instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRlPreviewLayout = null;
    target.mLlSet = null;
    target.mTvSelectImage = null;
    target.mLlGroup = null;
    target.mIvBg = null;

    // Removing the listeners drops the anonymous classes' hold on the captured activity.
    viewSelectImage.setOnClickListener(null);
    viewSelectImage = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCustomName.setOnClickListener(null);
    viewCustomName = null;
    viewDetailInfo.setOnClickListener(null);
    viewDetailInfo = null;
    viewContactInfo.setOnClickListener(null);
    viewContactInfo = null;
  }
}
