package com.android.ring.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

/**
 * Sets the members of a RingSearchModel that are injected after construction.
 */
public final class RingSearchModelInjector {

    private RingSearchModelInjector() {
    }

    public static void injectGson(RingSearchModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(RingSearchModel instance, Application application) {
        instance.application = application;
    }
}
