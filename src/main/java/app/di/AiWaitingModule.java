package app.di;

import aidraw.IAiWaitingModel;
import aidraw.IAiWaitingView;
import com.android.theme.xiu.app.aidraw.wait.AiWaitingModel;

/**
 * Stores the IAiWaitingView it is given and exposes AiWaitingModel as IAiWaitingModel.
 */
public class AiWaitingModule {
    private IAiWaitingView repository;

    public AiWaitingModule(IAiWaitingView repository) {
        this.repository = repository;
    }

    IAiWaitingModel bindModel(AiWaitingModel model) {
        return model;
    }

    /**
     * Returns the stored reference unchanged, including null.
     */
    IAiWaitingView getRepository() {
        return repository;
    }
}
