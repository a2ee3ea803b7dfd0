package app.webview.di;

import android.app.Application;

import com.android.theme.xiu.app.webview.WebViewModel;
import com.android.theme.xiu.app.webview.WebViewModel_MembersInjector;
import com.google.gson.Gson;

import lf.h_2;

import si.b_2;

import ti.a_2;

/**
 * Builds a WebViewModel the same way PermissionModelFactory builds its model: the repository value
 * goes to the constructor, and Gson and Application are injected afterwards.
 */
public final class WebViewModelFactory implements b_2<WebViewModel> {
  private final a_2<h_2> repositoryProvider;

  private final a_2<Gson> gsonProvider;

  private final a_2<Application> applicationProvider;

  public WebViewModelFactory(a_2<h_2> repositoryProvider,
      a_2<Gson> gsonProvider, a_2<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static WebViewModelFactory create(a_2<h_2> repositoryProvider,
      a_2<Gson> gsonProvider, a_2<Application> applicationProvider) {
    return new WebViewModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  /**
   * Each call asks every provider once and returns a new model. Injected members are not available
   * inside the constructor.
   */
  public static WebViewModel newInstance(a_2<h_2> repositoryProvider,
      a_2<Gson> gsonProvider, a_2<Application> applicationProvider) {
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
