/*
 * Shows a list of videos or pictures for one column and loads it through SkinListPresenter only
 * after both the view exists and the page is visible to the user. After that, pull-to-refresh and
 * load-more are used to page through it. The presenter builds the list and calls back
 * showVideoList, hasMore and onError; the fragment's handlers only start requests and stop the
 * refresh layout's animations. Tapping the leading picker entry opens a local photo or video
 * picker, and the chosen file is wrapped in a Video for SkinSetActivity. Tapping any other item
 * caches the presenter's list and opens PlayerActivity. With no network, llDefault is shown
 * instead of sending a request.
 */
package com.android.theme.xiu.app.setskin.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.app.localfile.LocalPhotoSelectActivity;
import com.android.theme.xiu.app.localfile.LocalVideoSelectActivity;
import com.android.theme.xiu.app.play.PlayerActivity;
import com.android.theme.xiu.app.setskin.SkinSetActivity;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumCollectQueryType;
import com.android.theme.xiu.model.enums.EnumMouldLogType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.ui.adapter.VideoListAdapter;
import com.android.theme.xiu.widget.HackGridLayoutManager;
import com.beizi.ad.R;
import com.jess.arms.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.jess.arms.di.component.AppComponent;

import com.jess.arms.utils.ArmsUtils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import contract.SkinListViewContract;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

import util.DataCache;
import util.Logger;
import app.util2.NetworkUtils;
import app.util2.ThreadUtils;

import app.injection.SkinListComponent;

import app.di.SkinListModule;

import analytics.AnalyticsTracker;

public class SkinListFragment extends BaseFragment<SkinListPresenter> implements SkinListViewContract,
        OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rv_videos)
    RecyclerView rvVideos;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;


    /**
     * Cleared on the first successful lazyLoad, so the RecyclerView setup and first request happen
     * once per fragment instance.
     */
    protected boolean needLazyLoad = true;//是否需要懒加载
    /**
     * Set in initData; lazyLoad waits for it so bound views exist before they are touched.
     */
    protected boolean dataInitialized = false;//标志位 判断view是否已经完成初始化

    /**
     * dataType and the two column ids come from the arguments in initParam and are forwarded both
     * to the presenter and to PlayerActivity.
     */
    private int dataType;
    private int columnsId;
    private int secondColumnsId;

    /**
     * Last value reported through hasMore, passed on to the player as data_has_more.
     */
    private boolean hasMoreData;//是否还有更多

    /**
     * Copied from getUserVisibleHint in setUserVisibleHint; one of the three lazyLoad conditions.
     */
    private boolean userVisible;

    /**
     * Created in initRecyclerView, so it exists only after the first lazy load; showVideoList
     * dereferences it.
     */
    private VideoListAdapter videoAdapter;


    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new HackGridLayoutManager(getActivity(), 3);
        layoutManager.setSmoothScrollbarEnabled(true);
        rvVideos.setLayoutManager(layoutManager);
        rvVideos.setHasFixedSize(true);
        rvVideos.setNestedScrollingEnabled(false);

        // Refresh callbacks are wired here, so pull-to-refresh and load-more can only reach the
        // presenter after the first lazy load.
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);

        videoAdapter = new VideoListAdapter(getActivity(), 22);
        videoAdapter.setLayoutMode(2);
        rvVideos.setAdapter(videoAdapter);
        // Every item tap, including the picker entry the presenter puts first on page 1, goes to
        // onVideoItemClick.
        videoAdapter.setItemClickListener(this::onVideoItemClick);
    }

    /**
     * 懒加载方法
     */
    private void lazyLoad() {
        // initData and setUserVisibleHint each set one flag and then call lazyLoad, so whichever
        // arrives second triggers loading. For example, if the hint arrives first, userVisible is
        // true but dataInitialized is false and nothing happens; the later initData then loads.
        if (dataInitialized && userVisible && needLazyLoad) {
            // Cleared before any work so later visibility changes do not set up the adapter or
            // request page 1 again.
            needLazyLoad = false;

            initRecyclerView();

            // Offline: show the retry panel and skip the request; btn_default or a pull-to-refresh
            // can retry later.
            if (!NetworkUtils.getInstance().isNetworkAvailable()) {
                llDefault.setVisibility(View.VISIBLE);
            } else {
                llDefault.setVisibility(View.GONE);

                if (null != mPresenter) {
                    // dropDown resets paging to page 1 before requesting.
                    mPresenter.dropDown();
                }
            }
        }
    }

    /**
     * Stores the three ints under the keys that initParam reads back; secondClumnsId becomes
     * data_second_columns_id.
     */
    public static SkinListFragment newInstance(final int columnsId, final int dataType, final int secondClumnsId) {
        SkinListFragment fragment = new SkinListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("data_columns_id", columnsId);
        bundle.putInt("data_type", dataType);
        bundle.putInt("data_second_columns_id", secondClumnsId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Puts the presenter's current list, including the picker entry and any inserted ads, into
     * DataCache under data_video_list before starting the player.
     */
    private void launchPlayerWithCache(Intent intent) {
        DataCache.getInstance().put("data_video_list", mPresenter.getVideoList());
        launchActivity(intent);
    }

    /**
     * Branches on the tapped item's id. -2222 opens the photo picker limited to one image, -1111
     * opens the video picker, and any other id opens the player. A null item is only logged.
     */
    private void onVideoItemClick(VideoListAdapter videoAdapter, View view, Video video, int position) {
        Logger.debug("devlog", TAG + " OnItemClickListener ->  " + (video != null ? video.getId() : ""));
        AnalyticsTracker.getInstance().onItemClick();

        if (null != video) {
            // These two ids are the entry the presenter inserts first on page 1: -2222 when
            // dataType is 2, otherwise -1111.
            if (video.getId() == -2222) {
                Intent intent = new Intent(getActivity(), LocalPhotoSelectActivity.class);
                intent.putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 1);
                // Request code 292 is matched in onActivityResult to handle the chosen photo.
                startActivityForResult(intent, 292);
            } else if (video.getId() == -1111) {
                Intent intent = new Intent(getActivity(), LocalVideoSelectActivity.class);
                startActivityForResult(intent, 293);
            } else {
                Intent intent = new Intent(getActivity(), PlayerActivity.class);
                intent.putExtra("data_video_id", video.getId());
                intent.putExtra("data_columns_id", columnsId);
                intent.putExtra("data_second_columns_id", secondColumnsId);
                // Both data_pcolumns_id and data_module carry the same EnumTabType.首页功能入口 code.
                intent.putExtra("data_pcolumns_id", EnumTabType.首页功能入口.getCode());
                intent.putExtra("data_is_amuse", true);
                intent.putExtra("data_is_gravity", video.isGravity());
                intent.putExtra("data_type", dataType);

                if (null != mPresenter) {
                    intent.putExtra("data_module", EnumTabType.首页功能入口.getCode());
                    // After a page that reported more data, currentPage already points to the next
                    // page. For example, it is 2 once page 1 has loaded with has_more true.
                    intent.putExtra("data_page_index", mPresenter.currentPage());
                }

                intent.putExtra("data_module_log", EnumMouldLogType.壁纸.getCode());
                intent.putExtra("data_has_more", hasMoreData);

                // The intent is fully built before the lambda captures it; caching and launching
                // run through ThreadUtils.execute.
                ThreadUtils.execute(() -> launchPlayerWithCache(intent));
            }
        }
    }

    @Override
    public void showVideoList(int currPageIndex, List<Video> list, int positionStart, int count) {
        // Empty or null list: show the empty panel and leave the adapter untouched.
        if (null == list || list.isEmpty()) {
            llEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText("暂无内容");
        } else {
            if (null != llEmpty) {
                llEmpty.setVisibility(View.GONE);
            }

            // positionStart and count cover only what this page appended, ads included, while list
            // is the presenter's whole list.
            videoAdapter.setNewData(list, positionStart, count);
        }

        // Runs on every path so neither spinner is left running.
        if (null != refreshLayout) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void hasMore(boolean hasMore) {
        // Kept for the player intent built in onVideoItemClick.
        hasMoreData = hasMore;

        if (null != refreshLayout) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();

            if (!hasMore) {
                // Puts the layout into its no-more-data state so further load-more is not offered.
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        dataInitialized = true;
        // Loading still waits for userVisible; see lazyLoad.
        lazyLoad();
    }

    @Override
    public void initParam(Bundle params) {
        // Bundle.getInt returns 0 for a missing key. A null params throws, the exception is
        // printed, and all three fields stay 0.
        try {
            dataType = params.getInt("data_type");
            columnsId = params.getInt("data_columns_id");
            secondColumnsId = params.getInt("data_second_columns_id");
            // The presenter receives the ids only if it was already injected; otherwise its own
            // fields keep their defaults.
            if (null != mPresenter) {
                mPresenter.setColumnIds(columnsId, secondColumnsId);
                mPresenter.setDataType(dataType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached here; the fragment machinery attaches the returned view.
        return inflater.inflate(R.layout.fragment_video_list, container, false);
    }

    public void launchActivity(@NonNull Intent intent) {
        // Starts the activity through ArmsUtils rather than this fragment's startActivity.
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Video picker result: the selected path is used as both the video URL and the local URL.
        // A cancelled result or null data does nothing.
        if (requestCode == 293 && resultCode == Activity.RESULT_OK && data != null) {
            String videoPath = data.getStringExtra("key_select_video_url");
            Video video = new Video();
            video.setVideoUrl(videoPath);
            // If the picker returns no id, the current time in whole seconds, cast to int, is used
            // instead.
            video.setId(data.getIntExtra("key_select_video_id", (int) (System.currentTimeMillis() / 1000)));
            video.setLocalUrl(videoPath);

            Intent videoSetIntent = new Intent(getActivity(), SkinSetActivity.class);
            videoSetIntent.putExtra("data", video);
            startActivity(videoSetIntent);
        } else if (requestCode == 292 && resultCode == Activity.RESULT_OK && data != null) {
            List<String> photoPaths = data.getStringArrayListExtra("key_widget_select_photo_list");
            // A missing or empty selection is ignored; only the first path is used.
            if (null != photoPaths && photoPaths.size() > 0) {
                Logger.debug("devlog", TAG + " -> select photo : " + photoPaths.get(0));
                Video video = new Video();
                video.setCover(photoPaths.get(0));
                video.setCoverStand(photoPaths.get(0));
                video.setId(data.getIntExtra("key_select_video_id", (int) (System.currentTimeMillis() / 1000)));
                // The item is typed as a picture so SkinSetActivity receives an image rather than
                // a video.
                video.setType(EnumCollectQueryType.图片.getCode());

                Intent videoSetIntent = new Intent(getActivity(), SkinSetActivity.class);
                videoSetIntent.putExtra("data", video);
                startActivity(videoSetIntent);
            }
        }
    }

    /**
     * Reached both for request failures and for responses the presenter rejects (flag false or no
     * data). It shows the empty panel and stops the spinners.
     */
    @Override
    public void onError(final Throwable throwable) {
        if (null != llEmpty) {
            llEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText("暂无内容");
        }

        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The parameter shadows the field; it is the layout that fired. Offline, the spinners are
        // stopped at once so they do not hang.
        if (!NetworkUtils.getInstance().isNetworkAvailable()) {
            llDefault.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else {
            llDefault.setVisibility(View.GONE);

            if (null != mPresenter) {
                // Requests the presenter's current pageIndex without resetting it, so the result
                // is appended.
                mPresenter.requestVideoList();
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (!NetworkUtils.getInstance().isNetworkAvailable()) {
            llDefault.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else {
            llDefault.setVisibility(View.GONE);

            if (null != mPresenter) {
                // Unlike load-more, this restarts at page 1. dropDown ignores calls within 300 ms
                // of its previous accepted call.
                mPresenter.dropDown();
            }
        }
    }

    @OnClick({R.id.ll_default, R.id.btn_default})
    public void onViewClicked(View view) {
        // Both ids route here, but only btn_default acts: when online and injected, it hides the
        // panel and reloads from page 1.
        if (view.getId() == R.id.btn_default) {
            if (NetworkUtils.getInstance().isNetworkAvailable()) {
                if (null != mPresenter) {
                    llDefault.setVisibility(View.GONE);
                    mPresenter.dropDown();
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Reads the hint back from super rather than using the argument; becoming hidden sets
        // userVisible to false without undoing any loaded data.
        userVisible = getUserVisibleHint();
        Logger.debug("devlog", TAG + " -> getUserVisibleHint: " + userVisible);

        if (userVisible) {
            lazyLoad();
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the injection graph with this fragment as the view and injects it; the mPresenter
        // null checks elsewhere cover calls made before this runs.
        SkinListComponent.builder()
                .setComponent(appComponent)
                .setModule(new SkinListModule(this))
                .build()
                .inject(this);
    }
}
