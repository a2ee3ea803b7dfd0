package app.util2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.android.theme.xiu.app.GlobalApp;

/**
 * Shows toasts with the application context, from any thread (calls off the main thread are
 * posted to it). A new toast replaces the one still showing. Empty texts are ignored.
 * The Context taken by some variants is only a fallback for when the application context is
 * not there.
 */
public class ToastUtils {

    private static final ToastUtils instance = new ToastUtils();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Toast current;

    private ToastUtils() {
    }

    public static ToastUtils getInstance() {
        return instance;
    }

    private void showInternal(final Context context, final CharSequence text, final int duration, final boolean center) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Runnable r = new Runnable() {
            @Override
            public void run() {
                Context ctx = GlobalApp.getContext();
                if (ctx == null) {
                    ctx = context;
                }
                if (ctx == null) {
                    return;
                }
                if (current != null) {
                    current.cancel();
                }
                current = Toast.makeText(ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx, text, duration);
                if (center) {
                    current.setGravity(Gravity.CENTER, 0, 0);
                }
                current.show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            mainHandler.post(r);
        }
    }

    private CharSequence text(int resId) {
        Context ctx = GlobalApp.getContext();
        if (ctx == null) {
            return null;
        }
        try {
            return ctx.getText(resId);
        } catch (Exception e) {
            return null;
        }
    }

    public void show(CharSequence text) {
        showInternal(null, text, Toast.LENGTH_SHORT, false);
    }

    public void show(int resId) {
        show(text(resId));
    }

    public void show(Context context, CharSequence text) {
        showInternal(context, text, Toast.LENGTH_SHORT, false);
    }

    public void showToast(CharSequence text) {
        show(text);
    }

    public void showToast(int resId) {
        show(resId);
    }

    public void showToast(Context context, CharSequence text) {
        show(context, text);
    }

    public void showToastText(CharSequence text) {
        show(text);
    }

    public void showToastRes(int resId) {
        show(resId);
    }

    public void showText(CharSequence text) {
        show(text);
    }

    public void showTextRes(int resId) {
        show(resId);
    }

    public void showRes(int resId) {
        show(resId);
    }

    public void showResShort(int resId) {
        show(resId);
    }

    public void showResource(int resId) {
        show(resId);
    }

    public void showShort(CharSequence text) {
        show(text);
    }

    public void showLong(CharSequence text) {
        showInternal(null, text, Toast.LENGTH_LONG, false);
    }

    public void showTip(CharSequence text) {
        show(text);
    }

    public void showTip(Context context, CharSequence text) {
        show(context, text);
    }

    public void showMessage(CharSequence text) {
        show(text);
    }

    public void showMessage(Context context, CharSequence text) {
        show(context, text);
    }

    public void showSuccess(CharSequence text) {
        show(text);
    }

    public void showSuccess(Context context, CharSequence text) {
        show(context, text);
    }

    public void showError(CharSequence text) {
        show(text);
    }

    public void showErrorMessage(CharSequence text) {
        show(text);
    }

    public void showWarning(CharSequence text) {
        show(text);
    }

    public void showWithContext(Context context, CharSequence text) {
        show(context, text);
    }

    public void showInActivity(Context context, CharSequence text) {
        show(context, text);
    }

    public void showCenter(CharSequence text) {
        showInternal(null, text, Toast.LENGTH_SHORT, true);
    }

    public void showCenterToast(CharSequence text) {
        showCenter(text);
    }

    /** A longer toast for alerts. */
    public void showAlert(CharSequence text) {
        showLong(text);
    }

    public void showAlert(int resId) {
        showLong(text(resId));
    }
}
