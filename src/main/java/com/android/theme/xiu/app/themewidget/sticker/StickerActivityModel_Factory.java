/*
 * Builds StickerActivityModel instances for Dagger in two steps: the constructor receives the
 * repository manager, then the Gson and Application fields are set through
 * StickerActivityModel_MembersInjector. get() and provideInstance follow that order, while
 * newStickerActivityModel only runs the constructor and leaves both fields null.
 */
package com.android.theme.xiu.app.themewidget.sticker;

import android.app.Application;

import com.google.gson.Gson;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StickerActivityModel_Factory implements Factory<StickerActivityModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StickerActivityModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StickerActivityModel get() {
    // Each call builds a new model; whether the injected values are shared between models depends
    // on how the providers passed in are bound.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static StickerActivityModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StickerActivityModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor, so the caller must set mGson and mApplication itself if the model
   * is to use them.
   */
  public static StickerActivityModel newStickerActivityModel(IRepositoryManager repositoryManager) {
    return new StickerActivityModel(repositoryManager);
  }

  /**
   * The order cannot be swapped: the repository manager is needed to construct the object, and
   * field injection needs an object that already exists.
   */
  public static StickerActivityModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    StickerActivityModel instance =
        new StickerActivityModel(repositoryManagerProvider.get());
    StickerActivityModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StickerActivityModel_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    return instance;
  }
}
