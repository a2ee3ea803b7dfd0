/*
 * Static setters that assign HotTopicModel's gson and application fields from outside, each
 * replacing whatever value the field held.
 */
package com.android.theme.xiu.app.hottopic;

import android.app.Application;

import com.google.gson.Gson;


public final class HotTopicModelInjector {

    public static void injectGson(HotTopicModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(HotTopicModel instance, Application application) {
        instance.application = application;
    }
}
