// Stand-in for MVPArms (com.jess.arms, the app's own modified copy): the default behaviour of IView, which
// views call directly (showLoading = e, hideLoading = a, launchActivity = c, killMyself = b, error = d).
package com.jess.arms.mvp;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.jess.arms.utils.ArmsUtils;

public final class c_2 {
    private c_2() {
    }

    /** hideLoading: nothing is shown by default. */
    public static void a(IView view) {
    }

    /** killMyself: nothing by default. */
    public static void b(IView view) {
    }

    /** launchActivity: starts from the view's own activity when it has one, else from the app. */
    public static void c(IView view, Intent intent) {
        if (view instanceof Activity) {
            ((Activity) view).startActivity(intent);
        } else if (view instanceof Fragment && ((Fragment) view).getActivity() != null) {
            ((Fragment) view).getActivity().startActivity(intent);
        } else {
            ArmsUtils.startActivity(intent);
        }
    }

    /** A request error reported to the view: logged. */
    public static void d(IView view, Throwable t) {
        Log.w(view == null ? "IView" : view.getClass().getSimpleName(), "error", t);
    }

    /** showLoading: nothing is shown by default. */
    public static void e(IView view) {
    }
}
