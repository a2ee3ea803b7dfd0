package com.android.theme.xiu.app.minebzlist;

import android.app.Application;

import com.google.gson.Gson;

/**
 * Field setters for injection. Gson and Application are cleared again in CylaRexModel.onDestroy.
 */
public final class CylaRexModel_MembersInjector {
  public static void injectGson(CylaRexModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(CylaRexModel instance, Application application) {
    instance.application = application;
  }
}
