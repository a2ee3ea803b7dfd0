package injection;

import com.android.ring.mvp.model.RingCategoryModel;
import com.android.ring.mvp.presenter.RingCategoryPresenter;
import com.android.ring.mvp.ui.fragment.RingCategoryFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import app.ring.di.RingCategoryPresenterFactory;
import contract.RingCategoryModel2;
import contract.RingCategoryView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ring.RingCategoryModelFactory;
import ui.di.RingCategoryComponent;

/**
 * Component for RingCategoryFragment: the category model and presenter, built from the app
 * component and the fragment as view.
 */
public final class DaggerRingCategoryComponent implements RingCategoryComponent {
  private Provider<RingCategoryPresenter> presenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  private DaggerRingCategoryComponent(Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    Provider<RingCategoryModel> modelProvider = DoubleCheck.provider(RingCategoryModelFactory.create(
        appComponent::repositoryManager, appComponent::gson, appComponent::application));
    Provider<RingCategoryView> viewProvider = InstanceFactory.create(builder.view);
    this.presenterProvider = DoubleCheck.provider(RingCategoryPresenterFactory.create(
        (Provider<RingCategoryModel2>) (Provider) modelProvider, viewProvider, appComponent::rxErrorHandler));
  }

  @Override
  public void inject(RingCategoryFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment, presenterProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private RingCategoryView view;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(RingCategoryView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public RingCategoryComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(RingCategoryView.class.getCanonicalName() + " must be set");
      }
      return new DaggerRingCategoryComponent(this);
    }
  }
}
