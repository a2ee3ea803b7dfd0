package app.injection;

import com.android.theme.xiu.app.feedback.FeedbackActivity;
import com.jess.arms.di.component.AppComponent;
import feedback.FeedbackModule;

/**
 * Injection contract for FeedbackActivity. Its builder takes the app component and a
 * FeedbackModule.
 */
public interface FeedbackActivityInjector {
    void inject(FeedbackActivity activity);

    interface Builder {
        Builder component(AppComponent appComponent);

        Builder module(FeedbackModule module);

        FeedbackActivityInjector build();
    }
}
