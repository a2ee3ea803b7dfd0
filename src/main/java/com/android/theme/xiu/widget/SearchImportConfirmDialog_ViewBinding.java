/*
 * Binding for `SearchImportConfirmDialog`. The constructor looks up the required `tv_url` view,
 * which throws if it is missing, then always throws `NullPointerException` through `throw null`.
 * `unbind()` always throws `IllegalStateException`.
 */
package com.android.theme.xiu.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelix.xiu.R;

public class SearchImportConfirmDialog_ViewBinding implements Unbinder {
  @UiThread
  public SearchImportConfirmDialog_ViewBinding(SearchImportConfirmDialog target,
      View source) {
    TextView tvUrl = Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'mTvUrl'", TextView.class);
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
