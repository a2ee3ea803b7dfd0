/*
 * Keeps a FunctionRankView from construction and returns a FunctionRankModel unchanged as a
 * FunctionRankRepository; both methods are package-private, so only code in app.di can call them.
 */
package app.di;

import app.functionrank.FunctionRankRepository;
import app.functionrank.FunctionRankView;
import com.android.theme.xiu.app.wallpaper.rank.home.FunctionRankModel;

public class FunctionRankModule {
    private FunctionRankView delegate;

    public FunctionRankModule(FunctionRankView delegate) {
        this.delegate = delegate;
    }

    FunctionRankView getDelegate() {
        return delegate;
    }

    FunctionRankRepository adaptModel(FunctionRankModel model) {
        return model;
    }
}
