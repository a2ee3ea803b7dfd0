package com.android.theme.xiu.app.vote.misatra;

import android.app.Application;

import com.google.gson.Gson;


public final class MisaTraActivityModel_MembersInjector {
  public static void injectGson(MisaTraActivityModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(MisaTraActivityModel instance, Application application) {
    instance.application = application;
  }
}
