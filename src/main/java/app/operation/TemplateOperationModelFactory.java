package app.operation;

import com.android.theme.xiu.app.create.recommend.operation.TemplateOperationModel;

import lf.h_2;

import si.b_2;

import ti.a_2;

/**
 * Each get() builds a new TemplateOperationModel from whatever its argument's get() returns at
 * that moment; nothing is cached.
 */
public final class TemplateOperationModelFactory implements b_2<TemplateOperationModel> {
  private final a_2<h_2> provider;

  public TemplateOperationModelFactory(a_2<h_2> provider) {
    this.provider = provider;
  }

  @Override
  public TemplateOperationModel get() {
    return newInstance(provider);
  }

  public static TemplateOperationModelFactory create(a_2<h_2> provider) {
    return new TemplateOperationModelFactory(provider);
  }

  public static TemplateOperationModel newInstance(a_2<h_2> provider) {
    return new TemplateOperationModel(provider.get());
  }
}
