/*
 * The constructor requires a FrameLayout under the layout_ad_container id and fails if it is
 * absent or of another type. It then executes throw null, so it never returns normally; unbind
 * always throws.
 */
package com.android.theme.xiu.widget;

import com.beizi.ad.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ExitAdDialog_ViewBinding implements Unbinder {
  @UiThread
  public ExitAdDialog_ViewBinding(ExitAdDialog dialog, View view) {
    FrameLayout layout = Utils.findRequiredViewAsType(view, R.id.layout_ad_container, "field 'mLayoutAdContainer'",
        FrameLayout.class);
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
