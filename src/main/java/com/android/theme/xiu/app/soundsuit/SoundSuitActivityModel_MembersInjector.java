package com.android.theme.xiu.app.soundsuit;

import android.app.Application;

import com.google.gson.Gson;


/**
 * Sets the Gson and Application fields after construction. Until then both are null.
 */
public final class SoundSuitActivityModel_MembersInjector {
  public static void injectGson(SoundSuitActivityModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(SoundSuitActivityModel instance, Application application) {
    instance.application = application;
  }
}
