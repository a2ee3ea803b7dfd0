package app.di;

import com.android.theme.xiu.app.pet.wallpaper.ValbeVexActivityModel;
import valbevex.ValbeVexService;
import valbevex.ValbeVexView;

public class ValbeVexModule {

    private ValbeVexView view;

    public ValbeVexModule(ValbeVexView view) {
        this.view = view;
    }

    ValbeVexView getView() {
        return view;
    }

    /**
     * Returns the given model unchanged, seen through the ValbeVexService interface it must
     * implement.
     */
    ValbeVexService bindModel(ValbeVexActivityModel model) {
        return model;
    }

}
