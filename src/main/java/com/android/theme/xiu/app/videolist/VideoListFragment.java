/*
 * Shows a two-column, paged grid of videos for one column id and routes taps to the player or to
 * restore and settings screens. The presenter owns the list and the paging. This fragment starts
 * loads through dropDown, changeVideoSetType and the query methods. The presenter answers through
 * onSuccess, hasMore and onError, which switch between the empty, login, offline and list layouts.
 * columnsId and videoSetType must be set before initData, because initView and the adapter read
 * them. For the 我设置的来电秀 column, the set type from the host activity, radio changes, refresh events
 * and activity results all lead back to a page-one reload.
 */
package com.android.theme.xiu.app.videolist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.accessibility2.AccessibilityEventDispatcher;

import analytics.Analytics;

import app.callback.PermissionCallback;
import app.callback.RefreshHandler;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.callshow.CallShowRestoreActivity;
import com.android.theme.xiu.app.play.PlayerActivity;
import com.android.theme.xiu.app.wallpaper.auto.WallpaperAutoSettingActivity;
import com.android.theme.xiu.app.wallpaper.restore.WallPaperRestoreActivity;
import com.android.theme.xiu.core.keeplive.MainService;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumMouldLogType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.enums.EnumVideoSetType;
import com.android.theme.xiu.ui.adapter.VideoAdapter;
import com.android.theme.xiu.widget.HackGridLayoutManager;
import com.android.theme.xiu.widget.MainfestPermissionStorageDialog;
import com.jess.arms.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.account.AppConfig2;

import videolist.VideoListView;

import events.VideoListRefreshEvent;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.injection.VideoListComponent;

import java.util.List;

import app.di.VideoListModule;

import org.simple.eventbus.Subscriber;

import analytics.AnalyticsTracker;

import util.DataCache;
import util.Logger;
import app.util2.NetworkUtils;
import app.util2.ThreadUtils;
import app.util2.ToastUtils;
import com.jess.arms.di.component.AppComponent;

public class VideoListFragment extends BaseFragment<VideoListPresenter> implements VideoListView,
        PermissionCallback, RefreshHandler,
        com.scwang.smartrefresh.layout.listener.OnLoadMoreListener, OnRefreshListener, RadioGroup.OnCheckedChangeListener, VideoAdapter.OnVideoClickListener {

    private View contentView;

    @BindView(R.id.rv_videos)
    RecyclerView mRvVideos;
    @BindView(R.id.layout_empty)
    LinearLayout mLayoutEmpty;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    @BindView(R.id.layout_login)
    LinearLayout mLayoutLogin;
    @BindView(R.id.layout_default)
    LinearLayout mLayoutDefault;

    @BindView(R.id.rg_video)
    RadioGroup mRgVideo;
    @BindView(R.id.rb_other_setting)
    RadioButton mRbOtherSetting;

    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mLayoutRefresh;

    @BindView(R.id.btn_login)
    Button mBtnLogin;

    @BindView(R.id.tv_login)
    TextView mTvLogin;

    /**
     * Created in initRecyclerView; before that, showVideoList and onCheckedChanged skip adapter
     * updates because they check it for null.
     */
    private VideoAdapter adapter;
    protected boolean dataInitialized;
    /**
     * Column id from the start bundle; it chooses the empty text, the load-more strategy and the
     * player extras, and whether the set-type logic applies.
     */
    private int columnsId;
    /**
     * Current set type, read from the host activity's intent for the 我设置的来电秀 column and changed by
     * the radio group.
     */
    private int videoSetType;
    /**
     * Last value passed to hasMore, forwarded to the player as data_has_more.
     */
    private boolean hasMoreData;
    private int sourceFrom;
    private String resId;

    /**
     * Page number that onLoadMore last requested for the paged 视频彩铃 listing; reset to 1 whenever a
     * reload starts.
     */
    private int pageIndex = 1;

    // ------------------------------- callback method ----------------------------------

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        VideoListComponent
                .builder()
                .appComponent(appComponent)
                .module(new VideoListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initParam(Bundle savedInstanceState) {
        // The bundle must be non-null; missing keys read as 0 for the ints and null for resId.
        columnsId = savedInstanceState.getInt("data_columns_id");
        sourceFrom = savedInstanceState.getInt("data_from");
        resId = savedInstanceState.getString("data_res_id");
        // The presenter only receives the column and resource id if it has already been injected.
        if (mPresenter != null) {
            mPresenter.setColumnsAndCategory(columnsId, resId);
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_video_list, container, false);
        return contentView;
    }

    /**
     * Time of the last accepted item click, from elapsedRealtime; 0 means no click yet.
     */
    private long lastClickTime;

    @Override
    public void onItemClick(VideoAdapter adapter, View view, Video video) {
        Logger.debug("dev", "-> onItemClick -> video : " + video.toString());
        // Drops clicks within 3000 ms of the last accepted one. Example: a click at 10000 ms and
        // then one at 12500 ms gives 2500 < 3000, so the second is dropped. Dropped clicks don't
        // update lastClickTime, so a third click at 13100 ms gets through.
        if (lastClickTime > 0 && ((SystemClock.elapsedRealtime() - lastClickTime) < 3000)) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        // Negative ids mark the special entry items of the list
        if (video.getId() == -111) {
            // Both restore entries open the same screen and differ only in the boolean flag passed
            // to launch.
            WallPaperRestoreActivity.launch(getContext(), false);
        } else if (video.getId() == -222) {
            WallPaperRestoreActivity.launch(getContext(), true);
        } else if (video.getId() == -333) {
            CallShowRestoreActivity.start2(getContext());
        } else if (video.getId() == -444) {
            // Clears any video held by AppConfig2 before opening the auto wallpaper settings.
            Analytics.onEvent("action_enter_auto_wallpaper_from_mine", "跳转自动换壁纸");
            Intent intent = new Intent(getActivity(), WallpaperAutoSettingActivity.class);
            AppConfig2.getInstance().setVideo(null);
            startActivityForResult(intent, 294);
        } else {
            // Every other item opens the player with the paging state needed to continue the list:
            // the presenter's page index, hasMoreData, the source and the resource id.
            Intent intent = new Intent(getActivity(), PlayerActivity.class);

            intent.putExtra("data_video_id", video.getId());
            intent.putExtra("data_page_index", mPresenter.getPageIndex());
            intent.putExtra("data_has_more", hasMoreData);
            intent.putExtra("data_from", sourceFrom);
            intent.putExtra("data_res_id", resId);
            // The log module is 设置历史 only for the 我的设置历史 column; every other column logs as 我的作品.
            if (columnsId == EnumTabType.我的设置历史.getValue()) {
                intent.putExtra("data_module_log", EnumMouldLogType.设置历史.getValue());
            } else {
                intent.putExtra("data_module_log", EnumMouldLogType.我的作品.getValue());
            }

            intent.putExtra("data_columns_id", mPresenter.getColumnsId());

            // For negative column ids, data_module starts as the column id and is then overwritten
            // by the branch that matches videoSetType, because putExtra replaces an existing key.
            // For example, with the 壁纸 type the extra becomes the 壁纸 tab value and data_is_gravity
            // is added. An unmatched type keeps the column id.
            if (columnsId < 0) {
                intent.putExtra("data_module", this.columnsId);

                if (videoSetType == EnumVideoSetType.来电秀.getValue()) {
                    intent.putExtra("data_module", EnumTabType.我设置的来电秀.getValue());
                } else if (videoSetType == EnumVideoSetType.锁屏.getValue()) {
                    intent.putExtra("data_module", EnumTabType.锁屏.getValue());
                } else if (videoSetType == EnumVideoSetType.壁纸.getValue()) {
                    intent.putExtra("data_is_gravity", video.isGravity());
                    intent.putExtra("data_module", EnumTabType.壁纸.getValue());
                } else if (videoSetType == EnumVideoSetType.视频彩铃.getValue()) {
                    intent.putExtra("data_module", EnumTabType.视频彩铃.getValue());
                } else if (videoSetType == EnumVideoSetType.其他设置.getValue() || videoSetType == EnumVideoSetType.聊天皮肤.getValue()) {
                    intent.putExtra("data_module", EnumTabType.其他设置.getValue());
                }

                if (this.columnsId == EnumTabType.我设置的来电秀.getValue()) {
                    intent.putExtra("data_hide_set_button", true);
                }
            } else if (getArguments() != null && getArguments().getInt("data_module") > 0) {
                intent.putExtra("data_module", getArguments().getInt("data_module"));
            }

            // This runs after the block above, so for the 创作 column data_module is always replaced
            // with 发布详情.
            if (columnsId == EnumTabType.创作.getValue()) {
                intent.putExtra("data_module", EnumTabType.发布详情.getValue());

                AnalyticsTracker.getInstance().setEvPath("ev.production.detail");
                intent.putExtra("data_ev_path", "ev.production.detail");
            } else if (columnsId == EnumTabType.收藏.getValue()) {
                AnalyticsTracker.getInstance().setEvPath("ev.collection.detail");
                intent.putExtra("data_ev_path", "ev.collection.detail");

                intent.putExtra("data_is_gravity", video.isGravity());
            } else {
                // Only this path stores the presenter's list in DataCache under data_video_list;
                // the 创作 and 收藏 paths don't store it.
                intent.putExtra("data_ev_path", "ev.columns.detail");
                DataCache.getInstance().put("data_video_list", mPresenter.getVideoList());
            }
            startActivityForResult(intent, 2);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Unknown ids leave videoSetType unchanged, so the reload below repeats the current type.
        switch (checkedId) {
            case R.id.rb_wallpaper:
                videoSetType = EnumVideoSetType.壁纸.getValue();
                break;
            case R.id.rb_chat_skin:
                videoSetType = EnumVideoSetType.聊天皮肤.getValue();
                break;
            case R.id.rb_other_setting:
                videoSetType = EnumVideoSetType.其他设置.getValue();
                break;
        }

        // Without a presenter, the new type is stored but neither the adapter nor the list is
        // updated.
        if (mPresenter != null) {
            Logger.debug("dev", "dropDown-------10");
            if (adapter != null) {
                adapter.setVideoSetType(videoSetType);
            }
            reloadByType(videoSetType);
        }
    }

    public static interface VideoListCallback {

    }

    /**
     * Being offline only reveals the offline layout; the reload is requested anyway, and any
     * exception is printed and swallowed.
     */
    private void checkLoginAndLoad() {
        try {
            boolean isConnected = NetworkUtils.getInstance().isConnected();
            if (!isConnected) {
                mLayoutDefault.setVisibility(View.VISIBLE);
            }
            requestRefresh(true);

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        dataInitialized = true;
        // initView runs first because it sets videoSetType and creates the adapter. Loading before
        // that would reach showVideoList with a null adapter, and the rows would be skipped.
        initView();
        checkLoginAndLoad();
    }

    /**
     * Non-empty data hides the empty, login and offline layouts, shows the grid and passes the
     * index range to the adapter. Null or empty data shows the empty layout with a column-specific
     * message; other columns keep the layout's own text. The load-more footer is finished in both
     * cases.
     */
    public void showVideoList(List<Video> videoList, int startIndex, int endIndex) {
        try {
            if (videoList != null && !videoList.isEmpty()) {
                if (mLayoutEmpty != null) {
                    mLayoutEmpty.setVisibility(View.GONE);
                }
                if (mLayoutLogin != null) {
                    mLayoutLogin.setVisibility(View.GONE);
                }
                if (mLayoutDefault != null) {
                    mLayoutDefault.setVisibility(View.GONE);
                }
                if (mRgVideo != null) {
                    mRvVideos.setVisibility(View.VISIBLE);
                }
                if (adapter != null) {
                    adapter.setNewData(videoList, startIndex, endIndex);
                }
            } else {
                mLayoutEmpty.setVisibility(View.VISIBLE);
                mLayoutLogin.setVisibility(View.GONE);
                mRvVideos.setVisibility(View.GONE);
                if (columnsId == EnumTabType.原创作者主页.getValue()) {
                    mTvEmpty.setText("Ta还没有发布作品哦");
                } else if (columnsId == EnumTabType.我设置的来电秀.getValue()) {
                    mTvEmpty.setText("暂无设置");
                }
            }
            if (mLayoutRefresh != null) {
                mLayoutRefresh.finishLoadMore();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hasMore(boolean hasMore) {
        try {
            this.hasMoreData = hasMore;
            if (mLayoutRefresh != null) {
                if (!hasMore) {
                    mLayoutRefresh.finishLoadMoreWithNoMoreData();
                } else {
                    mLayoutRefresh.finishLoadMore();
                    mLayoutRefresh.setNoMoreData(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void refreshData() {
        Logger.debug("dev", "dropDown-------12");
        refresh();
    }

    @Override
    public void onSuccess(List<Video> dataList) {
        // Single-argument results pass 0 as both the start and end index.
        showVideoList(dataList, 0, 0);
    }

    @Override
    public void onSuccess(List<Video> dataList, int loadType, int completion) {
        // loadType and completion are forwarded unchanged as the adapter's start and end indices.
        showVideoList(dataList, loadType, completion);
    }

    @Override
    public void onError(Throwable t) {
        if (mLayoutRefresh != null) {
            mLayoutRefresh.finishLoadMore();
        }
    }

    @OnClick({R.id.btn_retry, R.id.layout_default, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_retry:
                // Retry does nothing while offline, so the offline layout stays visible.
                boolean isConnected = NetworkUtils.getInstance().isConnected();
                if (isConnected) {
                    mLayoutDefault.setVisibility(View.GONE);
                    Logger.debug("dev", "dropDown-------1");
                    refresh();
                }
                break;
            case R.id.btn_login:
                requestStoragePermission();
                break;
        }
    }

    @Subscriber
    public void onEventMainThread(VideoListRefreshEvent event) {
        // Only the 我设置的来电秀 column reloads on this event; other columns ignore it.
        if (event != null && columnsId == EnumTabType.我设置的来电秀.getValue()) {
            if (mPresenter != null) {
                Logger.debug("dev", "dropDown-------17");
                requestRefresh(true);
            }
        }
    }

    /**
     * Unlike requestRefresh, this asks the presenter to switch to the new set type instead of
     * calling dropDown; both re-enable load more and reset pageIndex to 1.
     */
    private void reloadByType(int videoSetType) {
        if (mLayoutRefresh != null) {
            mLayoutRefresh.setEnableLoadMore(true);
        }

        if (mPresenter != null) {
            pageIndex = 1;
            mPresenter.changeVideoSetType(videoSetType);
        }
    }

    /**
     * Clears every overlay before reloading, so an old empty, login or offline layout doesn't
     * cover the new results.
     */
    private void refresh() {
        if (mLayoutEmpty != null) {
            mLayoutEmpty.setVisibility(View.GONE);
        }
        if (mLayoutLogin != null) {
            mLayoutLogin.setVisibility(View.GONE);
        }
        if (mLayoutDefault != null) {
            mLayoutDefault.setVisibility(View.GONE);
        }
        requestRefresh(true);
    }

    /**
     * Re-enables load more and resets pageIndex to 1 before asking the presenter for the first
     * page with dropDown.
     */
    private void requestRefresh(boolean force) {

        if (mLayoutRefresh != null) {
            mLayoutRefresh.setEnableLoadMore(true);
        }

        if (mPresenter != null) {
            pageIndex = 1;
            mPresenter.dropDown();
        }
    }

    /**
     * Only the column id is set; initParam handed this bundle reads 0 for data_from and null for
     * data_res_id.
     */
    public static VideoListFragment newInstance(int columnsId) {
        VideoListFragment fragment = new VideoListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("data_columns_id", columnsId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * cpPath is stored under data_res_id, the key that initParam reads into resId.
     */
    public static VideoListFragment newInstanceWithPaths(int columnsId, String evPath, String cpPath) {
        VideoListFragment fragment = new VideoListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("data_columns_id", columnsId);
        bundle.putString("data_ev_path", evPath);
        bundle.putString("data_res_id", cpPath);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        boolean isConnected = NetworkUtils.getInstance().isConnected();
        if (!isConnected) {
            mLayoutDefault.setVisibility(View.VISIBLE);
            refreshLayout.finishLoadMore();
        } else {
            mLayoutDefault.setVisibility(View.GONE);
            if (mPresenter != null) {
                // Only two cases page here. The creator page always queries its next batch, and
                // the 我设置的来电秀 column pages only for 视频彩铃; every other case just closes the footer.
                if (columnsId == EnumTabType.原创作者主页.getValue()) {
                    mPresenter.queryCreatorProductions();
                } else if (columnsId == EnumTabType.我设置的来电秀.getValue() && videoSetType == EnumVideoSetType.视频彩铃.getValue()) {
                    // Only request the next page once per page index
                    int currentPageIndex = mPresenter.getPageIndex();
                    // Example: with the presenter at page 2 and pageIndex at 1, one query is sent
                    // and 2 is recorded. Another pull before the presenter advances finds 2 == 2
                    // and only closes the footer.
                    if (currentPageIndex != pageIndex) {
                        mPresenter.querySettingVrbtList2();
                        pageIndex = currentPageIndex;
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        }
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // Offline, this reveals the offline layout and closes the footer; online, it hides that
        // layout and reloads through refresh.
        boolean isConnected = NetworkUtils.getInstance().isConnected();
        if (!isConnected) {
            mLayoutDefault.setVisibility(View.VISIBLE);
            refreshLayout.finishLoadMore();
        } else {
            mLayoutDefault.setVisibility(View.GONE);
            Logger.debug("dev", "dropDown-------2");
            refresh();
        }
    }

    private void initView() {
        // The radio group is hidden for every column, including the one whose listener is
        // registered below.
        mRgVideo.setVisibility(View.GONE);
        if (columnsId == EnumTabType.我设置的来电秀.getValue()) {
            mRgVideo.setVisibility(View.GONE);
            Activity activity = getActivity();
            if (activity != null) {
                // Falls back to 0 when the host intent has no current_setting_type extra.
                videoSetType = activity.getIntent().getIntExtra("current_setting_type", 0);
            }
            // mPresenter is used here without a null check, so injection must be complete before
            // initData runs.
            mPresenter.setVideoSetType(videoSetType);
            mRgVideo.getCheckedRadioButtonId();
            mRgVideo.setOnCheckedChangeListener(this);
        }
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Two-column grid; the LinearLayoutManager declaration compiles because
        // HackGridLayoutManager is a subtype of it.
        LinearLayoutManager layoutManager = new HackGridLayoutManager(getActivity(), 2);
        layoutManager.setSmoothScrollbarEnabled(true);
        mRvVideos.setLayoutManager(layoutManager);
        mRvVideos.setHasFixedSize(true);
        mRvVideos.setNestedScrollingEnabled(true);
        mLayoutRefresh.setOnLoadMoreListener(this);
        // Pull-to-refresh is off, so further pages come only from the load-more footer and reloads
        // come only from code paths such as refresh.
        mLayoutRefresh.setEnableRefresh(false);
        mLayoutRefresh.setEnableLoadMore(true);

        // The adapter is built over the presenter's list with this fragment's current column and
        // set type, so both must be set beforehand.
        adapter = new VideoAdapter(getActivity(), columnsId, videoSetType, mPresenter.getVideoList());
        adapter.setAdLoader(null);
        mRvVideos.setAdapter(adapter);
        adapter.setOnVideoClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 998 with RESULT_OK reloads the list. When the accessibility helper also
        // reports that it acted, a success toast is shown and MainService is started.
        if (requestCode == 998
                && resultCode == Activity.RESULT_OK
                && mPresenter != null) {
            Logger.debug("dev", "dropDown-------18");
            refresh();
            if (AccessibilityEventDispatcher.getInstance().isHelperPerformedI()) {
                ToastUtils.getInstance().show("修复成功");
                if (getActivity() != null) {
                    MainService.start(GlobalApp.getInstance());
                }
            }
        } else if (columnsId == EnumTabType.我设置的来电秀.getValue() && resultCode == Activity.RESULT_OK && mPresenter != null) {
            // Any other successful result on the 我设置的来电秀 column waits 200 ms on the calling thread
            // before reloading. For the 主题 type, a toast also says that icons and widgets must be
            // removed by hand from the home screen.
            ThreadUtils.sleep(200L);
            Logger.debug("dev", "dropDown-------14");
            if (videoSetType == EnumVideoSetType.主题.getValue()) {
                ToastUtils.getInstance().show("主题资源删除成功，图标和小组件需要返回桌面手动删除~");
            }
            refresh();
        }
    }

    private void requestStoragePermission() {
        // No dialog is shown while the fragment has no activity or its activity is finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            // The fragment itself is passed for all three callback parameters.
            MainfestPermissionStorageDialog dialog = new MainfestPermissionStorageDialog(
                    263,
                    this, this, this);
            dialog.show();
        }
    }

    @Override
    public void onDeny(List<String> permissions, int requestCode) {
    }

    @Override
    public void onDismiss() {
        // Dismissal checks AccessibilityEventDispatcher readiness. When it is not ready, only the
        // login layout is shown, with a prompt to enable storage; when it is ready, the list
        // reloads.
        if (!AccessibilityEventDispatcher.getInstance().isAccessibilityReady()) {
            mLayoutLogin.setVisibility(View.VISIBLE);
            mLayoutEmpty.setVisibility(View.GONE);
            mLayoutDefault.setVisibility(View.GONE);
            mRvVideos.setVisibility(View.GONE);
            mTvLogin.setText("请开启存储权限");
            mBtnLogin.setText("开启");
        } else {
            Logger.debug("dev", "dropDown-------11");
            refresh();
        }
    }
}
