package app.play;

import com.android.theme.xiu.app.play.funny.FunnyPlayModel;

import lf.h_2;

import ti.a_2;
import si.b_2;

/**
 * Builds a new FunnyPlayModel on each get(); no instance is cached.
 */
public final class PlayModelFactory implements b_2<FunnyPlayModel> {
    private final a_2<h_2> repositoryProvider;

    public PlayModelFactory(a_2<h_2> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static PlayModelFactory create(a_2<h_2> repositoryProvider) {
        return new PlayModelFactory(repositoryProvider);
    }

    public static FunnyPlayModel newInstance(a_2<h_2> repositoryProvider) {
        return new FunnyPlayModel(repositoryProvider.get());
    }

    @Override
    public FunnyPlayModel get() {
        return newInstance(repositoryProvider);
    }
}
