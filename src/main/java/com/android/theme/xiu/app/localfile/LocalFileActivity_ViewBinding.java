/*
 * Connects LocalFileActivity to its layout. The constructor assigns the tab view and routes
 * back-button clicks to onViewClick, and unbind clears both.
 */
package com.android.theme.xiu.app.localfile;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.theme.xiu.R;
import com.android.theme.xiu.widget.TabHorizontalScrollView;

public class LocalFileActivity_ViewBinding implements Unbinder {
  private LocalFileActivity target;

  private View backView;

  @UiThread
  public LocalFileActivity_ViewBinding(final LocalFileActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no tabView or it is not a TabHorizontalScrollView.
    target.mTabView = Utils.findRequiredViewAsType(source, R.id.tabView, "field 'mTabView'", TabHorizontalScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    backView = view;
    // Debouncing drops a click that arrives before the previous one has been handled on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalFileActivity target = this.target;
    // unbind may run only once; target is nulled so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
