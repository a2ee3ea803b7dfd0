package com.android.theme.xiu.app.play.panorama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.req.BaseQueryReq;
import com.android.theme.xiu.model.req.DeleteCollectReq;
import com.android.theme.xiu.model.req.QueryAmuseListReq;
import com.android.theme.xiu.model.req.QueryHomeEnterListReq;
import com.android.theme.xiu.model.req.QueryWallpaperPageReq;
import com.android.theme.xiu.model.req.SaveCollectReq;
import com.android.theme.xiu.model.req.VideoPageReq;
import com.android.theme.xiu.model.resp.BaseResp;
import com.android.theme.xiu.model.resp.QueryVideoResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import contract.IPanoramaPlayModel;
import contract.PanoramaPlayView;
import io.reactivex.Observable;

/** Which list the gravity player pages through, and how a page reaches the screen. */
@RunWith(RobolectricTestRunner.class)
public class PanoramaPlayPresenterTest {

    static class Model implements IPanoramaPlayModel {
        final List<String> calls = new ArrayList<>();

        private Observable<QueryVideoResp> call(String name) {
            calls.add(name);
            return Observable.empty();
        }

        @Override public Observable<BaseResp> saveCollect(SaveCollectReq req) { return Observable.empty(); }
        @Override public Observable<BaseResp> deleteCollect(DeleteCollectReq req) { return Observable.empty(); }
        @Override public Observable<QueryVideoResp> queryCollectPage(VideoPageReq req) { return call("collect"); }
        @Override public Observable<QueryVideoResp> queryAmuseList(QueryAmuseListReq req) { return call("amuse"); }
        @Override public Observable<QueryVideoResp> queryHomeEnterList(QueryHomeEnterListReq req) { return call("home"); }
        @Override public Observable<QueryVideoResp> queryWallpaperPage(QueryWallpaperPageReq req) { return call("wallpaper"); }
        @Override public Observable<QueryVideoResp> queryColumnsPage(VideoPageReq req) { return call("columns"); }
        @Override public Observable<QueryVideoResp> queryGravityContent(BaseQueryReq req) { return call("gravity"); }
        @Override public Observable<QueryVideoResp> searchMix(VideoPageReq req) { return call("search"); }
        @Override public void onDestroy() { }
    }

    static class View implements PanoramaPlayView {
        final List<String> events = new ArrayList<>();
        int shown;

        @Override public void onSuccess(List<Video> items, int pageSize, int currentPage) {
            shown = items.size();
            events.add("page" + currentPage);
        }
        @Override public void onError(Throwable ex) { events.add("error"); }
        @Override public void hasMore(boolean hasMore) { events.add("more=" + hasMore); }
        @Override public void showEmptyView() { events.add("empty"); }
        @Override public void onItemChanged(int position, boolean isAdd) { }
        @Override public void refresh() { events.add("refresh"); }
    }

    private static QueryVideoResp page(boolean hasMore, Video... videos) {
        QueryVideoResp resp = new QueryVideoResp();
        resp.setFlag(true);
        resp.setData(new ArrayList<>(Arrays.asList(videos)));
        resp.setHas_more(hasMore);
        return resp;
    }

    @Test
    public void listFollowsWhereThePlayerWasOpened() {
        Model model = new Model();
        PanoramaPlayPresenter presenter = new PanoramaPlayPresenter(model, new View());
        presenter.loadData(0, 0, 0, 1, EnumTabType.收藏.getCode(), 0, 0, null, 0, 20, false, null, null, 0, false);
        presenter.loadData(0, 0, 0, 1, 0, 0, 3, "海浪", 0, 20, false, null, null, 0, false);
        presenter.loadData(7, 0, 0, 1, 0, 0, 0, null, 0, 20, false, null, null, 0, true);
        presenter.loadData(7, 0, 0, 1, 0, 0, 0, null, 0, 20, false, null, null, 0, false);
        presenter.loadData(0, 0, 0, 1, 0, 0, 0, null, 0, 20, false, null, null, 0, false);
        assertEquals(Arrays.asList("collect", "search", "wallpaper", "columns", "gravity"), model.calls);
    }

    @Test
    public void pagesAddUpAndAnEmptyFirstPageShowsTheEmptyView() {
        View view = new View();
        PanoramaPlayPresenter presenter = new PanoramaPlayPresenter(new Model(), view);
        presenter.onPage(1, page(true, new Video(), new Video()));
        presenter.onPage(2, page(false, new Video()));
        assertEquals(3, view.shown);
        assertEquals(Arrays.asList("page1", "more=true", "refresh", "page2", "more=false"), view.events);
        assertTrue(presenter.getResultVideos().isEmpty());

        View emptyView = new View();
        new PanoramaPlayPresenter(new Model(), emptyView).onPage(1, page(false));
        assertEquals(Arrays.asList("more=false", "empty"), emptyView.events);
        assertFalse(emptyView.events.contains("refresh"));
    }
}
