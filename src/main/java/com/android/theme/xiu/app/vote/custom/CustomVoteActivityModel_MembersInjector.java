package com.android.theme.xiu.app.vote.custom;

import android.app.Application;

import com.google.gson.Gson;


public final class CustomVoteActivityModel_MembersInjector {
  public static void injectGson(CustomVoteActivityModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(CustomVoteActivityModel instance, Application application) {
    instance.application = application;
  }
}
