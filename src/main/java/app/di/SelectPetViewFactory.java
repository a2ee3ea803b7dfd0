/*
 * Returns the SelectPetView held by a SelectPetModule, which is whatever the module's constructor
 * received, after checking on each get() that it is not null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import selectpet.SelectPetView;

public final class SelectPetViewFactory implements Factory<SelectPetView> {
  private final SelectPetModule module;

  public SelectPetViewFactory(SelectPetModule module) {
    this.module = module;
  }

  public static SelectPetViewFactory create(SelectPetModule module) {
    return new SelectPetViewFactory(module);
  }

  public static SelectPetView provide(SelectPetModule instance) {
    return proxyDelegate(instance);
  }

  /**
   * Proxies {@link SelectPetModule#getDelegate()}.
   */
  public static SelectPetView proxyDelegate(SelectPetModule instance) {
    // create accepts a module built with a null view; the NullPointerException appears only when
    // get() runs.
    return Preconditions.checkNotNull(instance.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SelectPetView get() {
    return provide(module);
  }
}
