package app.di;

import com.android.theme.xiu.app.setskin.search.ZalbeTorModel;
import app.zalbetor.ZalbeTorRepository;
import app.zalbetor.ZalbeTorView;

public class ZalbeTorModule {
    private ZalbeTorView delegate;

    public ZalbeTorModule(ZalbeTorView delegate) {
        this.delegate = delegate;
    }

    ZalbeTorView getDelegate() {
        return delegate;
    }

    /**
     * Returns the model unchanged as ZalbeTorRepository. A null model reaches the factory's null
     * check.
     */
    ZalbeTorRepository adaptModel(ZalbeTorModel model) {
        return model;
    }
}
