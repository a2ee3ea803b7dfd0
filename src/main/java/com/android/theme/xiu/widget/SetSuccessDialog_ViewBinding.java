/*
 * Binds SetSuccessDialog's title, message and button views from the inflated source view, and
 * sends debounced clicks on tv_i_know to onViewClicked. unbind clears the fields and that
 * listener, and throws if it is called twice.
 */
package com.android.theme.xiu.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class SetSuccessDialog_ViewBinding implements Unbinder {
  private SetSuccessDialog target;

  private View viewIKnow;

  @UiThread
  public SetSuccessDialog_ViewBinding(SetSuccessDialog target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
    // tv_i_know is found once and then cast, because it serves both as the mTvIKnow field and as
    // the click source.
    view = Utils.findRequiredView(source, R.id.tv_i_know, "field 'mTvIKnow' and method 'onViewClicked'");
    target.mTvIKnow = Utils.castView(view, R.id.tv_i_know, "field 'mTvIKnow'", TextView.class);
    viewIKnow = view;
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
    SetSuccessDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvMessage = null;
    target.mTvIKnow = null;

    // Detaching the listener drops the anonymous class's reference to the dialog.
    viewIKnow.setOnClickListener(null);
    viewIKnow = null;
  }
}
