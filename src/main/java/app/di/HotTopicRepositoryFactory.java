/*
 * Hands back the HotTopicView stored in a HotTopicModule; get, provide and provideInstance end in
 * getRepository and a null check. The field is set only in the module's constructor, so a null
 * view makes every get throw.
 */
package app.di;

import app.hottopic.HotTopicView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HotTopicRepositoryFactory implements Factory<HotTopicView> {
  private final HotTopicModule module;

  public HotTopicRepositoryFactory(HotTopicModule module) {
    this.module = module;
  }

  public static HotTopicRepositoryFactory create(HotTopicModule module) {
    return new HotTopicRepositoryFactory(module);
  }

  public static HotTopicView provide(HotTopicModule module) {
    return provideInstance(module);
  }

  public static HotTopicView provideInstance(HotTopicModule module) {
    return Preconditions.checkNotNull(module.getRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HotTopicView get() {
    return provide(module);
  }
}
