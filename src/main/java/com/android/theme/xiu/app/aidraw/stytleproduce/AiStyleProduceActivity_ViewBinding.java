/*
 * Binds the activity's views: the constructor looks up the preview image and the back,
 * photo-select and submit views, and routes their clicks through debouncing listeners to
 * target.onClick. unbind reverses this. A second unbind throws because the target is already null.
 */
package com.android.theme.xiu.app.aidraw.stytleproduce;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.theme.xiu.R;

public class AiStyleProduceActivity_ViewBinding implements Unbinder {
  private AiStyleProduceActivity target;

  /**
   * Each clickable view is kept so unbind can detach its listener.
   */
  private View viewBack;

  private View viewPhotoSelect;

  private View viewSubmit;

  @UiThread
  public AiStyleProduceActivity_ViewBinding(final AiStyleProduceActivity target, View source) {
    this.target = target;

    View view;
    target.mIvImagePreview = Utils.findRequiredViewAsType(source, R.id.iv_image_preview, "field 'mIvImagePreview'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_select, "method 'onClick'");
    viewPhotoSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AiStyleProduceActivity target = this.target;
    // Guards against unbinding twice; the target is cleared before the views are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImagePreview = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewPhotoSelect.setOnClickListener(null);
    viewPhotoSelect = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
