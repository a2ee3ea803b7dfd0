package app.injection;

import com.android.theme.xiu.app.feedback.FeedbackActivity;
import com.jess.arms.di.component.AppComponent;
import app.contract.IFeedbackView;

/**
 * Injection contract for FeedbackActivity. Its builder takes the app component and the
 * feedback view.
 */
public interface FeedbackActivityInjector {
    void inject(FeedbackActivity activity);

    interface Builder {
        Builder component(AppComponent appComponent);

        Builder module(IFeedbackView module);

        FeedbackActivityInjector build();
    }
}
