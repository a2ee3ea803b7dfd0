/*
 * A dialog type on `BaseDialog` whose layout, view, listener and data hooks each throw
 * `AbstractMethodError` when called. Its protected constructor passes null to the superclass.
 */
package com.android.theme.xiu.widget;

public class SetAgainDialog extends BaseDialog {

  protected int getLayoutId() {
    throw new AbstractMethodError();
  }

  protected void initViews() {
    throw new AbstractMethodError();
  }

  protected void initListeners() {
    throw new AbstractMethodError();
  }

  protected void initData() {
    throw new AbstractMethodError();
  }

  protected SetAgainDialog() {
    super(null);
  }
}
