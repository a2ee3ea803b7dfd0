/*
 * Assigns the dialog's mLayoutAdContainer from the view with id layout_ad_container in the source
 * hierarchy.
 */
package com.android.theme.xiu.widget;

import com.beizi.ad.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class InteractionAdDialog_ViewBinding implements Unbinder {
  @UiThread
  public InteractionAdDialog_ViewBinding(InteractionAdDialog target, View source) {
    // Throws IllegalStateException if layout_ad_container is missing or is not a FrameLayout; the
    // quoted text only labels the field in that message.
    target.mLayoutAdContainer = Utils.findRequiredViewAsType(source, R.id.layout_ad_container, "field 'mLayoutAdContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
