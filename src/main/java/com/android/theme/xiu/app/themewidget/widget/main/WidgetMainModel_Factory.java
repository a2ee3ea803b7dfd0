package com.android.theme.xiu.app.themewidget.widget.main;

import lf.h_2;

import si.b_2;

import ti.a_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WidgetMainModel_Factory implements b_2<WidgetMainModel> {
  private final a_2<h_2> repositoryManagerProvider;

  public WidgetMainModel_Factory(a_2<h_2> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public WidgetMainModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static WidgetMainModel_Factory create(
      a_2<h_2> repositoryManagerProvider) {
    return new WidgetMainModel_Factory(repositoryManagerProvider);
  }

  // Creates a new model on every call with the provider's current repository manager. Nothing is
  // cached.
  public static WidgetMainModel provideInstance(
      a_2<h_2> repositoryManagerProvider) {
    return new WidgetMainModel(repositoryManagerProvider.get());
  }

  // Builds the model from a repository manager already at hand, without a provider.
  public static WidgetMainModel newWidgetMainModel(h_2 repositoryManager) {
    return new WidgetMainModel(repositoryManager);
  }
}
