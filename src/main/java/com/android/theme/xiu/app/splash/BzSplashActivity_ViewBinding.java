/*
 * Looks up the loading text and progress bar in a given view and assigns them to a
 * BzSplashActivity's fields. unbind clears those fields and the stored target.
 */
package com.android.theme.xiu.app.splash;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.theme.xiu.R;

/**
 * <pre>
 *     desc: 启动页
 * </pre>
 */
public class BzSplashActivity_ViewBinding implements Unbinder {
    @UiThread
    public BzSplashActivity_ViewBinding(BzSplashActivity target, View source) {
        this.target = target;
        // Both lookups are required, so a layout missing either id fails here instead of leaving a
        // null field.
        target.mTvLoadingText = Utils.findRequiredViewAsType(source, R.id.tv_loading_text,
                "field 'mTvLoadingText'", TextView.class);
        target.mProgressBarLoading = Utils.findRequiredViewAsType(source, R.id.loading_progress_bar,
                "field 'mProgressBarLoading'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BzSplashActivity target = this.target;
        // A second unbind throws, because the first one nulls the stored target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mTvLoadingText = null;
        target.mProgressBarLoading = null;
    }

    private BzSplashActivity target;
}
