/*
 * ButterKnife binding that fills the eight view fields of PanomaraPlayWidget from a source view
 * and nulls them in unbind. It attaches no click listeners; the widget sets those itself in
 * setClickListeners. Ids resolve against the same R class the widget imports, so the two must
 * agree on the layout.
 */
package com.android.theme.xiu.widget;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beizi.ad.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elbelix.xiu.wallpaper.parallax.SetWallpaperSurfaceView;

public class PanomaraPlayWidget_ViewBinding implements Unbinder {
  private PanomaraPlayWidget target;

  @UiThread
  public PanomaraPlayWidget_ViewBinding(PanomaraPlayWidget target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class, so a finished
    // constructor leaves no field unbound.
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", SimpleDraweeView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mBtnSetSWallpaper = Utils.findRequiredViewAsType(source, R.id.btn_set_swallpaper, "field 'mBtnSetSWallpaper'", TextView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageButton.class);
    target.mTvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'mTvClose'", TextView.class);
    target.mLayoutOperation = Utils.findRequiredViewAsType(source, R.id.layout_operation, "field 'mLayoutOperation'", RelativeLayout.class);
    target.mLayoutBottomMenu = Utils.findRequiredViewAsType(source, R.id.layout_bottom_menu, "field 'mLayoutBottomMenu'", ConstraintLayout.class);
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'mSurfaceView'", SetWallpaperSurfaceView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PanomaraPlayWidget target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCover = null;
    target.mTvTitle = null;
    target.mBtnSetSWallpaper = null;
    target.mIvBack = null;
    target.mTvClose = null;
    target.mLayoutOperation = null;
    target.mLayoutBottomMenu = null;
    target.mSurfaceView = null;
  }
}
