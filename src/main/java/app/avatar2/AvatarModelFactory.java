package app.avatar2;

import com.android.theme.xiu.app.wallpaper.avatar.AvatarModel;

import lf.h_2;

import ti.a_2;
import si.b_2;

/**
 * Builds a new AvatarModel on each get(); no instance is cached.
 */
public final class AvatarModelFactory implements b_2<AvatarModel> {
    private final a_2<h_2> repositoryProvider;

    public AvatarModelFactory(a_2<h_2> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static AvatarModelFactory create(a_2<h_2> repositoryProvider) {
        return new AvatarModelFactory(repositoryProvider);
    }

    public static AvatarModel newInstance(a_2<h_2> repositoryProvider) {
        return new AvatarModel(repositoryProvider.get());
    }

    @Override
    public AvatarModel get() {
        return newInstance(repositoryProvider);
    }
}
