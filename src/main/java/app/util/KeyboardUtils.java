/*
 * Shows, hides or toggles the soft keyboard through InputMethodManager. The Async variants change
 * focus first and then queue the IME call through ThreadUtils.post, while the Delayed variants use
 * View.postDelayed, so the call runs after the focus change instead of inside the same call. All
 * IME failures are printed and swallowed.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.util2.ThreadUtils;
import util.Logger;

public class KeyboardUtils {

    /**
     * The service is taken from context, but the window token comes from the activity's focused
     * view. Nothing happens when the activity has no focused view.
     */
    public static void hideKeyboard(Context context, Activity screenContext) {
        try {
            if(screenContext != null && screenContext.getCurrentFocus() != null){
                ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(screenContext.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public static void hideInputMethod(View v) {
        if (v == null) {
            return;
        }
        try {
            ((InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
        } catch (Throwable ex) {
            ex.printStackTrace();
            Logger.log("dev", " -> hideInputMethod : " + ex.getMessage());
        }
    }


    public static void hideKeyboardAsync(final View view) {
        if (view == null) return;

        // 先让 view 失去焦点
        view.clearFocus();

        ThreadUtils.post(() -> hideKeyboardNow(view));
    }

    private static void hideKeyboardNow(View view) {
        try {
            InputMethodManager imm =
                    (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private static void showKeyboardNow(View view) {
        try {
            InputMethodManager imm =
                    (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(view, 0);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private static void showKeyboardImplicit(View view) {
        try {
            InputMethodManager imm =
                    (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private static void toggleKeyboardNow(View view) {
        try {
            InputMethodManager imm =
                    (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // Toggling flips the keyboard's current visibility regardless of which view has
                // focus. The view is only used to reach the system service.
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public static void showKeyboard(View v) {
        if (v == null){
            return;
        }
        try {
            ((InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(v, 0);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }


    /**
     * 请求焦点后弹出输入法
     * @param view 当前的输入控件
     */
    public static void showKeyboardAsync(final View view) {
        if (view == null) return;

        // Focus has to be requested before showSoftInput, because the IME only accepts requests
        // for the focused view.
        view.requestFocus();
        ThreadUtils.post(() -> showKeyboardNow(view));
    }

    /**
     * 请求焦点后延迟弹出输入法
     * @param view 当前的输入控件
     * @param delayMillis 延迟时间，毫秒
     */
    public static void showKeyboardDelayed(final View view, long delayMillis) {
        if (view == null) return;
        view.requestFocus();
        // SHOW_IMPLICIT marks the request as not explicitly made by the user, unlike the 0 flag
        // used in showKeyboardNow.
        view.postDelayed(() -> showKeyboardImplicit(view), delayMillis);
    }

    public static void toggleKeyboardDelayed(final View view, long delayMillis) {
        if (view == null) return;

        view.requestFocus();
        view.postDelayed(() -> toggleKeyboardNow(view), delayMillis);
    }
}
