package app.di;

import com.android.theme.xiu.app.vote.misatra.MisaTraActivityModel;
import misatra.MisaTraService;
import misatra.MisaTraView;

public class MisaTraModule {

    private MisaTraView delegate;

    public MisaTraModule(MisaTraView delegate) {
        this.delegate = delegate;
    }

    MisaTraView getDelegate() {

        return delegate;
    }

    /**
     * Returns the model itself as MisaTraService, so MisaTraActivityModel must stay
     * assignable to that type.
     */
    MisaTraService bindModel(MisaTraActivityModel model) {

        return model;
    }
}
