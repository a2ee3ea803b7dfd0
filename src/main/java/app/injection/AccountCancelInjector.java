/*
 * Declares how an AccountCancelActivity is injected, plus a fluent builder that must receive an
 * app component and a view before build().
 */
package app.injection;

import account.cancel.di.AccountCancelViewContract;
import com.android.theme.xiu.app.account.cancel.AccountCancelActivity;
import com.jess.arms.di.component.AppComponent;

public interface AccountCancelInjector{

    void inject(AccountCancelActivity activity);

    /**
     * Each setter returns the builder itself, so the calls can be chained.
     */
    interface AccountCancelInjectorBuilder {
        AccountCancelInjector.AccountCancelInjectorBuilder appComponent(AppComponent appComponent);

        AccountCancelInjector.AccountCancelInjectorBuilder view(AccountCancelViewContract view);

        AccountCancelInjector build();
    }
}
