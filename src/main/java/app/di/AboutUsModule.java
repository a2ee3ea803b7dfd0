/*
 * Holds the AboutUsPageData passed at construction and returns it from getView; bindModel hands
 * back the given AboutUsModel typed as AboutUsDataSource.
 */
package app.di;

import com.android.theme.xiu.app.about.AboutUsModel;

import about.AboutUsDataSource;
import about.AboutUsPageData;

public class AboutUsModule {

    private AboutUsPageData view;

    public AboutUsModule(AboutUsPageData view) {
        this.view = view;
    }

    AboutUsDataSource bindModel(AboutUsModel model) {
        return model;
    }

    AboutUsPageData getView() {
        return view;
    }
}
