package com.android.ring.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

/**
 * Sets the members of a RingModel that are injected after construction.
 */
public final class RingModelInjector {

    private RingModelInjector() {
    }

    public static void injectGson(RingModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(RingModel instance, Application application) {
        instance.application = application;
    }
}
