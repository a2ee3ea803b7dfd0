package com.android.ring.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

/**
 * Sets the members of a RingCategoryModel that are injected after construction.
 */
public final class RingCategoryModelInjector {

    private RingCategoryModelInjector() {
    }

    public static void injectGson(RingCategoryModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(RingCategoryModel instance, Application application) {
        instance.application = application;
    }
}
