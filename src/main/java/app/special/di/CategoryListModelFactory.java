package app.special.di;

import com.android.theme.xiu.app.special.list.CategoryListModel;

import lf.h_2;

import si.b_2;

import ti.a_2;

/**
 * Builds a CategoryListModel from a single constructor argument. Nothing is injected afterwards,
 * and every get creates a new model.
 */
public final class CategoryListModelFactory implements b_2<CategoryListModel> {
  private final a_2<h_2> repositoryProvider;

  public CategoryListModelFactory(a_2<h_2> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static CategoryListModelFactory create(a_2<h_2> repositoryProvider) {
    return new CategoryListModelFactory(repositoryProvider);
  }

  public static CategoryListModel newInstance(a_2<h_2> repositoryProvider) {
    return new CategoryListModel(repositoryProvider.get());
  }

  @Override
  public CategoryListModel get() {
    return newInstance(repositoryProvider);
  }
}
