package com.android.theme.xiu.app.festivalavatar;

import android.app.Application;

import com.google.gson.Gson;

/**
 * Field injection for the model. Each method sets one field on an existing instance.
 */
public final class FestivalAvatarFragmentModel_MembersInjector {

    public static void injectGson(FestivalAvatarFragmentModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(FestivalAvatarFragmentModel instance, Application application) {
        instance.application = application;
    }
}
