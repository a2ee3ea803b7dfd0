package app.di;

import mybzlist.MyBzListView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the MyBzListView held by MyBzListModule.
 */
public final class MyBzListRepositoryFactory implements Factory<MyBzListView> {
    private final MyBzListModule module;

    public MyBzListRepositoryFactory(MyBzListModule module) {
        this.module = module;
    }

    public static MyBzListRepositoryFactory create(MyBzListModule module) {
        return new MyBzListRepositoryFactory(module);
    }

    public static MyBzListView proxyProvide(MyBzListModule instance) {
        return provideChecked(instance);
    }

    public static MyBzListView provideChecked(MyBzListModule instance) {
        // Throws NullPointerException when the module holds null, instead of injecting null.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MyBzListView get() {
        return proxyProvide(module);
    }
}
