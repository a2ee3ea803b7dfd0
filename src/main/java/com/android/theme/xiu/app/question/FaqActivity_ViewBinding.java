/*
 * Binds the tab scroll view into FaqActivity's field and routes clicks on the back image to
 * onViewClicked through a debounced listener. unbind may be called once; it clears the field and
 * removes that listener.
 */
package com.android.theme.xiu.app.question;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.theme.xiu.R;
import com.android.theme.xiu.widget.TabHorizontalScrollView;

public class FaqActivity_ViewBinding implements Unbinder {
  private FaqActivity target;

  private View backView;

  @UiThread
  public FaqActivity_ViewBinding(final FaqActivity target, View source) {
    this.target = target;

    target.mTabListView = Utils.findRequiredViewAsType(source, R.id.tab_list_view, "field 'mTabListView'", TabHorizontalScrollView.class);
    // The back image has no field in the activity, so this binding keeps the only reference that
    // unbind needs to remove the listener.
    View view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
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
    FaqActivity target = this.target;
    // Calling unbind a second time throws instead of clearing anything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabListView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
