package app.userwant;

import com.jess.arms.mvp.IView;

/**
 * "我想要" screen: told when the wish has been sent.
 */
public interface UserWantEditView extends IView {
    void onSubmitted();
}
