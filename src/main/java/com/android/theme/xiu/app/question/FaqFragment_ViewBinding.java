/*
 * Looks up the progress bar and web view by id in the fragment's layout and stores them in
 * FaqFragment's fields. unbind may be called once and sets both fields back to null. The
 * fragment's chrome client checks mProgressBar for null, which covers callbacks that arrive after
 * unbind.
 */
package com.android.theme.xiu.app.question;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.theme.xiu.R;
import com.galmevio.base.core.ui.view.CustomX5WebView;

public class FaqFragment_ViewBinding implements Unbinder {
  private FaqFragment target;

  @UiThread
  public FaqFragment_ViewBinding(FaqFragment target, View source) {
    this.target = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progess_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", CustomX5WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaqFragment target = this.target;
    // A repeated unbind throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mWebView = null;
  }
}
