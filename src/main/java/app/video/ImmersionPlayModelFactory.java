/*
 * Builds an ImmersionPlayModel from the repository manager that an injected Provider supplies.
 * Each get() goes through newInstance, so it constructs a new model and reads the provider again.
 */
package app.video;

import com.android.theme.xiu.app.play.ImmersionPlayModel;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImmersionPlayModelFactory implements Factory<ImmersionPlayModel> {
  private final Provider<IRepositoryManager> provider;

  public ImmersionPlayModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  @Override
  public ImmersionPlayModel get() {
    return newInstance(provider);
  }

  public static ImmersionPlayModelFactory create(Provider<IRepositoryManager> provider) {
    return new ImmersionPlayModelFactory(provider);
  }

  public static ImmersionPlayModel newInstance(Provider<IRepositoryManager> provider) {
    // create only wraps the provider; the manager is fetched here.
    return new ImmersionPlayModel(provider.get());
  }
}
