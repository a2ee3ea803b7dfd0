package app.di;

import app.zalbetor.ZalbeTorView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the ZalbeTorView passed to ZalbeTorModule's constructor.
 */
public final class ZalbeTorServiceFactory implements Factory<ZalbeTorView> {
  private final ZalbeTorModule module;

  public ZalbeTorServiceFactory(ZalbeTorModule module) {
    this.module = module;
  }

  @Override
  public ZalbeTorView get() {
    return provideFromModule(module);
  }

  public static ZalbeTorServiceFactory create(ZalbeTorModule module) {
    return new ZalbeTorServiceFactory(module);
  }

  public static ZalbeTorView provideFromModule(ZalbeTorModule module) {
    return provideChecked(module);
  }

  public static ZalbeTorView provideChecked(ZalbeTorModule module) {
    // Throws NullPointerException on every get() if that view was null.
    return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
