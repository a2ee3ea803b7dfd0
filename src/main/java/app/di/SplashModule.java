package app.di;

import app.splash.BzSplashDataSource;
import app.splash.BzSplashView;
import com.android.theme.xiu.app.splash.BzSplashModel;

public class SplashModule {

    private BzSplashView view;

    public SplashModule(BzSplashView view) {
        this.view = view;
    }

    BzSplashView getView() {
        return view;
    }

    /**
     * Hands back the same model instance, typed as the data-source interface.
     */
    BzSplashDataSource bindModel(BzSplashModel model) {
        return model;
    }

}
