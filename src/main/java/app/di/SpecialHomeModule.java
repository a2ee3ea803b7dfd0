package app.di;

import com.android.theme.xiu.app.special.home.SpecialHomeModel;
import specialhome.SpecialHomeService;
import specialhome.SpecialHomeView;

public class SpecialHomeModule {

    private SpecialHomeView delegate;

    public SpecialHomeModule(SpecialHomeView delegate) {
        this.delegate = delegate;
    }

    SpecialHomeView getDelegate() {

        return delegate;
    }

    /**
     * Returns the model itself as SpecialHomeService, so SpecialHomeModel must stay assignable to
     * that type.
     */
    SpecialHomeService bindModel(SpecialHomeModel model) {

        return model;
    }
}
