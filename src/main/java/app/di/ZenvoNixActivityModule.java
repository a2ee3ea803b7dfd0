package app.di;

import com.android.theme.xiu.app.zenvonix.ZenvoNixActivityModel;
import zenvonix.ZenvoNixRepository;
import zenvonix.ZenvoNixView;

public class ZenvoNixActivityModule {

    private ZenvoNixView delegate;

    public ZenvoNixActivityModule(ZenvoNixView delegate) {
        this.delegate = delegate;
    }

    ZenvoNixView getDelegate() {

        return delegate;
    }

    /**
     * Hands the model back unchanged as ZenvoNixRepository, so ZenvoNixActivityModel must stay
     * assignable to it.
     */
    ZenvoNixRepository bindModel(ZenvoNixActivityModel model) {

        return model;
    }
}
