package app.di;

import com.android.theme.xiu.app.wallpaper.special.AlnoRoModel;
import alnoro.AlnoRoRepository;
import alnoro.AlnoRoView;

/**
 * Keeps the view given at construction. AlnoRoServiceFactory throws if it was null.
 */
public class AlnoRoModule {
    private AlnoRoView delegate;

    public AlnoRoModule(AlnoRoView delegate) {
        this.delegate = delegate;
    }

    AlnoRoView getDelegate() {
        return delegate;
    }

    /**
     * Returns the model unchanged as AlnoRoRepository.
     */
    AlnoRoRepository adaptModel(AlnoRoModel model) {
        return model;
    }
}
