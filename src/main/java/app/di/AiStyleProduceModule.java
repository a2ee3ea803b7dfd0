/*
 * Keeps the view given at construction for later lookup and hands back an AiStyleProduceModel
 * under its contract type; the factories in app.di call these package-private methods.
 */
package app.di;

import com.android.theme.xiu.app.aidraw.stytleproduce.AiStyleProduceModel;
import aistyleproduce.AiStyleProduceModelContract;
import aistyleproduce.AiStyleProduceView;

public class AiStyleProduceModule {
    private AiStyleProduceView delegate;

    public AiStyleProduceModule(AiStyleProduceView delegate) {
        this.delegate = delegate;
    }

    AiStyleProduceView getDelegate() {
        return delegate;
    }

    AiStyleProduceModelContract adaptModel(AiStyleProduceModel model) {
        return model;
    }
}
