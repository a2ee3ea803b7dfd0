// Stand-in for MVPArms (com.jess.arms, the app's own modified copy), which no registry serves: the view side of MVP.
// The default bodies live in c_2, where the code also calls them directly.
package com.jess.arms.mvp;

import android.content.Intent;

import androidx.annotation.NonNull;

public interface IView {
    default void showLoading() {
        c_2.e(this);
    }

    default void hideLoading() {
        c_2.a(this);
    }

    default void showMessage(@NonNull String message) {
    }

    default void launchActivity(@NonNull Intent intent) {
        c_2.c(this, intent);
    }

    default void killMyself() {
        c_2.b(this);
    }

    default void onError(Throwable t) {
        c_2.d(this, t);
    }
}
