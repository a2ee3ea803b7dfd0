/*
 * Holds the RankView given at construction and exposes a RankModel as RankApi by returning it
 * unchanged.
 */
package app.di;

import app.rank.RankApi;
import com.android.theme.xiu.app.rank.RankModel;
import app.rank.RankView;

public class RankModule {
    private RankView repository;

    public RankModule(RankView repository) {
        this.repository = repository;
    }

    RankApi bindModel(RankModel model) {
        return model;
    }

    RankView getRepository() {
        return repository;
    }
}
