/*
 * Stores the CollectionView from its constructor and returns a CollectionModel as a
 * CollectionDataSource, passing the same object back unchanged.
 */
package app.di;

import app.collection.CollectionDataSource;
import com.android.theme.xiu.app.collection.CollectionModel;
import app.collection.CollectionView;

public class CollectionModule {
    private CollectionView repository;

    public CollectionModule(CollectionView repository) {
        this.repository = repository;
    }

    CollectionDataSource bindModel(CollectionModel model) {
        return model;
    }

    CollectionView getRepository() {
        return repository;
    }
}
