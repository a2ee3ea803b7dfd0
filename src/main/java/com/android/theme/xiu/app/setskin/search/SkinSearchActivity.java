/*
 * Hosts a wallpaper search screen: text typed into the search field becomes the keyword, and the
 * search button, the keyboard's Go or Search action, pull-to-refresh and load-more all ask the
 * presenter for pages of results. Those results come back through showVideos, hasMore and onError.
 * Results show in a three-column grid, and an empty or failed result swaps the grid for a fallback
 * layout. Tapping a result builds a player Intent that carries the keyword and paging state,
 * stores the presenter's list in DataCache on a worker thread, and then launches the player. Views
 * come from the binding class, and mPresenter comes from the component built in
 * setupActivityComponent.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.play.PlayerActivity;
import com.android.theme.xiu.model.entity.HotSearchKeyword;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumMouldLogType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;
import com.android.theme.xiu.ui.adapter.VideoListAdapter;
import com.android.theme.xiu.widget.HackGridLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import analytics.AnalyticsTracker;

import tools.ClickThrottle;

import app.util.KeyboardUtils;
import app.util.StringUtils;

import app.skinsearch.SkinSearchView;

import app.injection.SkinSearchComponent;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import util.DataCache;
import util.Logger;
import app.util2.ThreadUtils;
import app.util2.ToastUtils;
import com.jess.arms.di.component.AppComponent;

public class SkinSearchActivity extends BaseBzShowActivity<SkinSearchPresenter> implements SkinSearchView, TextWatcher, TextView.OnEditorActionListener,
        OnLoadMoreListener, OnRefreshListener {

    /**
     * The fields below are filled by SkinSearchActivity_ViewBinding and set back to null by its
     * unbind, which is why the presenter callbacks null-check refreshLayout and llEmpty.
     */
    @BindView(R.id.menu_et)
    EditText mEtSearch;
    @BindView(R.id.iv_cancel)
    ImageView mIvCancel;
    @BindView(R.id.searchV)
    TextView mTvSearch;
    @BindView(R.id.rv_videos)
    RecyclerView rvVideos;
    @BindView(R.id.pr_videos)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.comTimeoutOrFailPage)
    LinearLayout llEmpty;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    private VideoListAdapter adapter;
    /**
     * Holds the current trimmed query. afterTextChanged keeps it in step with the search field,
     * the clear button resets it to empty, and each tapped result passes it to the player.
     */
    private String keyword;
    /**
     * Holds the last has-more flag reported by the presenter, which is forwarded to the player on
     * each tap.
     */
    private boolean hasMoreData;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_skin_search;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // The search field is set up before the list. Both setups swallow any Throwable, so a
        // failure leaves the screen partly wired rather than crashing it.
        initSearchView();
        initRecyclerView();

    }

    @Override
    public void initParms(Bundle bundle) {

    }

    private void initRecyclerView() {
        try {
            Logger.d("neil", TAG + " -> initRecyclerView : ");

            // Sets up three columns. The instance is held as a LinearLayoutManager, so
            // HackGridLayoutManager must be a subtype of it.
            final LinearLayoutManager layoutManager = new HackGridLayoutManager(this, 3);
            layoutManager.setSmoothScrollbarEnabled(true);
            rvVideos.setLayoutManager(layoutManager);
            rvVideos.setHasFixedSize(true);
            rvVideos.setNestedScrollingEnabled(false);

            //初始化刷新
            refreshLayout.setOnLoadMoreListener(this);
            refreshLayout.setOnRefreshListener(this);

            adapter = new VideoListAdapter(this, 22);
            adapter.setLayoutMode(2);
            rvVideos.setAdapter(adapter);

            //点击事件
            adapter.setItemClickListener((adapter, view, video, position) -> {
                onVideoClicked(adapter, view, video, position);
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void initSearchView() {
        try {
            // Opens the soft keyboard on the search field after a 400 ms delay.
            KeyboardUtils.toggleKeyboardDelayed(mEtSearch, 400L);
            mEtSearch.addTextChangedListener(this);
            mEtSearch.setOnEditorActionListener(this);
            // Paint.setFlags replaces every flag with underline alone, which clears anti-aliasing,
            // so the next line turns anti-aliasing back on.
            tvCategory.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
            tvCategory.getPaint().setAntiAlias(true);//抗锯齿
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.iv_back, R.id.searchV, R.id.iv_cancel, R.id.tv_category})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The category link behaves exactly like the back button.
        if (id == R.id.iv_back || id == R.id.tv_category) {
            onBackPressed();
        } else if (id == R.id.searchV) {
            // Only a non-empty keyword is logged, but search still runs, so an empty one gets the
            // not-empty toast.
            if (!TextUtils.isEmpty(keyword)) {
                //用户行为收集
                AnalyticsTracker.getInstance().saveActionLog(new UserActionLogSaveReq("do_search")
                        .buildProperties("keyword", keyword));
            }
            search(keyword);
        } else if (id == R.id.iv_cancel) {
            // Setting empty text also fires afterTextChanged, which empties keyword and hides this
            // button; the explicit reset keeps keyword empty either way.
            mEtSearch.setText("");
            keyword = "";
        }
    }

    /**
     * Empty or null text only shows a toast. Otherwise the keyword is stored here and in the
     * presenter, and dropDown restarts paging at page 1. dropDown ignores a call made within 300
     * ms of the last accepted one, so a rapid second search is dropped.
     */
    public void search(String text) {
        if (TextUtils.isEmpty(text)) {
            ToastUtils.getInstance().show(R.string.app_keyword_not_empty);
        } else {
            this.keyword = text;
            if (mPresenter != null) {
                //重新请求数据
                mPresenter.setKeyword(text);
                mPresenter.dropDown();
            }
        }
    }

    @Override
    public void showHotKeywords(List<HotSearchKeyword> data) {

    }

    @Override
    public void showVideos(int currPageIndex, List<Video> data, int startIndex, int itemCount) {

        if (data == null || data.isEmpty()) {
            if (llEmpty != null) llEmpty.setVisibility(View.VISIBLE);
            if (refreshLayout != null) refreshLayout.setVisibility(View.GONE);
        } else {
            if (llEmpty != null) llEmpty.setVisibility(View.GONE);
            if (refreshLayout != null) refreshLayout.setVisibility(View.VISIBLE);
            adapter.setNewData(data, startIndex, itemCount);
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * A null item is only logged. Column id 1, type 1 and the enum codes are fixed extras, and the
     * page index is added only when a presenter exists.
     */
    private void onVideoClicked(VideoListAdapter adapter, View view, Video video, int position) {
        Logger.d("neil", TAG + " OnItemClickListener ->  "
                + (video != null ? video.getId() : ""));

        if (video != null) {

            Intent intent = new Intent(this, PlayerActivity.class);
            intent.putExtra("data_video_id", video.getId());
            intent.putExtra("data_columns_id", 1);
            intent.putExtra("data_search_keyword", keyword);
            intent.putExtra("data_pcolumns_id", EnumTabType.首页功能入口.getCode());
            intent.putExtra("data_is_amuse", true);
            intent.putExtra("data_is_gravity", video.isGravity());
            intent.putExtra("data_type", 1);

            if (mPresenter != null) {
                //模块
                intent.putExtra("data_module", EnumTabType.首页功能入口.getCode());
                //页号
                intent.putExtra("data_page_index", mPresenter.getPageIndex());
            }

            //模块日志
            int moduleIdForActionLog = EnumMouldLogType.壁纸.getValue();
            intent.putExtra("data_module_log", moduleIdForActionLog);

            //当前页面是否含有更多
            intent.putExtra("data_has_more", hasMoreData);

            // Runs on a worker thread through ThreadUtils. The list is put in DataCache before
            // launchActivity, so it is already cached when the Intent is sent.
            ThreadUtils.execute(()->{
                storeVideosAndLaunch(intent);
            });

        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Whitespace-only text counts as empty: keyword becomes an empty string and the clear
        // button hides.
        if (!TextUtils.isEmpty(s.toString().trim())) {
            keyword = s.toString().trim();
            mIvCancel.setVisibility(View.VISIBLE);
        } else {
            keyword = "";
            mIvCancel.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // On ACTION_DOWN, a touch outside the focused EditText hides the keyboard, and then normal
        // dispatch continues.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutside(v, ev)) {
                KeyboardUtils.hideInputMethod(v);
            }
            return super.dispatchTouchEvent(ev);
        }

        // Other actions go to the window first and fall back to onTouchEvent when nothing consumes
        // them.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when v is an EditText and the touch lies outside its window rectangle; a
     * null view or any other view type gives false. The comparisons are strict, so a touch exactly
     * on an edge counts as outside: with left 40 and width 600, x = 640 is outside.
     */
    public boolean isTouchOutside(View v, MotionEvent ev) {
        boolean isOutSite = false;
        if (v != null && (v instanceof EditText)) {
            int[] position = {0, 0};
            v.getLocationInWindow(position);
            int left = position[0];
            int right = left + v.getWidth();
            int top = position[1];
            int bottom = top + v.getHeight();
            if (ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom) {
                isOutSite = false;
            } else {
                isOutSite = true;
            }
        }

        return isOutSite;
    }

    @Override
    public void loadAd(int adTypeResId) {
    }


    public void launchActivity(Intent intent) {
        // Delegates to the SkinSearchView interface's default launchActivity.
        SkinSearchView.super.launchActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the search component from the app component, with this activity as its module,
        // and injects this activity's dependencies, including mPresenter.
        SkinSearchComponent
                .builder()
                .setAppComponent(appComponent)
                .setModule(this)
                .build()
                .inject(this);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // Only the Go and Search actions are handled, and only if ClickThrottle reports 300 ms
        // since its last accepted click.
        if (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (ClickThrottle.canClick(300)) {
                // Blank text gets the not-empty toast instead of a search; the keyboard is hidden
                // in both cases.
                if (!StringUtils.isBlank(v.getText().toString())) {
                    keyword = v.getText().toString().trim();
                    if (!TextUtils.isEmpty(keyword)) {
                        //用户行为收集
                        AnalyticsTracker.getInstance().saveActionLog(new UserActionLogSaveReq("do_search")
                                .buildProperties("keyword", keyword));
                    }
                    search(keyword);
                } else {
                    ToastUtils.getInstance().show(R.string.app_keyword_not_empty);
                }

                if (mEtSearch != null) {
                    KeyboardUtils.hideInputMethod(mEtSearch);
                }
            }
        }
        // Returning false leaves the action unconsumed, so the default editor handling still runs.
        return false;
    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard before finishing, and does not call super.
        KeyboardUtils.hideInputMethod(mEtSearch);
        finish();
    }

    @Override
    public void onError(Throwable e) {
        // A failure shows the same fallback layout as an empty result.
        if (llEmpty != null) llEmpty.setVisibility(View.VISIBLE);
        if (refreshLayout != null) refreshLayout.setVisibility(View.GONE);
    }

    @Override
    public void hasMore(boolean has_more) {
        // Stores the flag for the next tap's Intent. The spinners are finished first; when the
        // flag is false, load-more is switched to its no-more-data state.
        hasMoreData = has_more;
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();

            if (!has_more) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

    }

    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // Pull-down restarts from page 1, though the presenter's 300 ms throttle may ignore it.
        if (mPresenter != null) mPresenter.dropDown();
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        if (mPresenter != null) {
            // Load-more requests pageIndex as it stands; the presenter advances pageIndex only
            // after a reply with has_more.
            mPresenter.loadVideos();
        }
    }

    private void storeVideosAndLaunch(Intent intent) {

        // getVideoList returns the presenter's own list object, the one it keeps appending to.
        DataCache.getInstance().put("data_video_list", mPresenter.getVideoList());
        launchActivity(intent);
    }
}
