package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import home.video.VideoListView;

/**
 * Supplies the view held by HomeCreateModule.
 */
public final class HomeCreateContractModule implements Factory<VideoListView> {
  private final HomeCreateModule module;

  public HomeCreateContractModule(HomeCreateModule module) {
    this.module = module;
  }

  public static HomeCreateContractModule provideView(HomeCreateModule module) {
    return new HomeCreateContractModule(module);
  }

  @Override
  public VideoListView get() {
    return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
