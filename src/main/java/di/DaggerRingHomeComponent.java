package di;

import com.android.ring.mvp.model.RingHomeModel;
import com.android.ring.mvp.presenter.RingHomePresenter;
import com.android.ring.mvp.ui.fragment.RingHomeFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import app.ring.di.RingHomePresenterFactory;
import contract.RingDetailModel;
import contract.RingDetailView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ring.RingHomeModelFactory;

/**
 * Component for RingHomeFragment: the ring home model and presenter, built from the app component
 * and the fragment as view.
 */
public final class DaggerRingHomeComponent {
  private Provider<RingHomePresenter> presenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  private DaggerRingHomeComponent(Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    Provider<RingHomeModel> modelProvider = DoubleCheck.provider(RingHomeModelFactory.create(
        appComponent::repositoryManager, appComponent::gson, appComponent::application));
    Provider<RingDetailView> viewProvider = InstanceFactory.create(builder.view);
    this.presenterProvider = DoubleCheck.provider(RingHomePresenterFactory.create(
        (Provider<RingDetailModel>) (Provider) modelProvider, viewProvider, appComponent::rxErrorHandler,
        appComponent::application, appComponent::imageLoader, appComponent::appManager));
  }

  public void inject(RingHomeFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment, presenterProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private RingDetailView view;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(RingDetailView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public DaggerRingHomeComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(RingDetailView.class.getCanonicalName() + " must be set");
      }
      return new DaggerRingHomeComponent(this);
    }
  }
}
