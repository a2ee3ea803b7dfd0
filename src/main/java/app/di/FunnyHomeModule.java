/*
 * Retains the FunnyHomeViewContract supplied at construction, and lets FunnyHomeModel be used as
 * FunnyHomeModelContract by returning it unchanged from bindModel.
 */
package app.di;

import com.android.theme.xiu.app.funny.FunnyHomeModel;
import funny.home.di.FunnyHomeModelContract;
import funny.home.di.FunnyHomeViewContract;

public class FunnyHomeModule {
    private FunnyHomeViewContract repository;


    public FunnyHomeModule(FunnyHomeViewContract repository) {
        this.repository = repository;
    }

    FunnyHomeModelContract bindModel(FunnyHomeModel model) {
        return model;
    }

    FunnyHomeViewContract getRepository() {
        return repository;
    }
}
