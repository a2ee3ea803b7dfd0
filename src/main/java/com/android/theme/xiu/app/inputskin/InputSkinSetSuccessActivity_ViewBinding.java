/*
 * Connects InputSkinSetSuccessActivity to its layout. The constructor looks up the test field and
 * back button, failing if either is absent, and forwards back clicks to the activity's onClick;
 * unbind undoes all of it once.
 */
package com.android.theme.xiu.app.inputskin;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.theme.xiu.R;

public class InputSkinSetSuccessActivity_ViewBinding implements Unbinder {
  private InputSkinSetSuccessActivity target;

  private View backView;

  @UiThread
  public InputSkinSetSuccessActivity_ViewBinding(final InputSkinSetSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.mETSkinTest = Utils.findRequiredViewAsType(source, R.id.et_skin_test, "field 'mETSkinTest'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled on the main thread, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputSkinSetSuccessActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mETSkinTest = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
