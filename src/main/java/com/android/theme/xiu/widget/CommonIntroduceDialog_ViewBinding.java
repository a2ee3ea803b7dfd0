/*
 * Butter Knife binding for CommonIntroduceDialog. It fills mIvImage and mTvIntroduce from the
 * inflated view and gives the image, the text and the close icon debounced listeners that all call
 * onViewClicked. Views with listeners are held so unbind can detach them; unbind also clears the
 * dialog's fields and refuses to run twice.
 */
package com.android.theme.xiu.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class CommonIntroduceDialog_ViewBinding implements Unbinder {
  private CommonIntroduceDialog target;

  private View imageView;

  private View introduceView;

  private View closeView;

  @UiThread
  public CommonIntroduceDialog_ViewBinding(CommonIntroduceDialog target, View source) {
    this.target = target;

    View view;
    // The image is both a bound field and a click target, so one lookup serves both roles before
    // the cast.
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'mIvImage' and method 'onViewClicked'");
    target.mIvImage = Utils.castView(view, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_introduce, "field 'mTvIntroduce' and method 'onViewClicked'");
    target.mTvIntroduce = Utils.castView(view, R.id.tv_introduce, "field 'mTvIntroduce'", TextView.class);
    introduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The close icon is looked up only for its click listener; the dialog has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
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
    CommonIntroduceDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the cleanup, so a repeat call throws at the check above.
    this.target = null;

    target.mIvImage = null;
    target.mTvIntroduce = null;

    imageView.setOnClickListener(null);
    imageView = null;
    introduceView.setOnClickListener(null);
    introduceView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
