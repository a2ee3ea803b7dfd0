package app.di;

import com.android.theme.xiu.app.vote.custom.CustomVoteActivityModel;
import customvote.CustomVoteService;
import customvote.CustomVoteView;

public class CustomVoteModule {

    private CustomVoteView delegate;

    public CustomVoteModule(CustomVoteView delegate) {
        this.delegate = delegate;
    }

    CustomVoteView getDelegate() {

        return delegate;
    }

    /**
     * Returns the model itself as CustomVoteService, so CustomVoteActivityModel must stay
     * assignable to that type.
     */
    CustomVoteService bindModel(CustomVoteActivityModel model) {

        return model;
    }
}
