package app.injection;

import app.search.SearchView;
import com.android.theme.xiu.app.search.HotSearchActivity;

public interface HotSearchInjector
{
    void inject(HotSearchActivity activity);

    /**
     * Builder needs the app component and a search view before build returns the injector.
     */
    interface Builder
    {
        HotSearchInjector.Builder appComponent(jf.a_2 appComponent);

        Builder searchView(SearchView searchView);

        HotSearchInjector build();
    }
}
