/*
 * Supplies the FunctionRankView returned by FunctionRankModule.getDelegate, reached from get
 * through provide and provideInstance.
 */
package app.di;

import app.functionrank.FunctionRankView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FunctionRankProviderFactory implements Factory<FunctionRankView> {
  private final FunctionRankModule module;

  public FunctionRankProviderFactory(FunctionRankModule module) {
    this.module = module;
  }

  public static FunctionRankProviderFactory create(FunctionRankModule module) {
    return new FunctionRankProviderFactory(module);
  }

  public static FunctionRankView provide(FunctionRankModule module) {
    return provideInstance(module);
  }

  /**
   * Preconditions.checkNotNull throws NullPointerException with the message if getDelegate yields
   * null, so a missing view fails here rather than at its first use.
   */
  public static FunctionRankView provideInstance(FunctionRankModule module) {
    return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FunctionRankView get() {
    return provide(module);
  }
}
