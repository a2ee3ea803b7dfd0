package app.di;

import com.android.theme.xiu.app.special.home.AlvaZoModel;
import alvazo.AlvaZoService;
import alvazo.AlvaZoView;

public class AlvaZoModule {

    private AlvaZoView delegate;

    public AlvaZoModule(AlvaZoView delegate) {
        this.delegate = delegate;
    }

    AlvaZoView getDelegate() {

        return delegate;
    }

    /**
     * Returns the model itself as AlvaZoService, so AlvaZoModel must stay assignable to
     * that type.
     */
    AlvaZoService bindModel(AlvaZoModel model) {

        return model;
    }
}
