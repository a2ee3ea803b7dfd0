/*
 * Sets the package-private Gson and Application fields of a SoundMainFragmentModel, one static
 * method per field.
 */
package com.android.theme.xiu.app.sound.SoundMainFragment;

import android.app.Application;

import com.google.gson.Gson;


public final class SoundMainFragmentModel_MembersInjector {
  public static void injectGson(SoundMainFragmentModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(SoundMainFragmentModel instance, Application application) {
    instance.application = application;
  }
}
