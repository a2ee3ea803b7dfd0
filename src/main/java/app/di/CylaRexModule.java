package app.di;

import com.android.theme.xiu.app.minebzlist.CylaRexModel;

import cylarex.CylaRexRepository;
import cylarex.CylaRexView;

/**
 * Holds the CylaRexView. bindModel exposes CylaRexModel as CylaRexRepository.
 */
public class CylaRexModule {

    private CylaRexView view;

    public CylaRexModule(CylaRexView view) {
        this.view = view;
    }

    CylaRexRepository bindModel(CylaRexModel model) {
        return model;
    }

    CylaRexView getView() {
        return view;
    }
}
