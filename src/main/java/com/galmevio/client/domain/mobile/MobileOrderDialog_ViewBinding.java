/*
 * Binds MobileOrderDialog's mBridgeWebView from the given source view, failing when that view is
 * absent, and clears the field on unbind. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.galmevio.client.domain.mobile;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;

public class MobileOrderDialog_ViewBinding implements Unbinder {
  private MobileOrderDialog target;

  @UiThread
  public MobileOrderDialog_ViewBinding(MobileOrderDialog target, View source) {
    this.target = target;

    target.mBridgeWebView = Utils.findRequiredViewAsType(source, 2131234097, "field 'mBridgeWebView'", BridgeWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MobileOrderDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBridgeWebView = null;
  }
}
