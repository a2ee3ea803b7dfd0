package vote;

import com.android.theme.xiu.model.entity.VoteInfo;
import com.jess.arms.mvp.IView;

/**
 * View of the vote screen.
 */
public interface VoteView extends IView {

    void showVoteInfo(VoteInfo info);

    /** Result of a vote cast from the list. */
    void showProgress(boolean success);

    /** A vote cast from the detail was sent. */
    void hideProgress();

    /** Whether voting is open, from the pre-check. */
    void setVoteButtonEnabled(boolean canVote);
}
