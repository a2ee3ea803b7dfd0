package app.di;

import aistyle.AiStyleModel;
import aistyle.AiStyleView;
import com.android.theme.xiu.app.aidraw.style.AiStyleHomeModel;

public class AiStyleModule {

    private AiStyleView view;

    public AiStyleModule(AiStyleView view) {
        this.view = view;
    }

    AiStyleView getView() {
        return view;
    }

    /**
     * Returns the same model instance, typed as the AiStyleModel interface.
     */
    AiStyleModel bindModel(AiStyleHomeModel model) {
        return model;
    }

}
