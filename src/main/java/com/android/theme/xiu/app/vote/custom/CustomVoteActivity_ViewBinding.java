/*
 * Connects CustomVoteActivity to its layout: finds the feedback EditText and the back and send
 * views in the source view, and routes both clicks to onViewClick. unbind reverses this and may
 * run only once.
 */
package com.android.theme.xiu.app.vote.custom;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.theme.xiu.R;

public class CustomVoteActivity_ViewBinding implements Unbinder {
  private CustomVoteActivity target;

  private View backView;

  private View sendView;

  @UiThread
  public CustomVoteActivity_ViewBinding(final CustomVoteActivity target, View source) {
    this.target = target;

    View view;
    // findRequired* throws if the id is missing from the layout, so a layout mismatch fails at
    // bind time.
    target.mETextFeedbackContent = Utils.findRequiredViewAsType(source, R.id.etext_feedback_content, "field 'mETextFeedbackContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    backView = view;
    // The debouncing listener suppresses rapid repeat taps before forwarding to onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvsend, "method 'onViewClick'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomVoteActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mETextFeedbackContent = null;

    backView.setOnClickListener(null);
    backView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
