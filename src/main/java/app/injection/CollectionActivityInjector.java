/*
 * Declares one method that injects a CollectionActivity's members.
 */
package app.injection;

import com.android.theme.xiu.app.collection.CollectionActivity;

public interface CollectionActivityInjector {
    void inject(CollectionActivity collectionActivity);
}
