/*
 * Runs the search screen for a skin or wallpaper column. initData reads the column id from the
 * intent, passes it to the presenter and asks for hot keywords. It then sets up either a 3-column
 * grid with VideoListNewAdapter (column 1) or a 2-column grid with VideoListAdapter. A term typed,
 * submitted from the keyboard or tapped in the hot-word grid reaches search(), which hands it to
 * the presenter and calls dropDown. The presenter answers through the SkinSearchView callbacks: a
 * non-empty result opens SkinListSet2Activity and finishes this screen, while an empty result or
 * an error shows the empty view. The keyword field is shared state written by the text watcher,
 * hot-word clicks, the editor action and the cancel button.
 */
package com.android.theme.xiu.app.setskin.search;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import analytics.AnalyticsTracker;

import tools.ClickThrottle;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.create.recommend.operation.DynamicTemplateOperationActivity;
import com.android.theme.xiu.app.create.recommend.operation.TemplateOperationActivity;
import com.android.theme.xiu.app.inputskin.InputSkinDiyActivity;
import com.android.theme.xiu.app.main.MainActivity;
import com.android.theme.xiu.app.play.PlayerActivity;
import com.android.theme.xiu.app.setskin.skinlistset.SkinListSet2Activity;
import com.android.theme.xiu.app.themewidget.theme.detail.ThemeDetailActivity;
import com.android.theme.xiu.model.entity.HotSearchKeyword;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumMouldLogType;
import com.android.theme.xiu.model.enums.EnumShowType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;
import com.android.theme.xiu.ui.adapter.HotWordsAdapter;
import com.android.theme.xiu.ui.adapter.VideoListAdapter;
import com.android.theme.xiu.ui.adapter.VideoListNewAdapter;
import com.android.theme.xiu.widget.HackGridLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import util.DataCache;
import util.Logger;
import app.util2.ThreadUtils;
import app.util2.ToastUtils;

import app.injection.DaggerSkinListSetSearchComponent;

import app.event.KeyedData;

import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import app.di.SkinSearchModule;

import org.simple.eventbus.EventBus;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.skinsearch.SkinSearchView;

import app.util.KeyboardUtils;
import app.util.StringUtils;

/**
 * 搜索
 */
public class SkinListSetSearchActivity extends BaseBzShowActivity<SkinSearchPresenter>  implements SkinSearchView,
         TextWatcher,OnLoadMoreListener,
         OnRefreshListener,TextView.OnEditorActionListener {
    /**
     * Search box; every edit passes through afterTextChanged, which keeps keyword and the cancel
     * icon in step with its trimmed text.
     */
    @BindView(R.id.et_search)
    EditText mEtSearch;
    /**
     * Clear icon, visible only while the trimmed search text is non-empty.
     */
    @BindView(R.id.iv_cancel)
    ImageView mIvCancel;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.rvVideos)
    RecyclerView rvVideos;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Empty-state view, made visible (with refreshLayout hidden) when a search returns no videos
     * or fails.
     */
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;

    @BindView(R.id.tv_category)
    TextView tvCategory;
    //热搜词列表
    @BindView(R.id.rv_hot_words)
    RecyclerView mRvHotWords;

    @BindView(R.id.rl_hot_words)
    RelativeLayout mRlHotWords;

    /**
     * Only one of the two adapters is created, chosen by columnsId in initData; the other stays
     * null for the life of the screen.
     */
    private VideoListAdapter videoListAdapter;
    private VideoListNewAdapter videoListNewAdapter;



    /**
     * Column id from the "data_columns_id" extra, defaulting to 1; it stays 0 if there is no
     * intent, which selects the 2-column grid.
     */
    private int columnsId;
    /**
     * Last flag passed to hasMore(), forwarded to the player as "data_has_more".
     */
    private boolean hasMoreData;

    /**
     * Current search term; empty string after the box is cleared, and possibly null before any
     * input or click sets it.
     */
    private String keyword;

    //热词标签
    private List<HotSearchKeyword> hotWords = new ArrayList<>();
    /**
     * Adapter over the hotWords list; showHotKeywords swaps in new data through setNewData.
     */
    private HotWordsAdapter hotWordsAdapter;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_search_skin;
    }

    @Override
    public void initParms(Bundle intent) {

    }

    /**
     * The column id must reach the presenter through setColumnId before loadHotKeywords, so the
     * hot words are requested for the right column.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        if (getIntent() != null) {
            // Example: no extra gives 1, so initNewVideoRecyclerView builds the 3-column grid; an
            // extra of 5 builds the 2-column grid instead.
            columnsId = getIntent().getIntExtra("data_columns_id", 1);
        }
        // With no presenter injected, no hot keywords are requested, but the views are still set
        // up.
        if(mPresenter != null) {
            mPresenter.setColumnId(columnsId);
            mPresenter.loadHotKeywords();
        }
        initSearchInput();
        if(columnsId == 1) {
            initNewVideoRecyclerView();
        }else {
            initRecyclerView();
        }
        initHotWordsRecyclerView();

    }

    /**
     * The 3-column grid with page size 15; every item click goes straight to the player through
     * onNewVideoItemClick, with no routing by show type.
     */
    private void initNewVideoRecyclerView() {
        try {
            Logger.debug("neil",TAG + " -> initRecyclerView : ");

            HackGridLayoutManager linearLayoutManager = new HackGridLayoutManager(this, 3);
            linearLayoutManager.setSmoothScrollbarEnabled(true);
            rvVideos.setLayoutManager(linearLayoutManager); //设置 RecyclerView 布局
            rvVideos.setHasFixedSize(true);
            rvVideos.setNestedScrollingEnabled(false);
            // Pull-to-refresh reruns the search through dropDown, and load-more fetches the next
            // page through loadVideos.
            refreshLayout.setOnLoadMoreListener( this);
            refreshLayout.setOnRefreshListener(this);

            videoListNewAdapter = new VideoListNewAdapter(this,15);
            rvVideos.setAdapter(videoListNewAdapter);
            videoListNewAdapter.setClickListener((adapter, itemView, video, position) -> {
                onNewVideoItemClick( adapter,  itemView, video, position);
            });

        }catch (Throwable e){
            // Any setup failure is only printed, leaving the grid without an adapter.
            e.printStackTrace();
        }


    }

    private void initSearchInput() {
        try{

            // The keyboard is opened after a 400 ms delay, and this activity becomes both the text
            // watcher and the IME action listener.
            KeyboardUtils.showKeyboardDelayed(mEtSearch,400L);
            mEtSearch.addTextChangedListener(this);
            mEtSearch.setOnEditorActionListener(this);
            //设置下划线
            tvCategory.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            //设置抗锯齿
            tvCategory.getPaint().setAntiAlias(true);
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    //----------------------------------------------------
    //热搜词点击事件
    private void onHotWordClick(String value,int position){
        // Sets keyword first so that a later player launch carries the tapped word, then runs the
        // same path as a typed search.
        Logger.debug("neil",TAG + " -> HotAdapter : keyword : " + value);
        keyword = value;
        search(keyword);
    }

    /**
     * Delegates to the SkinSearchView default method; the save-and-launch helpers call it from
     * inside a ThreadUtils.execute task.
     */
    public void launchActivity(Intent intent) {
        SkinSearchView.super.launchActivity(intent);
    }

    /**
     * 缓存视频列表后再跳转
     */
    private void saveVideoListAndLaunch(final Intent intent) {
        // Puts the presenter's current page list into DataCache under "data_video_list" before the
        // player starts, so the player can page through the same results.
        DataCache.getInstance().put("data_video_list", mPresenter.getVideoList());
        launchActivity(intent);
    }

    /**
     * Routes a tapped item by its detail show type: creation template, theme, keyboard skin, or
     * otherwise the video player. A null item is ignored. A template or theme item whose info
     * object is null falls through to the later checks and can end up in the player.
     */
    private void onVideoItemClick(VideoListAdapter videoAdapter, View adapter, @Nullable Video view, int position) {
        Logger.debug("neil",TAG + " OnItemClickListener ->  " + (view != null ? view.getId() : ""));
        if (view != null) {

            if (view.getDetailShowType() == EnumShowType.创作模版.getValue() && view.getCreateTemplateInfo() != null) {
                //创作模板
                Intent p = null;
                // Template type 5 opens the dynamic template editor; any other type opens the
                // static one.
                if (view.getCreateTemplateInfo().getType() == 5) {
                    p = new Intent(this, DynamicTemplateOperationActivity.class);
                }else {
                    p = new Intent(this, TemplateOperationActivity.class);
                }
                p.putExtra("data", view.getCreateTemplateInfo());
                startActivity(p);
            } else if ( view.getDetailShowType() == EnumShowType.主题.getValue() && view.getSubjectInfo() != null) {
                //主题
                Intent intent = new Intent(this, ThemeDetailActivity.class);
                intent.putExtra("data", view.getSubjectInfo());
                startActivity(intent);
            } else if (view.getDetailShowType() == EnumShowType.键盘皮肤.getValue()) {
                Intent intent = new Intent(this, InputSkinDiyActivity.class);
                intent.putExtra("data",view);
                startActivity(intent);
            } else {
                // The player intent carries the video id, keyword, page index and hasMoreData so
                // the player can keep paging the same search. "data_columns_id" is fixed at 1
                // whatever columnsId is.
                final Intent intent = new Intent(this, PlayerActivity.class);
                //视频
                intent.putExtra("data_video_id", view.getId());
                intent.putExtra("data_columns_id", 1);
                intent.putExtra("data_search_keyword", keyword);
                intent.putExtra("data_pcolumns_id", EnumTabType.首页功能入口.getCode());
                intent.putExtra("data_is_amuse", true);
                intent.putExtra("data_is_gravity", view.isGravity());
                intent.putExtra("data_type", 1);
                // Module and page index are added only when a presenter exists; without one the
                // player gets neither.
                if (mPresenter != null) {
                    intent.putExtra("data_module", EnumTabType.首页功能入口.getCode());
                    intent.putExtra("data_page_index", mPresenter.getPageIndex());
                }
                intent.putExtra("data_module_log", EnumMouldLogType.壁纸.getValue());
                intent.putExtra("data_has_more", hasMoreData);
                //在跳转播放页前将分页数据缓存，播放时可以翻页

                ThreadUtils.execute(() -> saveVideoListAndLaunch(intent));
            }
        }
    }

    /**
     * 缓存视频列表后再跳转
     */
    private void saveNewVideoListAndLaunch(final Intent intent) {
        DataCache.getInstance().put("data_video_list", mPresenter.getVideoList());
        launchActivity(intent);
    }

    /**
     * Builds the same player intent as the fallback branch of onVideoItemClick, with the same
     * extras, for every non-null item in the 3-column grid.
     */
    private void onNewVideoItemClick(VideoListNewAdapter videoAdapter, View adapter, @Nullable Video view, int position) {
        Logger.debug("neil",TAG + " OnItemClickListener ->  " + (view != null ? view.getId() : ""));
        if (view != null) {


            final Intent intent = new Intent(this, PlayerActivity.class);
            //视频
            intent.putExtra("data_video_id", view.getId());
            intent.putExtra("data_columns_id", 1);
            intent.putExtra("data_search_keyword", keyword);
            intent.putExtra("data_pcolumns_id", EnumTabType.首页功能入口.getCode());
            intent.putExtra("data_is_amuse", true);
            intent.putExtra("data_is_gravity", view.isGravity());
            intent.putExtra("data_type", 1);
            if (mPresenter != null) {
                intent.putExtra("data_module", EnumTabType.首页功能入口.getCode());
                intent.putExtra("data_page_index", mPresenter.getPageIndex());
            }
            intent.putExtra("data_module_log", EnumMouldLogType.壁纸.getValue());
            intent.putExtra("data_has_more", hasMoreData);
            //在跳转播放页前将分页数据缓存，播放时可以翻页

            ThreadUtils.execute(() -> saveNewVideoListAndLaunch(intent));
        }
    }

    /**
     * The 2-column grid with page size 20; item clicks go through the show-type routing in
     * onVideoItemClick.
     */
    private void initRecyclerView() {
        try {
            Logger.debug("neil",TAG + " -> initRecyclerView : ");

            HackGridLayoutManager linearLayoutManager = new HackGridLayoutManager(this, 2);
            linearLayoutManager.setSmoothScrollbarEnabled(true);
            rvVideos.setLayoutManager(linearLayoutManager); //设置 RecyclerView 布局
            rvVideos.setHasFixedSize(true);
            rvVideos.setNestedScrollingEnabled(false);
            refreshLayout.setOnLoadMoreListener( this);
            refreshLayout.setOnRefreshListener(this);

            videoListAdapter = new VideoListAdapter(this,20);
            rvVideos.setAdapter(videoListAdapter);
            videoListAdapter.setItemClickListener((adapter, itemView, video, position) -> {
                onVideoItemClick( adapter,  itemView, video, position);
            });

        }catch (Throwable e){
            e.printStackTrace();
        }
    }
    //初始化热搜词RecyclerView
    private void initHotWordsRecyclerView() {
        try {
            Logger.debug("neil",TAG + " -> initRecyclerView : ");

            // Hot words use a plain 3-column grid over the shared hotWords list, and a tap
            // searches immediately.
            GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 3);
            linearLayoutManager.setSmoothScrollbarEnabled(true);
            mRvHotWords.setLayoutManager(linearLayoutManager);
            mRvHotWords.setHasFixedSize(true);
            // Nested scrolling is left on here, unlike the video grid, where it is turned off.
            mRvHotWords.setNestedScrollingEnabled(true);

            hotWordsAdapter = new HotWordsAdapter(hotWords);
            mRvHotWords.setAdapter(hotWordsAdapter);
            hotWordsAdapter.setKeywordClickListener((String word, int position) -> {
                onHotWordClick( word,  position);
            } );
        }catch (Throwable e){
            e.printStackTrace();
        }


    }
    //----------------------------------------------------
    /**
     * 判断触摸点是否在当前获得焦点的EditText之外，用于点击其他地方时隐藏软键盘
     *
     * @param v 当前获得焦点的View
     * @param event 触摸事件
     * @return 焦点View是EditText且触摸点在其区域外时返回true
     */
    public boolean isOutsideEditText(View v, MotionEvent event) {
        boolean isOutside = false;
        if (v != null && v instanceof EditText) {
            // Builds the edit box's bounds from its window location and size, then tests the touch
            // point with strict comparisons. Example: a box at (40,100) sized 600x80 counts a
            // touch as inside only if 40<x<640 and 100<y<180, so a touch on the border counts as
            // outside. A null or non-EditText focus gives false.
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                isOutside = false;
            } else {
                isOutside = true;
            }
        }
        return isOutside;
    }

    /**
     * An empty or null word shows a toast and leaves keyword and the presenter unchanged.
     * Otherwise the keyword is set on the presenter before dropDown, so the reload uses the new
     * term.
     */
    public void search(String word){
        if(TextUtils.isEmpty(word)) {
            ToastUtils.getInstance().show(R.string.msg_search_h);
            return;
        }
        keyword = word;
        if(mPresenter != null) {
            mPresenter.setKeyword(word);
            mPresenter.dropDown();
        }
    }

    /**
     * Only the list decides the outcome. A non-empty list is handed to SkinListSet2Activity with
     * column, second column and type fixed at 1, and this screen finishes. A null or empty list
     * shows the empty view instead.
     */
    @Override
    public void showVideos(int page, List<Video> videos, int columnsId,int pageSize) {
        if(videos != null && !videos.isEmpty()){
            // Copied into an ArrayList so it can go through the Serializable putExtra overload,
            // which a plain List does not match.
            ArrayList<Video> videoList =new ArrayList<>(videos);
            Intent intent = new Intent(this, SkinListSet2Activity.class);
            intent.putExtra("key_search_result_result_code", videoList);
            intent.putExtra("data_columns_id", 1);
            intent.putExtra("data_second_columns_id", 1);
            intent.putExtra("data_type", 1);
            startActivity(intent);
            this.finish();
        } else{
            if(llEmpty != null) {
                llEmpty.setVisibility(View.VISIBLE);
            }
            if(refreshLayout != null) {
                refreshLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the same empty state as a search with no results.
     */
    @Override
    public void onError(Throwable e) {
        if(llEmpty != null) {
            llEmpty.setVisibility(View.VISIBLE);
        }
        if(refreshLayout != null) {
            refreshLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Ends both the refresh and load-more animations on every page result. When hasMore is false,
     * load-more is also marked finished so no further pages are requested.
     */
    @Override
    public void hasMore(boolean hasMore) {
        hasMoreData = hasMore;
        if(refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (!hasMore) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * A null or empty list is ignored, so the hot words already shown stay on screen.
     */
    @Override
    public void showHotKeywords(List<HotSearchKeyword> keywords) {
        if(keywords != null && keywords.size() > 0){
            if(hotWordsAdapter != null){
                hotWordsAdapter.setNewData(keywords);
            }
        }
    }

    /**
     * Posts the ad count on the EventBus, keyed by MainActivity's simple class name and sent
     * together with this activity.
     */
    @Override
    public void loadAd(int ads) {
        EventBus.getDefault().post(new KeyedData(MainActivity.class.getSimpleName(), ads, this));
    }


    /**
     * Hides the keyboard first, then finishes without calling super.
     */
    @Override
    public void onBackPressed() {
        KeyboardUtils.hideInputMethod(mEtSearch); //强制隐藏键盘
        this.finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Example: "  cat " stores "cat" and shows the clear icon; "   " stores "" and hides it.
        if (!TextUtils.isEmpty(s.toString().trim())) {
            keyword = s.toString().trim();
            mIvCancel.setVisibility(View.VISIBLE);
        } else {
            keyword = "";
            mIvCancel.setVisibility(View.GONE);
        }
    }

    /**
     * On ACTION_DOWN, a touch outside the focused edit box closes the keyboard, and then normal
     * dispatch runs. Other actions go to the window first and fall back to onTouchEvent, the same
     * steps the platform Activity dispatch takes.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {

            // 获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹球或者实体按键会移动焦点）
            View v = getCurrentFocus();
            if (isOutsideEditText(v, ev)) {

                // 当手机弹出的时候，点击input外的区域会关闭软键盘
                KeyboardUtils.hideInputMethod(v);
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }


    /**
     * Reruns the search from page one with whatever keyword the presenter currently holds.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if(mPresenter != null){
            mPresenter.dropDown();
        }
    }

    /**
     * Asks the presenter for the next page of the current search.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if(mPresenter != null){
            mPresenter.loadVideos();
        }
    }
    @OnClick({R.id.iv_back, R.id.tv_search, R.id.iv_cancel, R.id.tv_category, R.id.tv_reload})
    public void onViewClicked(View view) {

        // Back and category both close the screen. Cancel clears the box, which also runs
        // afterTextChanged. Search logs the analytics event only for a non-empty keyword, and
        // search() toasts if it is empty. Reload asks for the hot keywords again.
        switch (view.getId()) {

            case R.id.iv_back:
            case R.id.tv_category:
                onBackPressed(); //键盘隐藏及activity销毁
                break;
            case R.id.iv_cancel:
                mEtSearch.setText("");//内容文字设置为 ""
                keyword = "";
                break;

            case R.id.tv_search:
                //搜索
                if (!TextUtils.isEmpty(keyword)) {
                    AnalyticsTracker.getInstance().saveUserActionLog(new UserActionLogSaveReq("do_search").buildProperties("keyword",keyword));
                }
                search(keyword);
                break;

            case R.id.tv_reload:
                //重新加载热搜词语
                if(mPresenter != null){
                    mPresenter.loadHotKeywords();
                }
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 判断是搜索单击事件并且不为空
        if ((actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_GO) && ClickThrottle.isIntervalPassed(300)) {
            // Blank text shows the hint toast and does not search; in both cases the keyboard is
            // hidden afterwards.
            if (!StringUtils.isBlank(v.getText().toString())){
                keyword = v.getText().toString().trim();
                if (!TextUtils.isEmpty(keyword)) {
                    //搜索
                    AnalyticsTracker.getInstance().saveUserActionLog(new UserActionLogSaveReq("do_search").buildProperties("keyword",keyword));
                }
                search(keyword);
            }else{
                ToastUtils.getInstance().show(R.string.msg_search_h);
            }
            if(mEtSearch != null) {
                KeyboardUtils.hideInputMethod(mEtSearch);
            }
        }
        // Returning false leaves the editor action unconsumed.
        return false;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with a SkinSearchModule tied to this view and injects this
        // activity; this is how mPresenter gets its value.
        DaggerSkinListSetSearchComponent
                .builder()
                .setAppComponent(appComponent)
                .setModule(new SkinSearchModule(this))
                .build()
                .inject(this);
    }
}
