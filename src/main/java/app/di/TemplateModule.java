/*
 * Holds the TemplateContractView passed to its constructor for getView, and bindModel returns the
 * given TemplateModel unchanged as a TemplateModelContract.
 */
package app.di;

import com.android.theme.xiu.app.create.recommend.template.TemplateModel;

import contract.TemplateContractView;
import contract.TemplateModelContract;

public class TemplateModule {

    private TemplateContractView view;

    public TemplateModule(TemplateContractView view) {
        this.view = view;
    }

    TemplateModelContract bindModel(TemplateModel model) {
        return model;
    }

    TemplateContractView getView() {
        return view;
    }

}
