package com.android.ring.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.ring.api.RingServiceManager;
import com.android.ring.entity.BannerItem;
import com.android.ring.entity.ColumnItem;
import com.android.ring.entity.RingItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import api.WebPayApi;
import contract.RingListView;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import support.ServerTest;

/** A ring column tab: its rings come from the server page by page, and a pull-down starts over. */
@RunWith(RobolectricTestRunner.class)
public class RingPresenterTest extends ServerTest {

    private final List<Integer> pages = new ArrayList<>();
    private final List<List<RingItem>> shown = new ArrayList<>();

    @Before
    public void init() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        RingServiceManager.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @After
    public void reset() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void aColumnShowsItsRingsAndAPullDownStartsOver() {
        ColumnItem column = new WebPayApi(RuntimeEnvironment.getApplication()).queryIndexList(false)
                .getColumns_list().get(0);
        RingPresenter presenter = new RingPresenter(null, new RingListView() {
            @Override
            public void showBanners(List<BannerItem> banners) {
            }

            @Override
            public void showRings(int page, List<RingItem> rings) {
                pages.add(page);
                shown.add(rings);
            }

            @Override
            public void onError2(int page, Throwable t) {
                throw new AssertionError(t);
            }

            @Override
            public void hasMore(boolean hasMore) {
            }
        });
        presenter.initParams(column.getColumns_id(), true);

        presenter.dropDown();
        assertEquals(Integer.valueOf(1), pages.get(0));
        assertFalse(shown.get(0).isEmpty());
        int firstPage = shown.get(0).size();

        presenter.dropDown();
        assertEquals(Integer.valueOf(1), pages.get(1));
        assertEquals(firstPage, shown.get(1).size());

        presenter.loadMore();
        assertEquals(Integer.valueOf(2), pages.get(2));
        assertTrue(shown.get(2).size() >= firstPage);
    }
}
