package app.di;

import com.android.theme.xiu.app.minebzlist.MyBzListModel;

import mybzlist.MyBzListRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a MyBzListRepository by passing a MyBzListModel from the provider to
 * MyBzListModule.bindModel.
 */
public final class MyBzListFactory implements Factory<MyBzListRepository> {
    private final MyBzListModule module;

    private final Provider<MyBzListModel> modelProvider;

    public MyBzListFactory(MyBzListModule module, Provider<MyBzListModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static MyBzListFactory create(MyBzListModule module, Provider<MyBzListModel> modelProvider) {
        return new MyBzListFactory(module, modelProvider);
    }

    public static MyBzListRepository proxyProvide(MyBzListModule instance, Provider<MyBzListModel> modelProvider) {
        // The provider runs on every get(). Repeated calls share a model only if it caches.
        return provideChecked(instance, modelProvider.get());
    }

    public static MyBzListRepository provideChecked(MyBzListModule instance, MyBzListModel model) {
        // A null from bindModel throws NullPointerException.
        return Preconditions.checkNotNull(instance.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MyBzListRepository get() {
        return proxyProvide(module, modelProvider);
    }
}
