package app.di;

import app.category.select.HomeCategoryApi;
import com.android.theme.xiu.app.account.personal.splash.HomeCategorySelectModel;
import si.b_2;
import si.d_2;
import ti.a_2;

/**
 * Supplies HomeCategoryApi as the HomeCategorySelectModel from modelProvider, which
 * module.bindModel returns unchanged. Nothing is cached here.
 */
public final class HomeCategorySelectModelProvidesFactory implements b_2<HomeCategoryApi> {
  private final HomeCategorySelectModule module;

  private final a_2<HomeCategorySelectModel> modelProvider;

  public HomeCategorySelectModelProvidesFactory(HomeCategorySelectModule module,
      a_2<HomeCategorySelectModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static HomeCategorySelectModelProvidesFactory create(HomeCategorySelectModule module,
      a_2<HomeCategorySelectModel> modelProvider) {
    return new HomeCategorySelectModelProvidesFactory(module, modelProvider);
  }

  public static HomeCategoryApi provideFromProvider(HomeCategorySelectModule module,
      a_2<HomeCategorySelectModel> modelProvider) {
    // Makes one provider call per get(), so whether callers share a model depends on
    // modelProvider. The result goes to d_2.b with the non-null message.
    return d_2.b(module.bindModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HomeCategoryApi provideWithModel(HomeCategorySelectModule module,
                        HomeCategorySelectModel model) {
    return d_2.b(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HomeCategoryApi get() {
    return provideFromProvider(module, modelProvider);
  }
}
