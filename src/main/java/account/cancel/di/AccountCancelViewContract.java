/*
 * View contract for account cancellation, with a single onSuccess callback for the presenter.
 */
package account.cancel.di;

import com.jess.arms.mvp.IView;

public interface AccountCancelViewContract extends IView {
    void onSuccess();
}
