/*
 * Copies injected Gson and Application objects straight into a HistoryVideoModel's package-visible
 * fields, one static setter each.
 */
package com.android.theme.xiu.app.history;

import android.app.Application;

import com.google.gson.Gson;

public final class HistoryVideoModel_MembersInjector {
    public static void injectGson(HistoryVideoModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(HistoryVideoModel instance, Application application) {
        instance.application = application;
    }
}
