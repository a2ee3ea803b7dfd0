/*
 * Connects CategorySelectFragment to its inflated view. The constructor stores the grid and the
 * complete button in the fragment's fields and routes taps on the button to onViewClicked through
 * ButterKnife's debouncing listener. unbind clears those fields and the listener and drops the
 * fragment reference, and it may run only once.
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

public class CategorySelectFragment_ViewBinding implements Unbinder {
  private CategorySelectFragment target;

  private View viewComplete;

  @UiThread
  public CategorySelectFragment_ViewBinding(final CategorySelectFragment target, View source) {
    this.target = target;

    View view;
    target.mRvCategory = Utils.findRequiredViewAsType(source, R.id.rvCategory, "field 'mRvCategory'", RecyclerView.class);
    // The description string names the field and method in the error raised when tvComplete is
    // missing.
    view = Utils.findRequiredView(source, R.id.tvComplete, "field 'mTvComplete' and method 'onViewClicked'");
    target.mTvComplete = Utils.castView(view, R.id.tvComplete, "field 'mTvComplete'", TextView.class);
    viewComplete = view;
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
    CategorySelectFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCategory = null;
    target.mTvComplete = null;

    // Detaching the listener stops later taps from reaching a fragment whose views were cleared.
    viewComplete.setOnClickListener(null);
    viewComplete = null;
  }
}
