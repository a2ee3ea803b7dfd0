/*
 * ButterKnife binding that fills the description TextView and state ImageView of a
 * PermissionGuideDialogAdapter row holder from its item view, and clears both in unbind.
 */
package com.android.theme.xiu.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.theme.xiu.R;

public class PermissionGuideDialogAdapter$VideoViewHolder_ViewBinding implements Unbinder {
  private PermissionGuideDialogAdapter.VideoViewHolder target;

  @UiThread
  public PermissionGuideDialogAdapter$VideoViewHolder_ViewBinding(
      PermissionGuideDialogAdapter.VideoViewHolder target, View source) {
    this.target = target;

    // Throws if the row layout lacks either id or the found view has a different type.
    target.tvPermissitonDesc = Utils.findRequiredViewAsType(source, R.id.tv_permisson_desc, "field 'tvPermissitonDesc'", TextView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionGuideDialogAdapter.VideoViewHolder target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPermissitonDesc = null;
    target.ivState = null;
  }
}
