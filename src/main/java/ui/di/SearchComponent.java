/*
 * Component contract that injects SearchActivity; its Builder takes a SearchKeywordView and an
 * AppComponent, each setter returning the builder for chaining, then build().
 */
package ui.di;

import com.android.ring.mvp.ui.activity.SearchActivity;

import contract.SearchKeywordView;
import com.jess.arms.di.component.AppComponent;

/**
 * <pre>
 *     desc   : 搜索页面
 * </pre>
 */
public interface SearchComponent {

    void inject (SearchActivity searchActivity);

    interface Builder {

        Builder setModule(SearchKeywordView module);

        Builder setAppComponent(AppComponent appComponent);

        SearchComponent build();

    }

}
