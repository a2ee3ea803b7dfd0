/*
 * Keeps a SoundActivityView from construction for getDelegate and returns a SoundActivityModel
 * unchanged as a SoundActivityApi; both methods are visible only within app.di.
 */
package app.di;

import app.sound.SoundActivityApi;
import app.sound.SoundActivityView;
import com.android.theme.xiu.app.sound.SoundActivityModel;

public class SoundActivityModule {
    private SoundActivityView delegate;

    public SoundActivityModule(SoundActivityView delegate) {
        this.delegate = delegate;
    }

    SoundActivityView getDelegate() {
        return delegate;
    }

    SoundActivityApi adaptModel(SoundActivityModel model) {
        return model;
    }
}
