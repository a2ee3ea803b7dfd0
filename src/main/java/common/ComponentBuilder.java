package common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Builds a dialog from what a subclass describes: its content view, theme, window gravity, size,
 * animation and whether it can be cancelled. The dialog is built on the first show and kept, so
 * later shows reuse the same content view.
 */
public abstract class ComponentBuilder {

    private final Activity activity;
    private Dialog dialog;

    public ComponentBuilder(Activity activity) {
        this.activity = activity;
    }

    public abstract View getContentView();

    public abstract int getThemeResId();

    public abstract int getGravity();

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract int getAnimationStyle();

    public abstract boolean isCancelable();

    public Context getContext() {
        return activity;
    }

    public Activity getActivityContext() {
        return activity;
    }

    private Dialog buildDialog() {
        Dialog d = new Dialog(activity, getThemeResId());
        d.setContentView(getContentView());
        d.setCancelable(isCancelable());
        d.setCanceledOnTouchOutside(isCancelable());
        Window window = d.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = getGravity();
            params.width = getWidth();
            params.height = getHeight();
            window.setAttributes(params);
            window.setWindowAnimations(getAnimationStyle());
        }
        return d;
    }

    /**
     * Does nothing once the activity is finishing; otherwise builds the dialog on first use and
     * shows it.
     */
    public void show() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (dialog == null) {
            dialog = buildDialog();
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void onShow() {
        show();
    }

    public void showDialog() {
        show();
    }

    public void showPopup() {
        show();
    }

    public void showInput() {
        show();
    }

    public void showGuide() {
        show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void dismissDialog() {
        dismiss();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public boolean isPopShowing() {
        return isShowing();
    }
}
