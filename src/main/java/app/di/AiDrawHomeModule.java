/*
 * Keeps the AiDrawView given to its constructor for getView, and bindModel returns the given
 * AiDrawHomeModel unchanged as an AiDrawHomeContract.
 */
package app.di;

import com.android.theme.xiu.app.aidraw.draw.AiDrawHomeModel;

import aidraw.AiDrawHomeContract;
import aidraw.AiDrawView;

public class AiDrawHomeModule {

    private AiDrawView view;

    public AiDrawHomeModule(AiDrawView view) {
        this.view = view;
    }

    AiDrawHomeContract bindModel(AiDrawHomeModel model) {
        return model;
    }

    AiDrawView getView() {
        return view;
    }

}
