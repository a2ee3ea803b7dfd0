package feedback;

import com.android.theme.xiu.app.feedback.FeedbackModel;

import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates a new FeedbackModel on every get(), reading the repository manager at that time.
 */
public final class FeedbackModelFactory implements Factory<FeedbackModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public FeedbackModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static FeedbackModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new FeedbackModelFactory(repositoryManagerProvider);
  }

  public static FeedbackModel newInstance(IRepositoryManager repositoryManager) {
    return new FeedbackModel(repositoryManager);
  }

  @Override
  public FeedbackModel get() {
    return newInstance(repositoryManagerProvider.get());
  }
}
