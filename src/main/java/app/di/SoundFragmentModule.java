/*
 * Keeps the SoundFragmentView passed in at construction, and returns a SoundFragmentModel as a
 * SoundFragmentApi with no wrapping or copying.
 */
package app.di;

import app.sound.SoundFragmentApi;
import com.android.theme.xiu.app.sound.SoundFragmentModel;
import app.sound.SoundFragmentView;

public class SoundFragmentModule {
    private SoundFragmentView repository;

    public SoundFragmentModule(SoundFragmentView repository) {
        this.repository = repository;
    }

    SoundFragmentApi bindModel(SoundFragmentModel model) {
        return model;
    }

    SoundFragmentView getRepository() {
        return repository;
    }
}
