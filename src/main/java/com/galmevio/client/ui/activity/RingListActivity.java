/*
 * Shows a paged list of rings for the column id passed in the intent, 20 per request, with
 * pull-to-refresh, load-more and preloading while scrolling. initData first shows page 1 from
 * RingListCache and then refreshes from the network through loadRingList, which replaces the list
 * on refresh and appends to it otherwise. page and requestedPages are shared by onLoadMore,
 * onScroll and the refresh paths; every refresh path sets page to 1 before calling
 * loadRingList(true). RefreshEvents sent for this class can force a reload or show the empty
 * image.
 */
package com.galmevio.client.ui.activity;

import com.chanven.lib.cptr.PtrDefaultHandler;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.ring.entity.RingItem;
import com.beizi.ad.R;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.galmevio.base.core.ui.RingBaseActivity;
import com.galmevio.client.access.model.req.SaveLogReq;
import com.galmevio.client.access.model.resp.QueryIndexRingListRingResp;
import com.galmevio.client.domain.enums.EnumColumnsOperateType;
import com.galmevio.client.domain.enums.EnumHeadType;
import com.galmevio.client.domain.enums.EnumLogType;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.OnScrollPreLoadListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.ContextChecker;

import adapter.AiStyleHomeModule;

import api.WebPayApi;

import api.ApiFactory;

import cache.RingListCache;

import event.RefreshEvent;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import app.order.PermissionRingSetter;
import app.order.RewardRingSetter;
import app.order.SaveLogHelper;

import app.account.UserConfigCache;

import ring2.RingHelper;

import util.task.BackgroundTask;

public class RingListActivity extends RingBaseActivity implements View.OnClickListener, OnScrollPreLoadListener, OnLoadMoreListener {
    private ImageView emptyImageView, topButton;
    private ListView listView;
    private AiStyleHomeModule ringListAdapter;
    private PtrClassicFrameLayout refreshLayout;
    /**
     * Backing list handed to the adapter and changed in place, so the adapter sees every change.
     */
    private List<RingItem> ringItems = new ArrayList<>();
    // pages already requested, so a page is not loaded twice
    private Map<Integer, String> requestedPages = new HashMap<>();
    private WebPayApi ringListService;
    /**
     * Next page to fetch, starting at 1; it advances only when a response has its flag set and is
     * set back to 1 before each refresh.
     */
    private int page = 1;
    private String itemId;
    private Integer headType;
    /**
     * Set once cached items are shown; from then on updateEmptyView does nothing, and nothing in
     * this class sets it back to false.
     */
    private boolean skipEmptyCheck;
    private TextView backButton;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ring_list_activity);
        initialize(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first, non-repeated back event closes and stops playback; the event is still
        // passed on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            closeActivity();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscriber
    public void onEventMainThread(RefreshEvent event) {
        // Events from any other source are ignored; "refresh_all_ring_list" reloads from page 1.
        if (RingListActivity.class.getSimpleName().equals(event.getFrom())) {
            if ("refresh_collect_data_null".equals(event.getAction())) {
                emptyImageView.setVisibility(View.VISIBLE);
                emptyImageView.setImageDrawable(getResources().getDrawable(R.drawable.img_no_data));
            }
            if ("refresh_all_ring_list".equals(event.getAction())) {
                page = 1;
                loadRingList(true);
            }
        }
    }

    /**
     * needRefresh true replaces the list and clears requestedPages; false appends. Callers set
     * page first: refresh paths use 1, load-more uses the current value.
     */
    public void loadRingList(boolean needRefresh) {
        BackgroundTask.start(new BackgroundTask.TaskCallback() {
            QueryIndexRingListRingResp response = null;
            @Override
            public void doInBackground() {
                response = ringListService.queryRingList(itemId,
                        page, 20);
            }

            @Override
            public void onSuccess() {
                if (response.isFlag()) {
                    // Advanced before anything else, so after a refresh of page 1 it is 2 and the
                    // next load-more asks for page 2.
                    page++;
                    if (needRefresh) {
                        RingHelper.postStopEvent(RingListActivity.this);
                        requestedPages.clear();
                        ringItems.clear();
                        ringItems.addAll(response.getList());
                        refreshLayout.setFooterVisibility(true);
                        refreshLayout.refreshComplete();
                        // A replace calls resetData on the adapter, while an append only notifies
                        // it of changed data.
                        ringListAdapter.resetData();
                        refreshLayout.loadMoreComplete(response.has_more());
                        updateEmptyView(response.getList().size());
                    } else {
                        ringItems.addAll(response.getList());
                        ringListAdapter.notifyDataSetChanged();
                        refreshLayout.loadMoreComplete(response.has_more());
                    }
                } else {
                    // A response without the flag stops further loading through
                    // loadMoreComplete(false), but the footer stays visible.
                    if (needRefresh) {
                        refreshLayout.refreshComplete();
                        updateEmptyView(0);
                    }
                    refreshLayout.setFooterVisibility(true);
                    refreshLayout.loadMoreComplete(false);
                }
            }

            @Override
            public void onError(Exception e) {
                // A failed refresh keeps items already on screen. Otherwise the page can be
                // requested again, and the empty view is shown only when no items remain.
                if (needRefresh && ringItems.size() > 0) {
                    refreshLayout.refreshComplete();
                } else {
                    requestedPages.remove(page);
                    refreshLayout.loadMoreComplete(true);
                    if (ringItems.isEmpty()) updateEmptyView(0);
                }
            }
        });
    }

    /**
     * No network overrides the count and shows the no-network image; otherwise 0 shows the empty
     * image and any positive count hides it.
     */
    public void updateEmptyView(int number) {
        if (skipEmptyCheck) return;
        if (!ContextChecker.isNetworkAvailable(this)) {
            emptyImageView.setVisibility(View.VISIBLE);
            emptyImageView.setImageDrawable(getResources().getDrawable(R.drawable.img_no_network));
            return;
        }
        if (number == 0) {
            emptyImageView.setVisibility(View.VISIBLE);
            emptyImageView.setImageDrawable(getResources().getDrawable(R.drawable.img_under_construction));
        } else {
            emptyImageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rr_btn_back:
                // While the adapter reports playback, closeActivity also posts a stop event;
                // otherwise the screen just finishes.
                if (ringListAdapter.isPlaying) closeActivity();
                else finish();
                break;
            case R.id.iv_top:
                // The top button starts a pull-to-refresh, which the PtrHandler turns into a
                // reload from page 1.
                refreshLayout.autoRefresh();
                break;
            case R.id.iv_empty_tip:
                page = 1;
                // Tapping the empty image retries from page 1.
                loadRingList(true);
                break;
        }
    }

    /**
     * Logs a column visit only for the 快捷入口 head type; headType is unboxed for the comparison.
     */
    public void reportColumnAccess() {
        if (headType == EnumHeadType.快捷入口.getValue()) {
            SaveLogReq req = new SaveLogReq();
            req.setType(EnumLogType.栏目访问.getValue());
            req.setColumns_id(itemId);
            req.setColumns_operate_type(EnumColumnsOperateType.访问.getValue());
            SaveLogHelper.submitLog(this, req);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        refreshLayout = findViewById(R.id.ll_refresh);
        topButton = findViewById(R.id.iv_top);
        emptyImageView = findViewById(R.id.iv_empty_tip);
        listView = findViewById(R.id.ring_list);
        backButton = findViewById(R.id.rr_btn_back);
        titleView = findViewById(R.id.tv_title);
        backButton.setOnClickListener(this);
        topButton.setOnClickListener(this);
        emptyImageView.setOnClickListener(this);
        EventBus.getDefault().register(this);
        ringListService = ApiFactory.create(this);
        Intent intent = getIntent();
        itemId = intent.getStringExtra("item_id");
        // A missing "type" extra gives 0.
        headType = intent.getIntExtra("type", 0);
        String name = intent.getStringExtra("header_name");
        titleView.setText(name);
        refreshLayout.setAutoLoadMoreEnable(true);
        refreshLayout.setOnScrollPreLoadListener(this);
        refreshLayout.setLoadMoreEnable(true);
        // The footer starts hidden and is shown once a load completes.
        refreshLayout.setFooterVisibility(false);
        refreshLayout.setOnLoadMoreListener(this);
        ringListAdapter = new AiStyleHomeModule(this, ringItems, listView, headType);
        listView.setAdapter(ringListAdapter);
        refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                loadRingList(true);
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Both this and onScroll store the page key before loading, so whichever fires first
        // requests the page and the other skips it.
        if (!requestedPages.containsKey(page)) {
            requestedPages.put(page, "");
            loadRingList(false);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        // Preloads when the first visible row lies strictly inside the current page's index range.
        // With page 2, a first visible row from 21 to 39 triggers it: e.g. 25 > 20 and 25 < 40.
        // Row 0 never triggers.
        if (firstVisibleItem != 0) {
            if (firstVisibleItem > (page - 1) * 20
                    && firstVisibleItem < page * 20
                    && !requestedPages.containsKey(page)) {
                requestedPages.put(page, "");
                loadRingList(false);
            }
        }
        // The top button appears past row 40 and hides below it; at exactly 40 it keeps its
        // current state.
        if (firstVisibleItem > 40 && topButton.getVisibility() == View.GONE) {
            topButton.setVisibility(View.VISIBLE);
        } else if (firstVisibleItem < 40 && topButton.getVisibility() == View.VISIBLE) {
            topButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Stops playback, shows cached rings and then logs the column visit.
        RingHelper.postStopEvent(this);
        loadCollectRings();
        reportColumnAccess();
    }

    /**
     * On a cache hit, cached page 1 is shown, empty-view updates are turned off and a network
     * refresh follows. A cache miss or a cache error also ends in a page-1 refresh, the miss
     * through autoRefresh and the PtrHandler.
     */
    public void loadCollectRings() {
        BackgroundTask.start(new BackgroundTask.TaskCallback() {
            QueryIndexRingListRingResp response = null;

            @Override
            public void doInBackground() {
                response = RingListCache.getInstance().load(itemId, 1);
            }

            @Override
            public void onSuccess() {
                if (response != null) {
                    requestedPages.clear();
                    ringItems.clear();
                    ringItems.addAll(response.getList());
                    ringListAdapter.notifyDataSetChanged();
                    refreshLayout.setFooterVisibility(true);
                    skipEmptyCheck = true;
                    page = 1;
                    loadRingList(true);
                } else {
                    // On a cache miss the posted call runs after the current message, re-enables
                    // load-more and starts a refresh of page 1.
                    refreshLayout.postDelayed(() -> enableLoadMore(), 0);
                }
            }

            @Override
            public void onError(Exception e) {
                page = 1;
                loadRingList(true);
            }

            private void enableLoadMore() {
                refreshLayout.setLoadMoreEnable(true);
                refreshLayout.autoRefresh(true);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 996 hands off to PermissionRingSetter and 997 to RewardRingSetter, each
        // after marking first launch in UserConfigCache; other codes are ignored.
        if (requestCode == 996) {
            UserConfigCache.getInstance().setFirstLaunch(true);
            PermissionRingSetter.getInstance().setRing();
        } else if (requestCode == 997) {
            UserConfigCache.getInstance().setFirstLaunch(true);
            RewardRingSetter.getInstance().setRing();
        }
    }

    private void closeActivity() {
        finish();
        // Posting a stop event as the screen finishes ends playback that was started from this
        // list.
        RingHelper.postStopEvent(this);
    }
}
