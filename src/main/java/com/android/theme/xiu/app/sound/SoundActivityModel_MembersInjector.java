/*
 * Sets the Gson and Application fields of a SoundActivityModel, one static method per field, which
 * are package-private so this class can assign them.
 */
package com.android.theme.xiu.app.sound;

import android.app.Application;

import com.google.gson.Gson;


public final class SoundActivityModel_MembersInjector {
  public static void injectGson(SoundActivityModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(SoundActivityModel instance, Application application) {
    instance.application = application;
  }
}
