/*
 * Declares injection of a HotSearchActivity, with a builder that takes the app component and a
 * SearchView before build yields the injector.
 */
package app.injection;

import search.SearchView;
import com.android.theme.xiu.app.search.HotSearchActivity;
import com.jess.arms.di.component.AppComponent;

public interface HotSearchInjector
{
    void inject(HotSearchActivity activity);

    interface Builder
    {
        HotSearchInjector.Builder appComponent(AppComponent appComponent);

        Builder module(SearchView module);

        HotSearchInjector build();
    }
}
