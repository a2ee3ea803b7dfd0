/*
 * Static helpers that assign an already built Gson and Application straight into the matching
 * fields of a SelectPetActivityModel instance.
 */
package com.android.theme.xiu.app.pet;

import android.app.Application;

import com.google.gson.Gson;


public final class SelectPetActivityModel_MembersInjector {

  public static void injectGson(SelectPetActivityModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(SelectPetActivityModel instance, Application application) {
    instance.application = application;
  }
}
