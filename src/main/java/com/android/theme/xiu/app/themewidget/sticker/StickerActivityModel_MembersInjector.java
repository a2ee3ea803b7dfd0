/*
 * Fills the package-visible mGson and mApplication fields of an existing StickerActivityModel. The
 * static inject methods let the factory set each field with a value it has already taken from a
 * provider, without creating an injector instance.
 */
package com.android.theme.xiu.app.themewidget.sticker;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StickerActivityModel_MembersInjector implements MembersInjector<StickerActivityModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StickerActivityModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StickerActivityModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new StickerActivityModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(StickerActivityModel instance) {
    // Calls get() on both providers on every injectMembers call.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(StickerActivityModel instance, Gson mGson) {
    // Assigning directly from another class only compiles while the field stays non-private in the
    // model; making it private breaks this.
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      StickerActivityModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
