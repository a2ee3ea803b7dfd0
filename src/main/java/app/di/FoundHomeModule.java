/*
 * Keeps the FoundHomeView given at construction and returns a FoundHomeModel unchanged under its
 * FoundHomeApi type, for the two FoundHome factories.
 */
package app.di;

import com.android.theme.xiu.app.found.FoundHomeModel;
import app.foundhome.FoundHomeApi;
import app.foundhome.FoundHomeView;

public class FoundHomeModule {
    private FoundHomeView delegate;

    public FoundHomeModule(FoundHomeView delegate) {
        this.delegate = delegate;
    }

    FoundHomeView getDelegate() {
        return delegate;
    }

    FoundHomeApi adaptModel(FoundHomeModel model) {
        return model;
    }
}
