package com.android.theme.xiu.app.search;

import static org.junit.Assert.assertEquals;

import com.android.theme.xiu.model.entity.HotColumnsInfo;
import com.android.theme.xiu.model.entity.HotSearchKeyword;
import com.android.theme.xiu.model.entity.WidgetListInfo;
import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.req.WidgetListReq;
import com.android.theme.xiu.model.resp.QueryHotColumnsResp;
import com.android.theme.xiu.model.resp.QueryKeywordListResp;
import com.android.theme.xiu.model.resp.WidgetListResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import search.SearchModel;
import search.SearchView;

/**
 * The rules the search page's hot columns rest on: only a flagged, non-empty reply fills the tabs;
 * an empty one or a failed request shows the failure state.
 */
@RunWith(RobolectricTestRunner.class)
public class HotSearchPresenterTest {

    private final List<String> calls = new ArrayList<>();

    @Before
    public void runOnTheCallingThread() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private HotSearchPresenter presenter(Observable<QueryHotColumnsResp> reply) {
        SearchModel model = new SearchModel() {
            @Override
            public Observable<QueryKeywordListResp> queryKeywordList(BaseReq baseReq) {
                return Observable.never();
            }

            @Override
            public Observable<WidgetListResp> doQueryWidgetList(WidgetListReq listReq) {
                return Observable.never();
            }

            @Override
            public Observable<QueryHotColumnsResp> queryHotColumns(BaseReq baseReq) {
                return reply;
            }

            @Override
            public void onDestroy() {
            }
        };
        SearchView view = new SearchView() {
            @Override
            public void onSuccess(List<HotColumnsInfo> hotLists) {
                calls.add("success " + hotLists.size());
            }

            @Override
            public void onFailed() {
                calls.add("failed");
            }

            @Override
            public void onKeywordListSuccess(List<HotSearchKeyword> list) {
            }

            @Override
            public void onWidgetSuccess(List<WidgetListInfo> widgetListInfos) {
            }
        };
        HotSearchPresenter presenter = new HotSearchPresenter(model, view);
        HotSearchPresenter_MembersInjector.injectErrorHandler(presenter,
                RxErrorHandler.builder().with(RuntimeEnvironment.getApplication()).build());
        return presenter;
    }

    private static QueryHotColumnsResp reply(boolean flag, List<HotColumnsInfo> columns) {
        QueryHotColumnsResp resp = new QueryHotColumnsResp();
        resp.setFlag(flag);
        resp.setData(columns);
        return resp;
    }

    @Test
    public void aFlaggedReplyWithColumnsFillsTheTabs() {
        presenter(Observable.just(reply(true, Collections.singletonList(new HotColumnsInfo())))).queryHotColumns();
        assertEquals(Collections.singletonList("success 1"), calls);
    }

    @Test
    public void anEmptyOrUnflaggedReplyOrAFailedRequestShowsTheFailureState() {
        presenter(Observable.just(reply(true, new ArrayList<>()))).queryHotColumns();
        presenter(Observable.just(reply(false, Collections.singletonList(new HotColumnsInfo())))).queryHotColumns();
        presenter(Observable.error(new java.io.IOException("offline"))).queryHotColumns();
        assertEquals(java.util.Arrays.asList("failed", "failed", "failed"), calls);
    }
}
