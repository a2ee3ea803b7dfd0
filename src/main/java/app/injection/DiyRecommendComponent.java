package app.injection;

import com.android.theme.xiu.app.create.recommend.home.DiyRecommendFragment;

/**
 * Injection entry point for DiyRecommendFragment; it declares no builder.
 */
public interface DiyRecommendComponent {
    void inject(DiyRecommendFragment component);
}
