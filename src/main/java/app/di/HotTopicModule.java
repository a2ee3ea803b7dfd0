/*
 * Keeps the HotTopicView passed to its constructor and presents a HotTopicModel as a
 * HotTopicRepository without creating anything new.
 */
package app.di;

import com.android.theme.xiu.app.hottopic.HotTopicModel;
import app.hottopic.HotTopicRepository;
import app.hottopic.HotTopicView;

public class HotTopicModule {
    private HotTopicView repository;

    public HotTopicModule(HotTopicView repository) {
        this.repository = repository;
    }

    HotTopicRepository bindModel(HotTopicModel model) {
        return model;
    }

    HotTopicView getRepository() {
        return repository;
    }
}
