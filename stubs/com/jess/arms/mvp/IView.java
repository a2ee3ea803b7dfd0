// Stand-in for MVPArms (com.jess.arms, the app's own modified copy), which no registry serves: the view side of MVP.
// Views that override these call the defaults as SomeView.super.m(...).
package com.jess.arms.mvp;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.jess.arms.utils.ArmsUtils;

public interface IView {
    /** Nothing is shown by default. */
    default void showLoading() {
    }

    /** Nothing is shown by default. */
    default void hideLoading() {
    }

    default void showMessage(@NonNull String message) {
    }

    /** Starts from the view's own activity when it has one, else from the app. */
    default void launchActivity(@NonNull Intent intent) {
        if (this instanceof Activity) {
            ((Activity) this).startActivity(intent);
        } else if (this instanceof Fragment && ((Fragment) this).getActivity() != null) {
            ((Fragment) this).getActivity().startActivity(intent);
        } else {
            ArmsUtils.startActivity(intent);
        }
    }

    /** Nothing by default. */
    default void killMyself() {
    }

    /** A request error reported to the view: logged. */
    default void onError(Throwable t) {
        Log.w(getClass().getSimpleName(), "error", t);
    }
}
