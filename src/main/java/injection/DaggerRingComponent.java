package injection;

import com.android.ring.mvp.model.RingModel;
import com.android.ring.mvp.presenter.RingPresenter;
import com.android.ring.mvp.ui.fragment.RingFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import app.ring.di.RingPresenterFactory;
import contract.RingListModel;
import contract.RingListView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ring.RingModelFactory;
import ui.di.RingComponent;

/**
 * Component for RingFragment: the ring list model and presenter, built from the app component and
 * the fragment as view.
 */
public final class DaggerRingComponent implements RingComponent {
  private Provider<RingPresenter> presenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  private DaggerRingComponent(Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // The model is made once per component; the view is the fragment given to the builder.
    Provider<RingModel> modelProvider = DoubleCheck.provider(RingModelFactory.create(
        appComponent::repositoryManager, appComponent::gson, appComponent::application));
    Provider<RingListView> viewProvider = InstanceFactory.create(builder.view);
    this.presenterProvider = DoubleCheck.provider(RingPresenterFactory.create(
        (Provider<RingListModel>) (Provider) modelProvider, viewProvider, appComponent::rxErrorHandler));
  }

  @Override
  public void inject(RingFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment, presenterProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private RingListView view;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(RingListView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public RingComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(RingListView.class.getCanonicalName() + " must be set");
      }
      return new DaggerRingComponent(this);
    }
  }
}
