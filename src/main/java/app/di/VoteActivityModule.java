/*
 * Keeps the VoteView given at construction and returns a VoteActivityModel unchanged as a
 * VoteModel, the step VoteActivityModelFactory calls.
 */
package app.di;

import com.android.theme.xiu.app.vote.VoteActivityModel;
import vote.VoteModel;
import vote.VoteView;

public class VoteActivityModule {
    private VoteView delegate;

    public VoteActivityModule(VoteView delegate) {
        this.delegate = delegate;
    }

    VoteView getDelegate() {
        return delegate;
    }

    VoteModel adaptModel(VoteActivityModel model) {
        return model;
    }
}
