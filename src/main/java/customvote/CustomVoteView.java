/*
 * View contract through which a presenter shows or hides a loading state.
 */
package customvote;

import com.jess.arms.mvp.IView;

public interface CustomVoteView extends IView {
    void setLoading(final boolean show);
}
