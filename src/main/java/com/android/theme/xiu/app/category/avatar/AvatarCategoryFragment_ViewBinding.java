/*
 * Binds the avatar category fragment's grid, default layout, empty layout and empty-message text
 * from an inflated view tree, and clears them again on unbind. Each lookup fails if its view is
 * absent or of the wrong type. unbind throws if it is called after the bindings were already
 * cleared.
 */
package com.android.theme.xiu.app.category.avatar;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class AvatarCategoryFragment_ViewBinding implements Unbinder {

  private AvatarCategoryFragment target;

  @UiThread
  public AvatarCategoryFragment_ViewBinding(AvatarCategoryFragment target, View source) {
    this.target = target;

    target.rvAvatar = Utils.findRequiredViewAsType(source, R.id.rv_avatar, "field 'rvAvatar'", RecyclerView.class);
    target.llDefault = Utils.findRequiredViewAsType(source, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AvatarCategoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the check above.
    this.target = null;

    target.rvAvatar = null;
    target.llDefault = null;
    target.llEmpty = null;
    target.tvEmpty = null;
  }
}
