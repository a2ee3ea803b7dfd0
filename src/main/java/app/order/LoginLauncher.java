/*
 * Opens the login UI for a host activity, either as the full UserLoginActivity screen or as a
 * UserLoginDialog, and gives both the same ResultCallback passed at construction. Each entry point
 * is gated by ClickThrottle.isAllowed(300) and catches any Throwable by printing its stack trace.
 */
package app.order;

import android.app.Activity;
import android.content.Intent;

import callback.ResultCallback;

import com.android.ring.entity.RingItem;
import com.galmevio.client.ui.activity.UserLoginActivity;
import com.galmevio.client.ui.view.UserLoginDialog;

import util.Logger;
import tools.ClickThrottle;

/**
 * 负责启动登录页面或登录弹框
 */

public class LoginLauncher {
    private Activity activity;
    private ResultCallback<Integer, RingItem> loginCallback;

    public LoginLauncher(Activity activity, ResultCallback<Integer, RingItem> loginCallback) {
        this.activity = activity;
        this.loginCallback = loginCallback;
    }

    public void openLoginActivity() {
        try {
            Logger.debug("devtag", " -> show");
            if (!ClickThrottle.isAllowed(300)) {
                return;
            }
            // UserLoginActivity receives the callback through a static setter rather than the
            // intent, so it has to be set before startActivity runs.
            UserLoginActivity.setLoginCallback(this.loginCallback);
            Intent intent = new Intent(this.activity, UserLoginActivity.class);
            this.activity.startActivity(intent);
            this.activity.overridePendingTransition(2130772035, 2130772036);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void openLoginDialog() {
        try {
            if (!ClickThrottle.isAllowed(300)) {
                return;
            }
            new UserLoginDialog(this.activity, this.loginCallback).show();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
