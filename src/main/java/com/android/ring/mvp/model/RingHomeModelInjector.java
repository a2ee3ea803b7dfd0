package com.android.ring.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

/**
 * Sets the members of a RingHomeModel that are injected after construction.
 */
public final class RingHomeModelInjector {

    private RingHomeModelInjector() {
    }

    public static void injectGson(RingHomeModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(RingHomeModel instance, Application application) {
        instance.application = application;
    }
}
