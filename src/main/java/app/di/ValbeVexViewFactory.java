package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import valbevex.ValbeVexView;

/**
 * Each get() reads the view again and does not cache it.
 */
public final class ValbeVexViewFactory implements Factory<ValbeVexView> {
  private final ValbeVexModule module;

  public ValbeVexViewFactory(ValbeVexModule module) {
    this.module = module;
  }

  @Override
  public ValbeVexView get() {
    return provide(module);
  }

  public static ValbeVexViewFactory create(ValbeVexModule module) {
    return new ValbeVexViewFactory(module);
  }

  public static ValbeVexView provide(ValbeVexModule instance) {
    return provideNonNull(instance);
  }

  public static ValbeVexView provideNonNull(ValbeVexModule instance) {
    // getView returns the view given to the ValbeVexModule constructor; if that view was null,
    // this throws NullPointerException.
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
