/*
 * Binds CategoryListActivity's title view and sends clicks on the back view to its onViewClicked.
 * unbind reverses both and fails if it is called twice.
 */
package com.android.theme.xiu.app.category.list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class CategoryListActivity_ViewBinding implements Unbinder {
  private CategoryListActivity target;

  /**
   * Held only so unbind can detach the listener, because the activity keeps no field for the back
   * view.
   */
  private View backView;

  @UiThread
  public CategoryListActivity_ViewBinding(final CategoryListActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the id is missing or the view is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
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
    CategoryListActivity target = this.target;
    // target is nulled on the first unbind, so a repeat call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
