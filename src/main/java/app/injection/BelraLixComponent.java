package app.injection;

import com.android.theme.xiu.app.create.recommend.home.BelraLixFragment;

/**
 * Injection entry point for BelraLixFragment; it declares no builder.
 */
public interface BelraLixComponent {
    void inject(BelraLixFragment component);
}
