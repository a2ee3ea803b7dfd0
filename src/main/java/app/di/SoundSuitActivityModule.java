package app.di;

import com.android.theme.xiu.app.soundsuit.SoundSuitActivityModel;
import soundsuit.SoundSuitRepository;
import soundsuit.SoundSuitView;

public class SoundSuitActivityModule {

    private SoundSuitView delegate;

    public SoundSuitActivityModule(SoundSuitView delegate) {
        this.delegate = delegate;
    }

    SoundSuitView getDelegate() {

        return delegate;
    }

    /**
     * Hands the model back unchanged as SoundSuitRepository, so SoundSuitActivityModel must stay
     * assignable to it.
     */
    SoundSuitRepository bindModel(SoundSuitActivityModel model) {

        return model;
    }
}
