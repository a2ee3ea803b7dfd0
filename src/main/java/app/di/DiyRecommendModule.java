package app.di;

import com.android.theme.xiu.app.create.recommend.home.DiyRecommendModel;

import diyrecommend.SpecialColumnsService;
import diyrecommend.SpecialColumnsView;

/**
 * Holds the DIY recommend view and exposes DiyRecommendModel as SpecialColumnsService.
 */
public class DiyRecommendModule {

    private SpecialColumnsView view;

    public DiyRecommendModule(SpecialColumnsView view) {
        this.view = view;
    }

    SpecialColumnsService bindModel(DiyRecommendModel model) {
        return model;
    }

    SpecialColumnsView getView() {
        return view;
    }
}
