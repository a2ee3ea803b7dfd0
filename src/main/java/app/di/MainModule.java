/*
 * Stores the TemplateView for getDelegate and upcasts MainModel to TemplateModel2 in bindModel.
 * MainModel must be a TemplateModel2 subtype for this to compile.
 */
package app.di;

import app.main.TemplateModel2;
import app.main.TemplateView;
import com.android.theme.xiu.app.main.MainModel;

public class MainModule {

    private TemplateView delegate;

    public MainModule(TemplateView delegate) {
        this.delegate = delegate;
    }

    TemplateView getDelegate() {

        return delegate;
    }

    TemplateModel2 bindModel(MainModel model) {

        return model;
    }
}
