/*
 * Binds SetMoreDialog's six views from the inflated source view and attaches debounced click
 * listeners that forward three ids to onViewClicked. unbind undoes both and can run only once,
 * since it clears target and throws on a second call.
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

public class SetMoreDialog_ViewBinding implements Unbinder {
  private SetMoreDialog target;

  /**
   * These three views are kept only so unbind can detach the click listeners attached to them.
   */
  private View viewGiveUp;

  private View viewDismiss;

  private View viewAction;

  @UiThread
  public SetMoreDialog_ViewBinding(SetMoreDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type. A layout
    // lacking any of these ids therefore fails at bind time, not later through a null field.
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.tvSet = Utils.findRequiredViewAsType(source, 2131233748, "field 'tvSet'", TextView.class);
    target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tvSuccess'", TextView.class);
    target.ivSuccess = Utils.findRequiredViewAsType(source, R.id.iv_success, "field 'ivSuccess'", ImageView.class);
    target.ivSet = Utils.findRequiredViewAsType(source, R.id.iv_set, "field 'ivSet'", ImageView.class);
    // tv_give_up is both a bound field and a click source, so it is looked up once and then cast,
    // rather than found twice.
    view = Utils.findRequiredView(source, R.id.tv_give_up, "field 'tvGiveUp' and method 'onViewClicked'");
    target.tvGiveUp = Utils.castView(view, R.id.tv_give_up, "field 'tvGiveUp'", TextView.class);
    viewGiveUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131232958, "method 'onViewClicked'");
    viewAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131231467, "method 'onViewClicked'");
    viewDismiss = view;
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
    SetMoreDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessage = null;
    target.tvSet = null;
    target.tvSuccess = null;
    target.ivSuccess = null;
    target.ivSet = null;
    target.tvGiveUp = null;

    // Removing the listeners drops the references that the anonymous listeners hold to the dialog.
    viewGiveUp.setOnClickListener(null);
    viewGiveUp = null;
    viewAction.setOnClickListener(null);
    viewAction = null;
    viewDismiss.setOnClickListener(null);
    viewDismiss = null;
  }
}
