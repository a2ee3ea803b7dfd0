/*
 * Builds a CollectionDataSource on demand: get() pulls a CollectionModel from modelProvider and
 * passes it through CollectionModule.bindModel, and a null result becomes a NullPointerException.
 * The static provide and proxy methods carry the whole path, so a caller can get the value from a
 * module and a model without creating a factory.
 */
package app.di;

import app.collection.CollectionDataSource;
import com.android.theme.xiu.app.collection.CollectionModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CollectionPresenterFactory implements Factory<CollectionDataSource> {
  private final CollectionModule module;
  private final Provider<CollectionModel> modelProvider;

  public CollectionPresenterFactory(CollectionModule module,
      Provider<CollectionModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static CollectionPresenterFactory create(CollectionModule module,
      Provider<CollectionModel> modelProvider) {
    return new CollectionPresenterFactory(module, modelProvider);
  }

  public static CollectionDataSource provide(CollectionModule instance,
      Provider<CollectionModel> modelProvider) {
    // modelProvider.get() runs on every call, so whether successive CollectionDataSource values
    // see the same model depends on how that provider is scoped.
    return proxyPresentationBinding(instance, modelProvider.get());
  }

  /**
   * Proxies {@link CollectionModule#bindModel(CollectionModel)}.
   */
  public static CollectionDataSource proxyPresentationBinding(CollectionModule instance,
      CollectionModel model) {
    return Preconditions.checkNotNull(instance.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CollectionDataSource get() {
    return provide(module, modelProvider);
  }
}
