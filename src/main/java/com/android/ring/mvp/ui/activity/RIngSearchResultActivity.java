/*
 * Shows ring search results for a keyword in a pull-to-refresh list, paged 20 items at a time. The
 * keyword and hot word id come from the intent extras focus_name and focus_id, or from what the
 * user types in the search box. On start, cached results for the hot word id are shown first, and
 * then page 1 is reloaded from the search API on a background task. Pull-to-refresh, the error
 * image, the search actions and a bus event all reload through loadSearchResults(true). Later
 * pages come through onLoadMore and onScroll, which share page and requestedPages so that a page
 * is requested once. Each non-null response also logs a search or column visit and a bell search
 * event.
 */
package com.android.ring.mvp.ui.activity;

import android.app.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.ring.entity.HotWord;
import com.android.ring.entity.RingItem;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.model.req.BellLogReq;
import com.beizi.ad.R;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.galmevio.client.access.model.req.SaveLogReq;
import com.galmevio.client.access.model.resp.QueryHotWordListRingResp;
import com.galmevio.client.access.model.resp.QuerySearchListRingResp;
import com.galmevio.client.domain.enums.EnumColumnsOperateType;
import com.galmevio.client.domain.enums.EnumColumnsVisitFromType;
import com.galmevio.client.domain.enums.EnumLogType;
import com.galmevio.client.ui.activity.BaseWithHeaderActivity;

import com.chanven.lib.cptr.PtrDefaultHandler;

import adapter.SearchResultAdapter;

import cache.RingCache;

import app.account.UserConfigCache;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.OnScrollPreLoadListener;

import event.MessageEvent;

import api.ApiFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import ring2.RingHelper;

import api.WebPayApi;

import search.SearchHistoryHelper;
import search.SearchInputBinder;

import app.order.BellLogReporter;
import app.order.PermissionRingSetter;
import app.order.RewardRingSetter;
import app.order.SaveLogHelper;

import util.task.BackgroundTask;

import app.util2.ActivityUtils;
import app.util.ContextChecker;
import app.util.KeyboardUtils;
import app.util.StringUtils;

/**
 * 铃声资源 搜索结果页面
 *
 */

public class RIngSearchResultActivity extends BaseWithHeaderActivity implements OnLoadMoreListener, OnScrollPreLoadListener, TextView
        .OnEditorActionListener {
    /**
     * Built by ApiFactory in initViews. Its searchRings is called off the main thread in
     * loadSearchResults.
     */
    private WebPayApi searchPresenter;
    private PtrClassicFrameLayout ptrFrame;

    //搜索结果
    private ListView listView;
    private ImageView errorImage;

    //正在进行刷新操作
    private boolean refreshing = false;
    //为 true 时不再更新错误提示图片
    private boolean loadingMore = false;
    private SearchResultAdapter resultAdapter;
    /**
     * Backing list handed to SearchResultAdapter in initData. It is only cleared and refilled in
     * place, so the adapter always sees the same list.
     */
    private List<RingItem> ringItems = new ArrayList<>();
    /**
     * Last page appended to ringItems. Load-more asks for page + 1 and increments this only after
     * that page arrives. Refresh paths set it to 1 before loading.
     */
    private int page = 1;
    //热词ID
    private String hotWordId = null;
    //当前进入铃声搜索结果页面搜索关键字
    private String keyword;
    //搜索结果是否有数据
    private boolean hasResult;
    //热词位置，默认0
    private int hotPosition;
    //日志类型
    private int logType;
    //当前已经请求过的分页页码，一个页码只允许请求并添充一次数据
    private Map<Integer, String> requestedPages = new HashMap<>();
    //回到顶部
    private ImageView backToTopButton;

    //搜索输入区域
    private EditText searchInput;
    //清空搜索输入按钮
    private ImageView clearInputButton;
    //输入框右侧的搜索按钮
    private TextView cancelButton;
    //提示布局，开始搜索时隐藏
    private LinearLayout hintLayout;
    //辅助类
    private SearchInputBinder searchBinder = new SearchInputBinder();
    private SearchHistoryHelper historyHelper = new SearchHistoryHelper();
    private boolean editing;
    /**
     * Lets search_btn start a search only once, since onClick sets it false and nothing in this
     * class sets it back.
     */
    private boolean searchEnabled = true;
    private Activity currentActivity;

    /**
     * autoRefresh(true) starts the PtrHandler set in initData, which reloads page 1, so this must
     * run after setPtrHandler.
     */
    private void enableLoadMore() {
        ptrFrame.setLoadMoreEnable(true);
        ptrFrame.autoRefresh(true);
    }

    /**
     * Matches the keyword by exact name in the cached hot word list and records its 1-based place,
     * so a match at index 2 gives hotPosition 3. Returns null when there is no cache, the list is
     * empty, or nothing matches.
     */
    private HotWord findHotWord(String keyword){
        List<HotWord> lst=null;
        QueryHotWordListRingResp resp = RingCache.getInstance().getHotWordList();
        if(resp !=null ){
            lst = resp.getList();
            if(lst ==null || lst.isEmpty()){
                return null;
            }else{
                for(int i=0;i<lst.size();i++){
                    if(lst.get(i).getName().equals(keyword)){
                        hotPosition= i+1;
                        return lst.get(i);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Reports an ev.bell_search event with zero column ids. hot is true when a hot word id is set,
     * and any failure here is only printed.
     */
    private void sendBellLog(boolean hasResult){
        try{
            BellLogReq req = new BellLogReq();
            req.setPcolumns_id(0);
            req.setPcolumns_name("");
            req.setColumns_id(0);
            req.setColumns_name("");
            req.setEv_path("ev.bell_search");
            req.setKeyword(keyword);
            req.setHot(StringUtils.isNotBlank(hotWordId));
            req.setHot_position(hotPosition);
            req.setHas_result(hasResult);
            BellLogReporter.getInstance().reportLog(req);
        }catch(Throwable t){
            t.printStackTrace();
        }
    }

    private void doSearch(){
        ptrFrame.postDelayed(() -> enableLoadMore(), 0);

        //关闭软键盘
        KeyboardUtils.hideKeyboardAsync(searchInput);
        // The trimmed text becomes the keyword and is saved to history before any result arrives.
        keyword = searchInput.getEditableText().toString().trim();
        hintLayout.setVisibility(View.GONE);
        historyHelper.saveKeyword(keyword);

        // A typed keyword that exactly matches a cached hot word is searched by that word's id,
        // and any other keyword clears hotWordId.
        HotWord hotWord = findHotWord(keyword);
        if(hotWord !=null){
            hotWordId =hotWord.getId();
        }else {
            hotWordId = null;
        }
        // The results come from the refresh that enableLoadMore starts once this returns; page 1
        // is where it starts.
        editing = false;
        page = 1;
    }

    /**
     * Without a network the network-error picture shows whatever size is. With a network, size 0
     * shows the no-content picture and any other size hides the image. Nothing changes while
     * loadingMore is set.
     */
    public void updateErrorImage(int size) {
        if (loadingMore) {
            return;
        }
        if(errorImage !=null){
            if (!ContextChecker.isNetworkAvailable(GlobalApp.getContext())) {
                errorImage.setVisibility(View.VISIBLE);
                errorImage.setImageDrawable(GlobalApp.getContext().getResources().getDrawable(R.mipmap.icon_net_error));
            } else {
                if (size == 0) {
                    errorImage.setVisibility(View.VISIBLE);
                    errorImage.setImageDrawable(GlobalApp.getContext().getResources().getDrawable(R.mipmap.icon_no_content));
                } else {
                    errorImage.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 上报搜索栏目访问日志
     * @param itemListIsNotEmpty 搜索结果列表是否非空
     * @param isSearch 是否搜索操作,true 搜索操作
     */
    public void saveSearchLog(boolean itemListIsNotEmpty,boolean isSearch) {
        // A keyword with no hot word id always logs a search. With a hot word id, isSearch picks
        // either a search log or a hot word column visit carrying that id. logType follows the
        // choice, so hotWordId "12" with isSearch false logs a visit to column 12.
        SaveLogReq req = new SaveLogReq();
        if(hotWordId ==null && StringUtils.isNotBlank(keyword)){
            logType = EnumLogType.搜索操作.getValue();
            req.setType(EnumLogType.搜索.getValue());
            req.setHas_result(itemListIsNotEmpty);
            req.setSearch_keyword(keyword);
        }else{
            if(isSearch){
                logType = EnumLogType.搜索操作.getValue();
                req.setType(EnumLogType.搜索.getValue());
                req.setHas_result(itemListIsNotEmpty);
                req.setSearch_keyword(keyword);
            }else{
                logType = EnumLogType.栏目操作.getValue();
                req.setType(EnumLogType.栏目访问.getValue());
                req.setHas_result(itemListIsNotEmpty);
                req.setColumns_operate_type(EnumColumnsOperateType.访问.getValue());
                req.setColumns_id(hotWordId);
                req.setColumns_visit_from(EnumColumnsVisitFromType.热词.getValue());
            }
        }
        SaveLogHelper.submitLog(this, req);
    }

    public void loadSearchResults(boolean refresh){
        // A refresh loads page itself and a load-more loads page + 1, so with page 2 a load-more
        // asks for page 3 of 20 items. A null or empty hotWordId is sent as "0".
        final int targetPage = refresh ? page : page + 1;
        BackgroundTask.start(new BackgroundTask.TaskCallback() {
            QuerySearchListRingResp result = null;

            @Override
            public void doInBackground() {
                result = searchPresenter.searchRings(keyword,TextUtils.isEmpty(hotWordId) ? "0" : hotWordId,targetPage,20);
            }
            @Override
            public void onSuccess() {
                if(result != null){
                    hasResult = (result.getList()!=null && !result.getList().isEmpty());

                    // isSearch means the first returned item carries no column id.
                    boolean isSearch = result.getList()!=null
                            && !result.getList().isEmpty()
                            && result.getList().get(0).getColumns_id()==null;
                    saveSearchLog(hasResult, isSearch);
                    //上报搜索行为日志
                    sendBellLog(hasResult);
                    //标识是否存在搜索结果
                    resultAdapter.setHasResult(hasResult, hotPosition);

                    // isFlag false counts as failure: the refresh stops, the no-content picture
                    // may show, and loadMoreComplete(false) switches load-more off.
                    if (result.isFlag()) {
                        if (refresh) {
                            // Playback is stopped only for refreshes started by the frame, since
                            // only onRefreshBegin sets refreshing.
                            if (refreshing) {
                                RingHelper.postStopEvent(GlobalApp.getContext());
                            }

                            // A new page 1 replaces everything, so the requested-page record is
                            // dropped too and scrolling can ask for page 2 again.
                            requestedPages.clear();
                            ringItems.clear();
                            ringItems.addAll(result.getList());
                            ptrFrame.setFooterVisibility(true);
                            ptrFrame.refreshComplete();
                            resultAdapter.reload();
                            ptrFrame.loadMoreComplete(result.has_more());
                            updateErrorImage(result.getList().size());
                        } else {
                            // page advances only once its data has arrived, so a failed load-more
                            // leaves it unchanged.
                            page++;
                            ringItems.addAll(result.getList());
                            resultAdapter.notifyDataSetChanged();
                            ptrFrame.loadMoreComplete(result.has_more());
                        }
                    } else {
                        if(refresh){
                            ptrFrame.refreshComplete();
                            updateErrorImage(0);
                        }

                        ptrFrame.setFooterVisibility(true);
                        ptrFrame.loadMoreComplete(false);
                    }
                }
                // Clears the flag set by restoreCachedResults once its refresh is done, even when
                // result is null.
                if (refresh) {
                    loadingMore = false;
                }
            }
            @Override
            public void onError(Exception e) {
                // When a refresh fails while items are already shown, the list is kept. The error
                // image is shown only when no items remain.
                if (!refresh) {
                    // Load-more marked requestedPages under the old page, which is targetPage - 1.
                    // Removing that key lets the page be requested again, so a failed request for
                    // page 3 removes key 2.
                    requestedPages.remove(targetPage - 1);
                }
                if(refresh && ringItems.size() > 0) {
                    ptrFrame.refreshComplete();
                } else {
                    // Passing true keeps load-more available so the next scroll or load-more can
                    // retry.
                    ptrFrame.loadMoreComplete(true);
                    if (ringItems.isEmpty()) updateErrorImage(0);
                }
                if (refresh) {
                    loadingMore = false;
                }
                e.printStackTrace();
            }
        });
    }

    //先读取缓存的搜索结果，再刷新第一页
    public void restoreCachedResults() {
        BackgroundTask.start(new BackgroundTask.TaskCallback() {
            QuerySearchListRingResp result = null;

            @Override
            public void doInBackground() {
                // The cache is keyed by hotWordId, which is null for a plain keyword.
                result = RingCache.getInstance().getSearchCache(hotWordId);
            }

            @Override
            public void onSuccess() {
                if (result != null && result.getList() != null) {
                    requestedPages.clear();
                    ringItems.clear();
                    ringItems.addAll(result.getList());
                    resultAdapter.setHasResult(!result.getList().isEmpty(), hotPosition);//标识是否存在搜索结果
                    resultAdapter.notifyDataSetChanged();
                    ptrFrame.setFooterVisibility(true);

                    // Set so the following refresh leaves the error image alone while cached items
                    // are shown. loadSearchResults clears it after that refresh.
                    loadingMore = true;
                    loadSearchResults(true);
                } else {
                    // When there is no cache, the posted call starts a refresh of the first page.
                    ptrFrame.postDelayed(() -> enableLoadMore(), 0);
                }
            }

            @Override
            public void onError(Exception e) {
                // A failed cache read goes straight to loadSearchResults without enableLoadMore.
                loadSearchResults(true);
            }
        });
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        //设置本地的数据缓存 避免极端情况下一个页码的数据被连接请求两次
        if (firstVisibleItem != 0 && (firstVisibleItem > (page - 1) * 20 && firstVisibleItem < (page) * 20) && !requestedPages.containsKey(page)) {
            requestedPages.put(page, "");
            loadSearchResults(false);
        }

        //显示回到顶部按钮
        if (firstVisibleItem > 40 && backToTopButton.getVisibility() == View.GONE) {
            backToTopButton.setVisibility(View.VISIBLE);
        } else if (firstVisibleItem < 40 && backToTopButton.getVisibility() == View.VISIBLE) {
            backToTopButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMore() {
        // Shares requestedPages with onScroll, so when both fire for the same page only the first
        // one requests page + 1.
        if (!requestedPages.containsKey(page)) {
            requestedPages.put(page, "");
            loadSearchResults(false);
        }
    }

    @Override
    public void finish() {
        // Each finish hides the keyboard and stops playback. The slide transition is applied right
        // after super.finish().
        KeyboardUtils.hideKeyboardAsync(searchInput);
        RingHelper.postStopEvent(this);//停止播放
        super.finish();
        overridePendingTransition(R.anim.ring_slide_in_left, R.anim.ring_slide_out_right);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();

        // The type extra defaults to EnumLogType.栏目访问. The two visit types are mapped to their
        // operation types, and any other value is kept.
        logType = intent.getIntExtra("type", EnumLogType.栏目访问.getValue());

        if (logType == EnumLogType.栏目访问.getValue()) {
            logType = EnumLogType.栏目操作.getValue();
        } else if (logType == EnumLogType.搜索.getValue()) {
            logType = EnumLogType.搜索操作.getValue();
        }

        keyword = intent.getStringExtra("focus_name");
        hotWordId = intent.getStringExtra("focus_id");

        currentActivity = this;
        // The adapter gets the intent's hot word id and keyword, read before anything typed here.
        resultAdapter = new SearchResultAdapter(this, ringItems, listView, logType, hotWordId, keyword);
        listView.setAdapter(resultAdapter);

        // A keyword passed in is placed in the box with the cursor at its end, and the clear
        // button is shown.
        if (StringUtils.isNotBlank(keyword)) {
            searchInput.setText(keyword);

            ActivityUtils.moveCursor(searchInput,keyword.length());

            clearInputButton.setVisibility(View.VISIBLE);
            cancelButton.setText(context.getString(R.string.search));
        }

        //绑定Binder
        searchBinder.bind(this, historyHelper, null, searchInput, cancelButton, clearInputButton);

        ptrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // Each refresh started by the frame restarts at page 1 and marks refreshing for
                // the playback stop.
                refreshing = true;
                page = 1;
                loadSearchResults(true);
            }
        });
        ptrFrame.setOnLoadMoreListener(this);
        //check热词
        findHotWord(keyword);
        // Called after setPtrHandler so the enableLoadMore it may post has a handler to start.
        // findHotWord above only sets hotPosition here and keeps the intent's hotWordId.
        restoreCachedResults();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ptrFrame = findViewById(R.id.ring_ptr_frame);
        backToTopButton = findViewById(R.id.back_to_top);
        searchPresenter = ApiFactory.create(this);
        backLayout = findViewById(R.id.close_button);
        errorImage = findViewById(R.id.search_error_image);
        listView = findViewById(R.id.search_result_listview);
        // cancelButton is the view with id clear_input_button and acts as the search button.
        // clearInputButton uses btn_clear_input.
        cancelButton = findViewById(R.id.clear_input_button);

        clearInputButton = (ImageView) findViewById(R.id.btn_clear_input);
        clearInputButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        errorImage.setOnClickListener(this);
        backToTopButton.setOnClickListener(this);
        searchInput = (EditText) findViewById(R.id.search_input_area);
        hintLayout = (LinearLayout) findViewById(R.id.layout_hint_search_none);

        searchInput.setOnEditorActionListener(this);

        ptrFrame.setAutoLoadMoreEnable(true);
        ptrFrame.setOnScrollPreLoadListener(this);
        ptrFrame.setLoadMoreEnable(true);
        // The footer stays hidden until cached or fresh results arrive. Scroll reports go to
        // onScroll.
        ptrFrame.setFooterVisibility(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 996 hands off to PermissionRingSetter and 997 to RewardRingSetter, both
        // after setting the first-launch flag.
        if (requestCode == 996) {
            UserConfigCache.getInstance().setFirstLaunch(true);
            PermissionRingSetter.getInstance().setRing();
        } else if (requestCode == 997) {
            UserConfigCache.getInstance().setFirstLaunch(true);
            RewardRingSetter.getInstance().setRing();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_to_top:
                // Starts a refresh through the frame, which reloads page 1.
                ptrFrame.autoRefresh();
                break;

            case R.id.btn_clear_input:
                clearInputButton.setVisibility(View.GONE);
                searchInput.setText("");
                //打开软键盘
                KeyboardUtils.showKeyboardAsync(searchInput);
                break;

            case R.id.clear_input_button:
                // Blank or whitespace-only input does not search.
                if(StringUtils.isNotBlank(searchInput.getText().toString())){
                    doSearch();
                }else{
                    ActivityUtils.handleEmptyInput(context,searchInput);
                }

                break;
            case R.id.close_button:
                //关闭软键盘
                KeyboardUtils.hideKeyboardAsync(searchInput);
                finish();
                overridePendingTransition(R.anim.ring_slide_in_left, R.anim.ring_slide_out_right);
                break;

            case R.id.search_error_image:
                // Tapping the error image retries page 1.
                page = 1;
                loadSearchResults(true);
                break;
            case R.id.search_btn:
                if(searchEnabled){
                    doSearch();
                    searchEnabled=false;
                }
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ring_activty_search_result);

        init(savedInstanceState);

        // onDestroy undoes this registration.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
        // Playback is stopped on destroy as well as on finish.
        RingHelper.postStopEvent(GlobalApp.getContext());
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {

        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (textView.getId() == searchInput.getId()) {
                // Blank input consumes the action. After a search, false is returned so default
                // handling still runs.
                if (StringUtils.isBlank(searchInput.getEditableText().toString())) {
                    ActivityUtils.handleEmptyInput(getApplicationContext(), searchInput);
                    return true;
                }
                doSearch();
            }
        }

        return false;
    }

    @Subscriber
    public void onEventMainThread(MessageEvent<?> event) {
        // Only events aimed at this class's simple name with action refresh_all_search_result
        // cause a reload.
        if (event.isTarget(RIngSearchResultActivity.class.getSimpleName())) {
            if (event.getAction().equals("refresh_all_search_result")) {
                loadSearchResults(true);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key event calls finish, so held-key repeats do not. The default handling
        // still runs afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
