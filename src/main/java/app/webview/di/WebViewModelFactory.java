/*
 * Builds WebViewModel objects for Dagger. get() delegates to newInstance, which constructs the
 * model with the repository manager, then sets its Gson and Application members through
 * WebViewModel_MembersInjector. The factory keeps only providers, so each get() creates a new
 * model and asks every provider for a value again.
 */
package app.webview.di;

import android.app.Application;

import com.android.theme.xiu.app.webview.WebViewModel;
import com.android.theme.xiu.app.webview.WebViewModel_MembersInjector;
import com.google.gson.Gson;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebViewModelFactory implements Factory<WebViewModel> {
  /**
   * Supplies the IRepositoryManager, the only value passed to the constructor.
   */
  private final Provider<IRepositoryManager> repositoryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public WebViewModelFactory(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static WebViewModelFactory create(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new WebViewModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static WebViewModel newInstance(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    // Gson and Application are assigned only after this constructor returns, so the constructor
    // body cannot use them.
    WebViewModel instance = new WebViewModel(repositoryProvider.get());
    WebViewModel_MembersInjector.injectGson(instance, gsonProvider.get());
    WebViewModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  @Override
  public WebViewModel get() {
    return newInstance(repositoryProvider, gsonProvider, applicationProvider);
  }
}
