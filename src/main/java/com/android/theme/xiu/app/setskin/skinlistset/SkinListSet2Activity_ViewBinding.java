/*
 * Looks up the activity's views in a layout root by resource id, assigns seven of them to the
 * activity's fields, and routes clicks from seven views to the activity's single onViewClicked
 * handler. That handler receives only the clicked view, so the view is all it has to tell the
 * sources apart. The constructor must run on the UI thread after the layout is inflated. Every
 * lookup is required, so a missing id or a wrong view type fails construction, and unbind reverses
 * the work and can run only once per instance.
 */
package com.android.theme.xiu.app.setskin.skinlistset;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.theme.xiu.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class SkinListSet2Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as already released.
   */
  private SkinListSet2Activity target;

  /**
   * Each view field keeps a clicked view only so unbind can detach its listener; the field names
   * need not match the ids they hold, e.g. viewImgShare holds tv_saerch.
   */
  private View viewTvQq;

  private View viewTvWx;

  private View viewImgShare;

  private View viewRlView1;

  private View viewImgSave;

  private View viewRlViewPhone;

  private View viewImgBack;

  @UiThread
  public SkinListSet2Activity_ViewBinding(SkinListSet2Activity target, View source) {
    this.target = target;

    View view;
    // The quoted description only appears in the exception Butter Knife raises when the id is
    // absent or the view is of another type.
    target.mRvSkin = Utils.findRequiredViewAsType(source, R.id.rv_skin, "field 'mRvSkin'", RecyclerView.class);
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", SimpleDraweeView.class);
    target.mSbSkin = Utils.findRequiredViewAsType(source, R.id.sb_skin, "field 'mSbSkin'", SeekBar.class);

    // This view is both a field and a click source, so it is found once and then cast rather than
    // looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_wx, "field 'mTvWx' and method 'onViewClicked'");
    target.mTvWx = Utils.castView(view, R.id.tv_wx, "field 'mTvWx'", TextView.class);
    viewTvWx = view;
    // A debouncing listener drops a click that closely follows another, so a double tap does not
    // run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_qq, "field 'mTvQq' and method 'onViewClicked'");
    target.mTvQq = Utils.castView(view, R.id.tv_qq, "field 'mTvQq'", TextView.class);
    viewTvQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });


    target.mTXCloudVideoView = Utils.findRequiredViewAsType(source, R.id.tx_cloud_video_view, "field 'mTXCloudVideoView'", TXCloudVideoView.class);
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", SimpleDraweeView.class);

    // Views bound for clicks only are not stored on the activity; only this binding keeps them.
    view = Utils.findRequiredView(source, R.id.tv_saerch, "method 'onViewClicked'");
    viewImgShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_refresh_data, "method 'onViewClicked'");
    viewRlView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_set_header_skin, "method 'onViewClicked'");
    viewImgSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_skin, "method 'onViewClicked'");
    viewRlViewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

  }

  @Override
  @CallSuper
  public void unbind() {
    SkinListSet2Activity target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets the views be collected even if the activity outlives its
    // layout.
    target.mRvSkin = null;
    target.mIvCover = null;
    target.mSbSkin = null;
    target.mTvWx = null;
    target.mTvQq = null;
    target.mTXCloudVideoView = null;
    target.mIvImage = null;

    // Detaching each listener drops the anonymous listener's reference to the activity; every
    // stored view is non-null here because the constructor sets all seven or throws.
    viewTvWx.setOnClickListener(null);
    viewTvWx = null;
    viewTvQq.setOnClickListener(null);
    viewTvQq = null;
    viewImgShare.setOnClickListener(null);
    viewImgShare = null;
    viewRlView1.setOnClickListener(null);
    viewRlView1 = null;
    viewImgSave.setOnClickListener(null);
    viewImgSave = null;
    viewRlViewPhone.setOnClickListener(null);
    viewRlViewPhone = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
