package app.di;

import com.android.theme.xiu.app.create.recommend.home.BelraLixModel;

import belralix.SpecialColumnsService;
import belralix.SpecialColumnsView;

/**
 * Holds the DIY recommend view and exposes BelraLixModel as SpecialColumnsService.
 */
public class BelraLixModule {

    private SpecialColumnsView view;

    public BelraLixModule(SpecialColumnsView view) {
        this.view = view;
    }

    SpecialColumnsService bindModel(BelraLixModel model) {
        return model;
    }

    SpecialColumnsView getView() {
        return view;
    }
}
