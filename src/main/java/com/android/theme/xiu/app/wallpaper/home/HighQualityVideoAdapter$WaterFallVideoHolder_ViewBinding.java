/*
 * Binds the video holder's three views by resource id and releases them again on unbind. The
 * constructor must run with the inflated item view, and unbind may run only once.
 */
package com.android.theme.xiu.app.wallpaper.home;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.theme.xiu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class HighQualityVideoAdapter$WaterFallVideoHolder_ViewBinding implements Unbinder {
  private HighQualityVideoAdapter.WaterFallVideoHolder target;

  @UiThread
  public HighQualityVideoAdapter$WaterFallVideoHolder_ViewBinding(
      HighQualityVideoAdapter.WaterFallVideoHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the item layout or the view is not of the given
    // class, so a layout change fails at holder creation rather than on bind.
    target.mIvCategoryIcon = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'mIvCategoryIcon'", SimpleDraweeView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", RelativeLayout.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.cv_container, "field 'mCardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HighQualityVideoAdapter.WaterFallVideoHolder target = this.target;
    // A second unbind throws here because target was already cleared to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to views that RecyclerView may recycle or
    // discard.
    target.mIvCategoryIcon = null;
    target.constraintLayout = null;
    target.mCardView = null;
  }
}
