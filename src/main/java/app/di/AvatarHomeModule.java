/*
 * Holds an AvatarHomeView for getDelegate and upcasts AvatarHomeModel to AvatarHomeModelContract
 * in bindModel. Both are package-private, so only app.di classes can call them.
 */
package app.di;

import com.android.theme.xiu.app.wallpaper.avatarhome.AvatarHomeModel;
import avatarhome.AvatarHomeModelContract;
import avatarhome.AvatarHomeView;

public class AvatarHomeModule {

    private AvatarHomeView delegate;

    public AvatarHomeModule(AvatarHomeView delegate) {
        this.delegate = delegate;
    }

    AvatarHomeView getDelegate() {

        return delegate;
    }

    AvatarHomeModelContract bindModel(AvatarHomeModel model) {

        return model;
    }
}
