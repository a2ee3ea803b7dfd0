/*
 * Binds the permission dialog's tip text view and its close and action buttons to the dialog, and
 * releases them again in unbind.
 */
package com.android.theme.xiu.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbelix.xiu.R;

public class MainfestPermissionStorageDialog_ViewBinding implements Unbinder {
  private MainfestPermissionStorageDialog target;

  private View viewClose;

  private View viewAction;

  @UiThread
  public MainfestPermissionStorageDialog_ViewBinding(MainfestPermissionStorageDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when tv_tips is missing or is not a TextView, naming the field
    // in the message.
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewClose = view;
    // Both buttons call the same onViewClicked, which tells them apart by view id; the debouncing
    // listener drops a repeat click that arrives before the next frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_action, "method 'onViewClicked'");
    viewAction = view;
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
    MainfestPermissionStorageDialog target = this.target;
    // A second unbind is rejected with an exception rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTips = null;

    // Clearing the listeners means the button views no longer hold a reference to the dialog.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewAction.setOnClickListener(null);
    viewAction = null;
  }
}
