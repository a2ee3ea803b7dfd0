package app.di;

import com.android.theme.xiu.app.wallpaper.create.HomeCreateModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import home.video.VideoQueryModel;

import javax.inject.Provider;

/**
 * Supplies the HomeCreateModel from the provider as the VideoQueryModel, through
 * HomeCreateModule.bindModel.
 */
public final class HomeCreateModelModule implements Factory<VideoQueryModel> {
  private final HomeCreateModule module;

  private final Provider<HomeCreateModel> modelProvider;

  public HomeCreateModelModule(HomeCreateModule module, Provider<HomeCreateModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static HomeCreateModelModule provideModel(HomeCreateModule module, Provider<HomeCreateModel> modelProvider) {
    return new HomeCreateModelModule(module, modelProvider);
  }

  @Override
  public VideoQueryModel get() {
    return Preconditions.checkNotNull(module.bindModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
