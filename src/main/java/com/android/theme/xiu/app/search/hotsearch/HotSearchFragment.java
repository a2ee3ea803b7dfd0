/*
 * Shows the videos of one hot column on the hot search screen. newInstance stores the column's id
 * and type as arguments, and initParam reads the same keys. initData then builds the list and asks
 * the presenter to load that column, and onSuccess later fills the adapter. The type decides the
 * rest. Type 7 gets a two-column grid whose taps open a keyword search, plus a visible refresh
 * bar. Any other type gets a three-column grid whose taps open a detail screen chosen by the
 * video's show type. videoList keeps the last loaded result so a detail tap can hand it to the
 * player through DataCache.
 */
package com.android.theme.xiu.app.search.hotsearch;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.create.recommend.operation.DynamicTemplateOperationActivity;
import com.android.theme.xiu.app.create.recommend.operation.TemplateOperationActivity;
import com.android.theme.xiu.app.play.PlayerActivity;
import com.android.theme.xiu.app.search.result.SearchResultActivity;
import com.android.theme.xiu.app.themewidget.theme.detail.ThemeDetailActivity;
import com.android.theme.xiu.model.entity.HotColumnsInfo;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumMouldLogType;
import com.android.theme.xiu.model.enums.EnumShowType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.android.theme.xiu.ui.adapter.VideoListAdapter;
import com.android.theme.xiu.ui.adapter.VideoListNewAdapter;
import com.android.theme.xiu.widget.HackGridLayoutManager;
import com.jess.arms.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import util.DataCache;

import app.injection.HotSearchComponent;

import app.di.HotSearchModule;

import analytics.AnalyticsTracker;

import com.jess.arms.di.component.AppComponent;

import hotsearch.HotSearchView;

public class HotSearchFragment extends BaseFragment<HotSearchPresenter> implements HotSearchView {

    /**
     * Refresh bar, shown only for type 7; its clicks reach onViewClicked through the view binding.
     */
    @BindView(R.id.rl_refresh)
    RelativeLayout mRlRefresh;
    @BindView(R.id.rv_items)
    RecyclerView mRvItems;

    protected final String className = this.getClass().getSimpleName();
    /**
     * Adapter for the type-7 two-column layout; it stays null for every other type.
     */
    private VideoListAdapter videoAdapter;
    /**
     * Adapter for all other types; it stays null when the type is 7.
     */
    private VideoListNewAdapter videoNewAdapter;
    /**
     * Holds the last non-empty result. onSuccess replaces it, and a detail tap stores it in
     * DataCache before opening the player.
     */
    private List<Video> videoList = new ArrayList<>();

    /**
     * Without a bundle, or with missing keys since getInt defaults to 0, both fields are 0. That
     * selects the three-column layout and requests column 0.
     */
    private int columnsId;
    private int searchType;


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the HotSearchComponent with a module wrapping this fragment and injects the
        // fragment's dependencies.
        HotSearchComponent.builder()
                .component(appComponent)
                .module(new HotSearchModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hot_search, container, false);
    }

    @Override
    public void initParam(Bundle parent) {
        if (parent != null) {
            columnsId = parent.getInt("data_hot_search_id");
            searchType = parent.getInt("data_hot_search_type");
        }
    }

    /**
     * Sets up the list and starts the load for this column.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Runs first because it reads searchType, which initParam must already have set, and
        // because onSuccess needs the adapter it creates.
        setupRecyclerView();
        if(this.searchType == 7){
            mRlRefresh.setVisibility(View.VISIBLE);
        }else {
            mRlRefresh.setVisibility(View.GONE);
        }
        if(mPresenter != null){
            // The load is asynchronous: results arrive in onSuccess and failures in the
            // no-argument onError.
            mPresenter.loadHotColumnVideos(columnsId);
        }
    }


    /**
     * Click handler for the three-column list. It logs a tab_click action with the column id, sets
     * the ev path, then opens the screen that matches the video's show type. A template or theme
     * show type leads to its own screen only when the matching info object is present; otherwise
     * the video falls through to the player.
     */
    private void openItemDetail(VideoListNewAdapter new_adapter, View view, Video video, int position) {
        if (video != null) {
            // Any failure in logging, building the intent or startActivity is caught and printed,
            // so a bad item leaves the user on this screen with no feedback.
            try {
                AnalyticsTracker.getInstance().saveUserAction(
                        (new UserActionLogSaveReq("tab_click")).buildProperties("tab_type",
                                "hot_production").buildProperties("columns_id", columnsId));
                AnalyticsTracker.getInstance().setEvPath("ev.hot_columns.detail");

                if (video.getDetailShowType() == EnumShowType.创作模版.getValue() && video.getCreateTemplateInfo() != null) {
                    Intent intent = null;
                    // Only template type 5 goes to DynamicTemplateOperationActivity; every other
                    // template type, including 0, uses TemplateOperationActivity.
                    if (video.getCreateTemplateInfo().getType() == 5) {
                        intent = new Intent(getActivity(), DynamicTemplateOperationActivity.class);
                    } else {
                        intent = new Intent(getActivity(), TemplateOperationActivity.class);
                    }
                    intent.putExtra("data", video.getCreateTemplateInfo());
                    startActivity(intent);
                    return;
                } else if (video.getDetailShowType() == EnumShowType.主题.getValue() && video.getSubjectInfo() != null) {
                    // Theme videos pass their subject info as the data extra and return before any
                    // player extras are built.
                    Intent intent = new Intent(getActivity(), ThemeDetailActivity.class);
                    intent.putExtra("data", video.getSubjectInfo());
                    startActivity(intent);
                    return;
                }

                // Player path: the player gets the video id, this column id and the 热门壁纸 tab code
                // as extras, and it gets the list through DataCache.
                Intent intent = new Intent(getActivity(), PlayerActivity.class);
                intent.putExtra("data_video_id", video.getId());
                intent.putExtra("data_hot_columns_id", columnsId);
                intent.putExtra("data_pcolumns_id", EnumTabType.热门壁纸.getCode());

                // Gravity takes priority. A 重力壁纸 show type or isGravity() sets data_is_gravity;
                // any other positive show type sets data_is_amuse; a show type of 0 or below sets
                // neither.
                if (video.getDetailShowType() == EnumShowType.重力壁纸.getValue() || video.isGravity()) {
                    intent.putExtra("data_is_gravity", true);
                } else if (video.getDetailShowType() > 0) {
                    intent.putExtra("data_is_amuse", true);
                }
                // The module code and page index 1 are added only while a presenter exists.
                if (mPresenter != null) {
                    intent.putExtra("data_module", EnumTabType.热门壁纸.getCode());
                    intent.putExtra("data_page_index", 1);
                }
                intent.putExtra("data_module_log", EnumMouldLogType.壁纸.getValue());
                intent.putExtra("data_has_more", false);
                intent.putExtra("data_ev_path", "ev.columns.detail");
                // The current videoList goes into DataCache just before launch, so the player
                // works from the items loaded by the latest onSuccess.
                DataCache.getInstance().put("data_video_list", this.videoList);
                startActivity(intent);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Click handler for the type-7 list. It logs the same tab_click action, then opens
     * SearchResultActivity with the tapped item's name as the keyword. Unlike openItemDetail it
     * has no try block, so exceptions propagate out of the click.
     */
    private void openSearchResult(VideoListAdapter videoListAdapter, View view, Video video, int position) {
        if (video != null) {
            AnalyticsTracker.getInstance().saveUserAction(
                    (new UserActionLogSaveReq("tab_click")).buildProperties("tab_type",
                            "hot_production").buildProperties("columns_id", columnsId));
            Intent intent = new Intent(getActivity(), SearchResultActivity.class);
            intent.putExtra("data_search_keyword", video.getName());
            intent.putExtra("data_from", 4);
            startActivity(intent);
        }
    }


    /**
     * Type 7 gets a two-column grid with VideoListAdapter and openSearchResult; every other type
     * gets a three-column grid with VideoListNewAdapter and openItemDetail. An exception while
     * building is printed and leaves the list without an adapter.
     */
    private void setupRecyclerView() {
        try{
            if(this.searchType == 7){
                HackGridLayoutManager gridLayoutManager = new HackGridLayoutManager(getActivity(), 2);
                gridLayoutManager.setSmoothScrollbarEnabled(true);
                mRvItems.setLayoutManager(gridLayoutManager);
                // Tells RecyclerView that adapter changes do not alter its own size, so it can
                // skip laying out its parent on each update.
                mRvItems.setHasFixedSize(true);
                mRvItems.setNestedScrollingEnabled(true);
                videoAdapter = new VideoListAdapter(getActivity(), 24);
                mRvItems.setAdapter(videoAdapter);
                videoAdapter.setItemClickListener(this::openSearchResult);
            }else {
                HackGridLayoutManager gridLayoutManager = new HackGridLayoutManager(getActivity(), 3);
                gridLayoutManager.setSmoothScrollbarEnabled(true);
                mRvItems.setLayoutManager(gridLayoutManager);
                mRvItems.setHasFixedSize(true);
                mRvItems.setNestedScrollingEnabled(true);
                videoNewAdapter = new VideoListNewAdapter(getActivity(), 17);
                mRvItems.setAdapter(videoNewAdapter);
                videoNewAdapter.setClickListener(this::openItemDetail);
            }
        }catch (Throwable e){
            e.printStackTrace();
        }

    }


    /**
     * A null info leaves the fragment without arguments. Otherwise the id and type go under the
     * two keys that initParam reads.
     */
    public static HotSearchFragment newInstance(HotColumnsInfo hotColumnsInfo) {
        HotSearchFragment fragment = new HotSearchFragment();
        if (null != hotColumnsInfo) {
            Bundle args = new Bundle();
            args.putInt("data_hot_search_id", hotColumnsInfo.getId());
            args.putInt("data_hot_search_type", hotColumnsInfo.getType());
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onError(Throwable t) {
        HotSearchView.super.onError(t);
    }

    /**
     * Called by the presenter when a load fails. It changes nothing, so the items already shown
     * and videoList stay as they were.
     */
    @Override
    public void onError() {

    }

    @Override
    public void onSuccess(List<Video> data) {
        // A null or empty result is ignored and the current items are kept.
        if (data != null && data.size() > 0) {
            // videoList is refilled so a later detail tap hands the player the same items the
            // adapter shows.
            videoList.clear();
            videoList.addAll(data);
            // Must match the branch taken in setupRecyclerView, because only the adapter for the
            // current type was created.
            if(this.searchType == 7){
                videoAdapter.setNewData(data);
            }else {
                videoNewAdapter.setNewData(data);
            }
        }
    }

    @OnClick(R.id.rl_refresh)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_refresh:
                if (mPresenter != null){
                    // Reloads the same column, and the new result replaces the list through
                    // onSuccess.
                    mPresenter.loadHotColumnVideos(columnsId);
                }
                break;
        }
    }


}
