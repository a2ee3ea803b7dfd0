/*
 * Wires the back button and the two shortcut tiles of the import screen to onViewClicked, and
 * detaches them on unbind.
 */
package com.android.theme.xiu.app.search.importvideo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.theme.xiu.R;

public class ImportVideoActivity_ViewBinding implements Unbinder {
  private ImportVideoActivity target;

  /**
   * These view references are kept only so that unbind can remove the listeners.
   */
  private View viewBack;

  private View viewDouyin;

  private View viewKuaishou;

  @UiThread
  public ImportVideoActivity_ViewBinding(final ImportVideoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, naming the bound method in its
    // message.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive in quick succession, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_douyin, "method 'onViewClicked'");
    viewDouyin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kuaishou, "method 'onViewClicked'");
    viewKuaishou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws. The target is cleared before the listeners are removed, and each
    // view reference is set to null after its listener is detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewDouyin.setOnClickListener(null);
    viewDouyin = null;
    viewKuaishou.setOnClickListener(null);
    viewKuaishou = null;
  }
}
