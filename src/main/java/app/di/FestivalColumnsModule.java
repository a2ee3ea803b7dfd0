package app.di;

import com.android.theme.xiu.app.wallpaper.special.FestivalColumnsModel;
import festivalcolumns.FestivalColumnsRepository;
import festivalcolumns.FestivalColumnsView;

/**
 * Keeps the view given at construction. FestivalColumnsServiceFactory throws if it was null.
 */
public class FestivalColumnsModule {
    private FestivalColumnsView delegate;

    public FestivalColumnsModule(FestivalColumnsView delegate) {
        this.delegate = delegate;
    }

    FestivalColumnsView getDelegate() {
        return delegate;
    }

    /**
     * Returns the model unchanged as FestivalColumnsRepository.
     */
    FestivalColumnsRepository adaptModel(FestivalColumnsModel model) {
        return model;
    }
}
