/*
 * Connects CategorySelectActivity to its layout. The constructor looks up the grid and the
 * complete button by id and stores them in the activity's fields. It routes taps on the complete
 * button and on the close icon to onViewClicked through ButterKnife's debouncing listener. unbind
 * undoes all of this and drops the activity reference, and it may run only once.
 */
package com.android.theme.xiu.app.account.personal;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.theme.xiu.R;

public class CategorySelectActivity_ViewBinding implements Unbinder {
  private CategorySelectActivity target;

  private View viewClose;

  private View viewComplete;

  @UiThread
  public CategorySelectActivity_ViewBinding(final CategorySelectActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field or method in the error raised when the id is missing
    // from source.
    target.mRvCategory = Utils.findRequiredViewAsType(source, R.id.rvCategory, "field 'mRvCategory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvComplete, "field 'mTvComplete' and method 'onViewClicked'");
    target.mTvComplete = Utils.castView(view, R.id.tvComplete, "field 'mTvComplete'", TextView.class);
    // Both clickable views are kept so that unbind can detach their listeners.
    viewComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onViewClicked'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CategorySelectActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCategory = null;
    // Clearing the fields stops the activity from holding views after unbinding.
    target.mTvComplete = null;

    viewComplete.setOnClickListener(null);
    viewComplete = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
