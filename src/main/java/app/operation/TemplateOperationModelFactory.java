/*
 * Builds a TemplateOperationModel from the repository manager that an injected Provider supplies.
 */
package app.operation;

import com.android.theme.xiu.app.create.recommend.operation.TemplateOperationModel;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TemplateOperationModelFactory implements Factory<TemplateOperationModel> {
  private final Provider<IRepositoryManager> provider;

  public TemplateOperationModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  @Override
  public TemplateOperationModel get() {
    // Delegates to newInstance, so each call constructs a new model and asks the provider again;
    // nothing is cached here.
    return newInstance(provider);
  }

  public static TemplateOperationModelFactory create(Provider<IRepositoryManager> provider) {
    return new TemplateOperationModelFactory(provider);
  }

  public static TemplateOperationModel newInstance(Provider<IRepositoryManager> provider) {
    // The provider is read here, when a model is built, not when the factory is created.
    return new TemplateOperationModel(provider.get());
  }
}
