/*
 * Binds the iv_waiting view from the given source into the activity's mIvWaiting field. A missing
 * view fails in findRequiredViewAsType. unbind clears the field and drops the target, so a second
 * unbind throws IllegalStateException.
 */
package com.android.theme.xiu.app.aidraw.wait;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.theme.xiu.R;

public class AiWaitingActivity_ViewBinding implements Unbinder {
  private AiWaitingActivity target;

  @UiThread
  public AiWaitingActivity_ViewBinding(AiWaitingActivity target, View source) {
    this.target = target;

    target.mIvWaiting = Utils.findRequiredViewAsType(source, R.id.iv_waiting, "field 'mIvWaiting'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AiWaitingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvWaiting = null;
  }
}
