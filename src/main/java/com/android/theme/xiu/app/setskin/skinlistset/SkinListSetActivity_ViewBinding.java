/*
 * Binds the views of a layout to a SkinListSetActivity. Seven views are assigned to the activity's
 * fields, and eleven views get click listeners that all call the activity's one onViewClicked
 * method with the clicked view. Construction must happen on the UI thread after inflation. Every
 * lookup is required, so any missing id or mismatched type aborts it with an exception. unbind
 * undoes both steps in one call and refuses a second call.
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

public class SkinListSetActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings have been released.
   */
  private SkinListSetActivity target;

  /**
   * The view fields hold click sources only so unbind can remove their listeners; several names
   * differ from the ids they hold, e.g. viewRlView1 holds mIvChange and viewImgBack holds
   * mIvReturn.
   */
  private View viewTvQq;

  private View viewTvWx;

  private View viewImgShare;

  private View viewRlView1;

  private View viewImgSave;

  private View viewRlViewPhone;

  private View viewImgBack;

  private View viewMImgShare;

  private View viewIvSetting;

  private View viewTvSearch;

  private View viewTvConfirm;

  @UiThread
  public SkinListSetActivity_ViewBinding(SkinListSetActivity target, View source) {
    this.target = target;

    // Field-only views are cast to the given type during lookup; a view of another type throws
    // with the quoted description.
    target.mRvSkin = Utils.findRequiredViewAsType(source, R.id.mRvSkin, "field 'mRvSkin'", RecyclerView.class);
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.mIvCover, "field 'mIvCover'", SimpleDraweeView.class);
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.mIvImage, "field 'mIvImage'", SimpleDraweeView.class);

    target.mSbSkin = Utils.findRequiredViewAsType(source, R.id.mSbSkin, "field 'mSbSkin'", SeekBar.class);
    // mTvWx and mTvQq are both fields and click sources, so each is looked up once, cast, and kept
    // for unbind.
    View view = Utils.findRequiredView(source, R.id.mTvWx, "field 'mTvWx' and method 'onViewClicked'");
    target.mTvWx = Utils.castView(view, R.id.mTvWx, "field 'mTvWx'", TextView.class);
    viewTvWx = view;
    // The debouncing listener drops a click that closely follows another, keeping a double tap
    // from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.mTvQq, "field 'mTvQq' and method 'onViewClicked'");
    target.mTvQq = Utils.castView(view, R.id.mTvQq, "field 'mTvQq'", TextView.class);
    viewTvQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });


    target.mTXCloudVideoView = Utils.findRequiredViewAsType(source, R.id.mTXCloudVideoView, "field 'mTXCloudVideoView'", TXCloudVideoView.class);

    // From here on the views are click-only and are not stored on the activity, so only this
    // binding holds them.
    view = Utils.findRequiredView(source, R.id.img_share, "method 'onViewClicked'");
    viewImgShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.mIvChange, "method 'onViewClicked'");
    viewRlView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.mIvMake, "method 'onViewClicked'");
    viewImgSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_rl_view_phone, "method 'onViewClicked'");
    viewRlViewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.mIvReturn, "method 'onViewClicked'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Every listener passes the clicked view to the same onViewClicked, so that view is the only
    // thing identifying which control fired.
    view = Utils.findRequiredView(source, R.id.m_img_share, "method 'onViewClicked'");
    viewMImgShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIvSetting, "method 'onViewClicked'");
    viewIvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvSearch, "method 'onViewClicked'");
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvConfirm, "method 'onViewClicked'");
    viewTvConfirm = view;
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
    SkinListSetActivity target = this.target;
    // Nulling target before any other work makes a second unbind throw here instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets the views be collected if the activity outlives the
    // layout.
    target.mRvSkin = null;
    target.mIvCover = null;
    target.mIvImage = null;

    target.mSbSkin = null;
    target.mTvWx = null;
    target.mTvQq = null;
    target.mTXCloudVideoView = null;

    // Each stored click view is non-null here because the constructor sets all eleven or throws;
    // removing the listener drops its reference to the activity.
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
    viewMImgShare.setOnClickListener(null);
    viewMImgShare = null;
    viewIvSetting.setOnClickListener(null);
    viewIvSetting = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
