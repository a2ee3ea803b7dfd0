/*
 * A dialog that also acts as an animation listener. Its layout lookup, setup hooks and all four
 * animation callbacks throw AbstractMethodError. Its only constructor is protected and passes null
 * to BaseDialog.
 */
package com.android.theme.xiu.widget;

import android.animation.Animator;

public class OpenVipSuccessDialog extends BaseDialog implements Animator.AnimatorListener {

    @Override
    protected int getLayoutId() {
        throw new AbstractMethodError();
    }

    @Override
    protected void initViews() {
        throw new AbstractMethodError();
    }

    @Override
    protected void initListeners() {
        throw new AbstractMethodError();
    }

    @Override
    protected void initData() {
        throw new AbstractMethodError();
    }

    @Override
    public void onAnimationStart(Animator animation) {
        throw new AbstractMethodError();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        throw new AbstractMethodError();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        throw new AbstractMethodError();
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        throw new AbstractMethodError();
    }

    /**
     * Protected, so only subclasses or code in the same package can create one.
     */
    protected OpenVipSuccessDialog() {
        super(null);
    }
}
