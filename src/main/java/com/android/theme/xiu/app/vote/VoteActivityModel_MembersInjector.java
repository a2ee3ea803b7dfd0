/*
 * Sets a VoteActivityModel's gson and application fields directly, one static method per
 * dependency, with no checks on the values passed.
 */
package com.android.theme.xiu.app.vote;

import android.app.Application;

import com.google.gson.Gson;


public final class VoteActivityModel_MembersInjector {
  public static void injectGson(VoteActivityModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(VoteActivityModel instance, Application application) {
    instance.application = application;
  }
}
