/*
 * Binds the activity's title, edit, delete and back views by id and sends clicks on the last three
 * to onViewClicked. The constructor assigns the fields and keeps each clickable view so unbind can
 * remove its listener later. Clicks go through ButterKnife's DebouncingOnClickListener, which
 * filters rapid repeat clicks.
 */
package com.android.theme.xiu.app.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class HistoryVideoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private HistoryVideoActivity activity;

  private View editView;

  private View deleteView;

  private View backView;

  @UiThread
  public HistoryVideoActivity_ViewBinding(final HistoryVideoActivity target, View source) {
    this.activity = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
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
    HistoryVideoActivity target = this.activity;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // These fields become null here, which is why the activity's show and hide methods check for
    // null.
    target.tvTitle = null;
    target.tvEdit = null;
    target.tvDelete = null;
    target.ivBack = null;

    // Removing the listeners stops the views from keeping references to the activity.
    editView.setOnClickListener(null);
    editView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
