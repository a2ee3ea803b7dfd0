/*
 * Fills the cover image, container layout and card view fields of a
 * SkinListSetAdapter.WaterFallVideoHolder from the source view, and nulls them on unbind. Each
 * lookup fails if the view is absent or has another type, and the error names the field. unbind
 * may run only once: it clears the target, and any further call throws IllegalStateException.
 */
package com.android.theme.xiu.ui.adapter;

import com.beizi.ad.R;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

public class SkinListSetAdapter$WaterFallVideoHolder_ViewBinding implements Unbinder {
  private SkinListSetAdapter.WaterFallVideoHolder target;

  @UiThread
  public SkinListSetAdapter$WaterFallVideoHolder_ViewBinding(
      SkinListSetAdapter.WaterFallVideoHolder target, View source) {
    this.target = target;

    target.mIvCategoryIcon = Utils.findRequiredViewAsType(source, R.id.iv_category_icon, "field 'mIvCategoryIcon'", SimpleDraweeView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, 2131232557, "field 'linearLayout'", LinearLayout.class);
    target.mCardView = Utils.findRequiredViewAsType(source, 2131231144, "field 'mCardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkinListSetAdapter.WaterFallVideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above catches a repeat call.
    this.target = null;

    target.mIvCategoryIcon = null;
    target.linearLayout = null;
    target.mCardView = null;
  }
}
