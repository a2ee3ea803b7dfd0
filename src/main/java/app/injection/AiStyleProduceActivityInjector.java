/*
 * Declares the single inject call that fills an AiStyleProduceActivity.
 */
package app.injection;

import com.android.theme.xiu.app.aidraw.stytleproduce.AiStyleProduceActivity;

public interface AiStyleProduceActivityInjector {
    void inject(AiStyleProduceActivity fragment);
}
