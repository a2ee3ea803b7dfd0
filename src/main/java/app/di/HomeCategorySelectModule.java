/*
 * Keeps the HomeCategoryView given at construction for getDelegate. bindModel returns a
 * HomeCategorySelectModel as HomeCategoryApi with no wrapping. Both methods are package-private to
 * app.di.
 */
package app.di;

import app.category.select.HomeCategoryApi;
import app.category.select.HomeCategoryView;
import com.android.theme.xiu.app.account.personal.splash.HomeCategorySelectModel;

public class HomeCategorySelectModule {

    private HomeCategoryView delegate;

    public HomeCategorySelectModule(HomeCategoryView delegate) {
        this.delegate = delegate;
    }

    HomeCategoryView getDelegate() {

        return delegate;
    }

    HomeCategoryApi bindModel(HomeCategorySelectModel model) {

        return model;
    }
}
