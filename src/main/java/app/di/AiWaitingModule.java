package app.di;

import com.android.theme.xiu.aidraw.AiWaitingModelContract;
import com.android.theme.xiu.aidraw.AiWaitingRepository;
import com.android.theme.xiu.app.aidraw.wait.AiWaitingModel;

/**
 * Stores the AiWaitingRepository it is given and exposes AiWaitingModel as AiWaitingModelContract.
 */
public class AiWaitingModule {
    private AiWaitingRepository repository;

    public AiWaitingModule(AiWaitingRepository repository) {
        this.repository = repository;
    }

    AiWaitingModelContract bindModel(AiWaitingModel model) {
        return model;
    }

    /**
     * Returns the stored reference unchanged, including null.
     */
    AiWaitingRepository getRepository() {
        return repository;
    }
}
