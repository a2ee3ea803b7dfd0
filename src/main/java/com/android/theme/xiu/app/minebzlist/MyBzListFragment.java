/*
 * Shows one of the user's video lists, picked by data_type, and routes taps to draft, editing or
 * playback screens. initParam settles tabType and builds the adapter, and initData rebuilds the
 * list views and calls loadContent, which requires a stored user on the 创作 and 收藏 tabs. The
 * presenter does the loading and reports back through onSuccess, hasMore and onError. showVideos
 * then switches between the list, empty, login and offline layouts. Event-bus posts for login,
 * payment, user state and refresh requests feed the same refresh path, and shown lists are copied
 * into DataCache under per-tab keys.
 */
package com.android.theme.xiu.app.minebzlist;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsTracker;
import mybzlist.MyBzListView;
import butterknife.BindView;
import butterknife.OnClick;
import config.ConfigManager;
import app.account.Permission;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import app.di.MyBzListModule;
import app.event.RefreshMyBzListEvent;
import event.FileNameUtil;
import app.event.IndexHolder;
import event.LoginEvent;
import event.PayHandler;
import event.UserStateEvent;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import app.injection.MyBzListComponentImpl;
import com.jess.arms.integration.EventBusManager;
import app.order.OrderFlow;
import util.DataCache;
import util.Logger;
import app.util2.NetworkUtils;
import app.util2.SpHelper;
import app.util2.ThreadUtils;

import com.android.ring.entity.RingItem;
import com.android.theme.xiu.app.history.HistoryVideoActivity;
import com.android.theme.xiu.app.photovideo.PhotoVideoActivity;
import com.android.theme.xiu.app.play.PlayerActivity;
import com.android.theme.xiu.app.videolist.VideoListFragment;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumMouldLogType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.ui.adapter.MyBzListAdapter;
import com.android.theme.xiu.widget.HackGridLayoutManager;
import com.beizi.ad.R;
import com.jess.arms.base.BaseFragment;
import com.galmevio.client.domain.entity.User;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.util.List;

import org.simple.eventbus.Subscriber;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

/**
 * 我的作品、我的喜欢、我的下载视频列表
 */

public class MyBzListFragment extends BaseFragment<MyBzListPresenter> implements MyBzListView, com.scwang.smartrefresh.layout.listener.OnLoadMoreListener, OnRefreshListener, MyBzListAdapter.OnItemClickListener {

    @BindView(R.id.rv_videos)
    RecyclerView mRvVideos;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mLayoutRefresh;
    @BindView(R.id.layout_empty)
    LinearLayout mLayoutEmpty;
    @BindView(R.id.layout_login)
    LinearLayout mLayoutLogin;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    @BindView(R.id.layout_default)
    LinearLayout mLayoutDefault;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.tv_login)
    TextView mTvLogin;

    private View rootView;

    /**
     * Tab code settled in initParam; loading, empty text, tap targets, delete handling and cache
     * keys all branch on it.
     */
    private int tabType;
    /**
     * Last flag from hasMore, forwarded to PlayerActivity as data_has_more.
     */
    private boolean hasMoreData;
    private MyBzListAdapter adapter;
    private String dataType;
    /**
     * elapsedRealtime in ms of the last accepted item tap, 0 until the first one, which drives the
     * 3-second guard in onItemClick.
     */
    private long lastClickTime;

    @Override
    public boolean useEventBus() {
        return true;
    }

    private void initView() {
        initRecyclerView();
    }

    /**
     * Sets up the list views again and starts the first load; loadContent decides whether a login
     * is needed first.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initView();
        loadContent();
    }

    @Override
    public void initParam(Bundle savedInstanceState) {
        // A null bundle makes the first read throw. The catch then leaves tabType at its old value
        // (0 on a new fragment), and that value is still handed to the presenter below.
        try {
            // The int read here is replaced by the data_type branch below whenever the reads
            // succeed.
            tabType = savedInstanceState.getInt("data_columns_id");
            dataType = savedInstanceState.getString("data_type");
            // my_favorite maps to 收藏, my_download to 我的下载, and any other or missing value to 创作,
            // the same split the host activity uses for its title.
            if (dataType != null) {
                if (dataType.equals("my_favorite")) {
                    tabType = EnumTabType.收藏.getCode();
                } else if (dataType.equals("my_download")) {
                    tabType = EnumTabType.我的下载.getCode();
                } else {
                    tabType = EnumTabType.创作.getCode();
                }
            } else {
                tabType = EnumTabType.创作.getCode();
            }
            if (mPresenter != null) {
                // The presenter gets the raw data_type string, which may be null.
                mPresenter.setPageKey(dataType);
            }
            // The adapter takes tabType when it is built, so it is created only after tabType is
            // settled.
            initRecyclerView();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mPresenter != null) {
            mPresenter.setTabType(tabType);
        }
    }

    private void loadContent() {
        try {
            // Being offline only reveals the offline layout; the load below still goes ahead.
            if (!NetworkUtils.getInstance().isConnected()) {
                mLayoutDefault.setVisibility(View.VISIBLE);
            }
            // The 创作 and 收藏 tabs load only when checkLoggedIn finds a stored user; otherwise it
            // has already switched to the login layout. Any other tab loads with no login check.
            if (tabType == EnumTabType.创作.getCode()) {
                boolean isLogin = checkLoggedIn();
                if (isLogin) {
                    requestRefresh(true);
                }
            } else if (tabType == EnumTabType.收藏.getCode()) {
                boolean isLogin = checkLoggedIn();
                if (isLogin) {
                    requestRefresh(true);
                }
            } else {
                requestRefresh(true);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private boolean checkLoggedIn() {
        // With no user stored under "user", only the login layout is left shown (empty, offline
        // and list are hidden) and false is returned; with a user it returns true and touches no
        // views.
        User user = SpHelper.getInstance().getObject("user", User.class);
        boolean isLogin = true;
        if (user == null) {
            isLogin = false;
            if (null != mLayoutLogin) {
                mLayoutLogin.setVisibility(View.VISIBLE);
            }
            if (null != mLayoutEmpty) {
                mLayoutEmpty.setVisibility(View.GONE);
            }
            if (null != mLayoutDefault) {
                mLayoutDefault.setVisibility(View.GONE);
            }

            if (null != mRvVideos) {
                mRvVideos.setVisibility(View.GONE);
            }
        }
        return isLogin;
    }

    @Subscriber
    public void onEventMainThread(LoginEvent event) {
        // Refreshes only if a user is now stored; a LoginEvent without one leaves the screen
        // unchanged.
        User user = SpHelper.getInstance().getObject("user", User.class);
        if (user != null) {
            if (mLayoutDefault != null) {
                mLayoutDefault.setVisibility(View.GONE);
            }
            if (mLayoutLogin != null) {
                mLayoutLogin.setVisibility(View.GONE);
            }
            Logger.debug("CylaRexFragment", "dropDown-------3");
            refresh();
        }
    }

    @Subscriber
    public void onEventMainThread(PayHandler event) {
        // Only the 收藏 tab reloads after a payment event, and only once the presenter exists.
        if (event != null && tabType == EnumTabType.收藏.getCode() && mPresenter != null) {
            Logger.debug("CylaRexFragment", "dropDown-------17");
            requestRefresh(true);
        }
    }

    @Subscriber
    public void onEventMainThread(UserStateEvent event) {
        // State 0 on the 创作 or 收藏 tab switches to the same login-only layout as checkLoggedIn;
        // other tabs ignore it.
        if (event != null && event.getState() == 0 && (tabType == EnumTabType.创作.getCode() || tabType == EnumTabType.收藏.getCode())) {
            if (null != mLayoutLogin) {
                mLayoutLogin.setVisibility(View.VISIBLE);
            }
            if (null != mLayoutDefault) {
                mLayoutDefault.setVisibility(View.GONE);
            }
            if (null != mLayoutEmpty) {
                mLayoutEmpty.setVisibility(View.GONE);
            }
            if (null != mRvVideos) {
                mRvVideos.setVisibility(View.GONE);
            }
        }
    }

    @Subscriber
    public void onEventMainThread(IndexHolder event) {
        // Reruns all of loadContent, including its login check; onLoginSuccess posts this event.
        loadContent();
    }

    private void onLoginSuccess() {
        // Re-reads the stored user, so nothing happens unless the order flow left one. With a user
        // it posts FileNameUtil, then IndexHolder(0), which this fragment's own subscriber
        // receives and reloads from.
        User user = SpHelper.getInstance().getObject("user", User.class);
        if (null != user) {
            EventBusManager.getInstance().post(new FileNameUtil());

            if (null != mLayoutLogin) {
                mLayoutLogin.setVisibility(View.GONE);
            }

            Logger.debug("CylaRexFragment", "dropDown-------13");
            EventBusManager.getInstance().post(new IndexHolder(0));
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new HackGridLayoutManager(getActivity(), 2);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        mRvVideos.setLayoutManager(linearLayoutManager);
        mRvVideos.setHasFixedSize(true);
        mRvVideos.setNestedScrollingEnabled(true);
        // Pull-to-refresh is off and only load-more is on, so paging runs through onLoadMore and
        // reloads go through requestRefresh.
        mLayoutRefresh.setOnLoadMoreListener(this);
        mLayoutRefresh.setEnableRefresh(false);
        mLayoutRefresh.setEnableLoadMore(true);

        // mPresenter must already be set here, since getVideoList is called on it; each call
        // builds a new adapter with new listeners.
        adapter = new MyBzListAdapter(getActivity(), tabType, mPresenter.getVideoList());
        // Row delete actions go to onVideoItemAction, which picks the presenter call by tab.
        adapter.setOnItemDeleteListener((model, position) -> {
            onVideoItemAction(model, position);
        });

        mRvVideos.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Subscriber
    public void onEventMainThread(RefreshMyBzListEvent event) {
        try {
            // Hides the offline layout before refreshing; any failure is logged, not thrown.
            if (mLayoutDefault != null) {
                mLayoutDefault.setVisibility(View.GONE);
            }
            Logger.debug("CylaRexFragment", "dropDown-------4");
            refresh();
        } catch (Throwable e) {
            Logger.error("kai", VideoListFragment.class.getSimpleName() + " -> onEventMainThread", e);
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the injection component with a MyBzListModule holding this view and injects this
        // fragment, which fills mPresenter.
        MyBzListComponentImpl.builder().appComponent(appComponent).myBzListModule(new MyBzListModule(this)).build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_video_list, container, false);
        return rootView;
    }

    @OnClick({R.id.btn_refresh, R.id.layout_default, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_refresh:
                // Retry does nothing while offline, so the offline layout stays visible.
                if (NetworkUtils.getInstance().isConnected()) {
                    mLayoutDefault.setVisibility(View.GONE);
                    Logger.debug("CylaRexFragment", "dropDown-------1");
                    refresh();
                }
                break;
            // Taps on the offline layout itself are consumed without action.
            case R.id.layout_default:
                break;
            case R.id.btn_login:
                // With a stored user this only reloads; without one it starts OrderFlow, whose
                // callback reaches onLoginSuccess through onPickerResult.
                if (checkLoggedIn()) {
                    refresh();
                } else {
                    OrderFlow pickProFlow = new OrderFlow(getActivity());
                    pickProFlow.orderWithCallback((payWay, cellPhone) -> MyBzListFragment.this.onPickerResult(payWay, cellPhone));
                }
            default:
        }
    }

    private void onPickerResult(Integer payWay, RingItem[] orderResult) {
        // Both callback values are ignored; only the stored-user check in onLoginSuccess decides
        // what follows.
        onLoginSuccess();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Offline, the footer is stopped at once. Online, 创作 pages through loadProductions and 收藏
        // through loadMoreCollection; other tabs request nothing here.
        if (!NetworkUtils.getInstance().isConnected()) {
            mLayoutDefault.setVisibility(View.VISIBLE);
            refreshLayout.finishLoadMore();
        } else {
            mLayoutDefault.setVisibility(View.GONE);
            if (mPresenter != null) {
                if (tabType == EnumTabType.创作.getCode()) {
                    mPresenter.loadProductions();
                } else if (tabType == EnumTabType.收藏.getCode()) {
                    mPresenter.loadMoreCollection();
                }
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Offline it shows the offline layout; online it clears it and runs refresh().
        if (!NetworkUtils.getInstance().isConnected()) {
            mLayoutDefault.setVisibility(View.VISIBLE);
            refreshLayout.finishLoadMore();
        } else {
            mLayoutDefault.setVisibility(View.GONE);
            Logger.debug("CylaRexFragment", "dropDown-------2");
            refresh();
        }
    }

    private void refresh() {
        // Clears the empty, login and offline layouts, so the next presenter result alone decides
        // what is shown.
        if (mLayoutEmpty != null) {
            mLayoutEmpty.setVisibility(View.GONE);
        }
        if (null != mLayoutLogin) {
            mLayoutLogin.setVisibility(View.GONE);
        }
        if (null != mLayoutDefault) {
            mLayoutDefault.setVisibility(View.GONE);
        }

        requestRefresh(true);
    }

    @Override
    public void onItemClick(MyBzListAdapter listAdapter, View view, Video model) {
        Logger.debug("kai", "CylaRexFragment-> onItemClick -> video : " + model.toString());
        // 3 秒内的重复点击不处理
        if (lastClickTime > 0 && (SystemClock.elapsedRealtime() - lastClickTime) < 3000) {
            return;
        }
        // Only accepted taps move this mark. Taps at 10000 ms and 12500 ms leave it at 10000, so a
        // tap at 13100 ms (3100 ms later) goes through.
        lastClickTime = SystemClock.elapsedRealtime();

        // id 为 -9999 的条目是草稿箱入口
        if (model.getId() == -9999) {
            // The draft-box entry uses request code 3; onActivityResult pauses 800 ms and reloads
            // for that code.
            Intent intent = new Intent(getActivity(), HistoryVideoActivity.class);
            AnalyticsTracker.getInstance().setEvPath("ev.create.detail");
            intent.putExtra("data_ev_path", "ev.create.detail");
            intent.putExtra("data_columns_id", EnumTabType.草稿箱.getCode());
            intent.putExtra("data_title", "草稿箱");
            startActivityForResult(intent, 3);
        } else {
            if (this.tabType == EnumTabType.草稿箱.getCode()) {// 处理包含空格的视频地址
                String videoUrl = model.getVideoUrl();
                try {
                    if (!TextUtils.isEmpty(videoUrl) && videoUrl.contains(" ")) {
                        // Every space is removed from the whole path, e.g. "my clip.mp4" becomes
                        // "myclip.mp4". The model takes the new path when the file is there,
                        // renamed now or on an earlier tap.
                        String renamedVideoUrl = videoUrl.replace(" ", "");
                        File file = new File(videoUrl);

                        if (file.renameTo(new File(renamedVideoUrl)) || new File(renamedVideoUrl).exists()) {
                            model.setVideoOverlayUrl(renamedVideoUrl);
                            model.setVideoUrl(renamedVideoUrl);
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                // The video goes to PhotoVideoActivity through ConfigManager, not the intent,
                // tagged with this tab as its source; launchActivity returns no result.
                model.setSource(this.tabType);
                ConfigManager.getInstance().setVideo(model);
                Intent intent = new Intent(getActivity(), PhotoVideoActivity.class);
                intent.putExtra("data_module", this.tabType);
                intent.putExtra("data_columns_id", mPresenter.getTabType());
                AnalyticsTracker.getInstance().setEvPath("ev.create.detail");
                intent.putExtra("data_ev_path", "ev.create.detail");
                launchActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), PlayerActivity.class);
                // Playback gets the video id, the presenter's current page index and hasMoreData.
                intent.putExtra("data_video_id", model.getId());
                intent.putExtra("data_page_index", mPresenter.getPageIndex());
                intent.putExtra("data_has_more", hasMoreData);
                // 我的下载 and any other tab fall through to the 我的作品 log value.
                if (this.tabType == EnumTabType.我的设置历史.getCode()) {
                    intent.putExtra("data_module_log", EnumMouldLogType.设置历史.getValue());
                } else if (this.tabType == EnumTabType.收藏.getCode()) {
                    intent.putExtra("data_module_log", EnumMouldLogType.我的喜欢.getValue());
                } else {
                    intent.putExtra("data_module_log", EnumMouldLogType.我的作品.getValue());
                }
                intent.putExtra("data_columns_id", mPresenter.getTabType());
                // The presenter's current list is put in DataCache under a per-tab key, the same
                // keys cacheVideoList fills for 创作 and 收藏; every other tab uses data_video_list.
                if (this.tabType == EnumTabType.创作.getCode()) {
                    intent.putExtra("data_module", EnumTabType.发布详情.getCode());
                    AnalyticsTracker.getInstance().setEvPath("ev.production.detail");
                    intent.putExtra("data_ev_path", "ev.production.detail");

                    DataCache.getInstance().put("data_creation_list", mPresenter.getVideoList());
                } else if (this.tabType == EnumTabType.收藏.getCode()) {
                    AnalyticsTracker.getInstance().setEvPath("ev.collection.detail");
                    intent.putExtra("data_module", EnumTabType.收藏.getCode());
                    intent.putExtra("data_ev_path", "ev.collection.detail");
                    intent.putExtra("data_is_gravity", model.isGravity());

                    DataCache.getInstance().put("data_collection_list", mPresenter.getVideoList());
                } else {
                    intent.putExtra("data_ev_path", "ev.columns.detail");
                    intent.putExtra("data_module", EnumTabType.我的下载.getCode());

                    DataCache.getInstance().put("data_video_list", mPresenter.getVideoList());
                }
                // Request code 2 comes back to onActivityResult, which applies a returned
                // deletePosition or updated list.
                startActivityForResult(intent, 2);
            }
        }
    }

    @Override
    public void onSuccess(List<Video> videos) {
        // Without count or priority, both are passed as 0.
        showVideos(videos, 0, 0);
    }

    @Override
    public void onSuccess(List<Video> videos, int ncount, int priority) {
        showVideos(videos, ncount, priority);
    }

    @Override
    public void onError(Throwable throwable) {
        // Only stops the load-more footer; the current list and layouts stay as they are.
        if (mLayoutRefresh != null) {
            mLayoutRefresh.finishLoadMore();
        }
    }

    @Override
    public void onVideoAdded(Video video, int selectPosition) {
        if (adapter != null) {
            adapter.removeItem(selectPosition);
        }
    }

    @Override
    public void onVideoDeleted(Video video, int deletePosition) {
        if (adapter != null) {
            // Removes the row at the position the presenter reports.
            adapter.removeItem(deletePosition);
        }
    }

    @Override
    public void hasMore(boolean hasMore) {
        try {
            // The flag is kept for PlayerActivity. With no more data the footer shows its end
            // state; otherwise it is stopped and the no-more state is cleared, so load-more can
            // trigger again.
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

    public void showVideos(List<Video> videos, int ncount, int priority) {
        try {
            // A null or empty result shows the empty layout with a per-tab message (我的下载 and other
            // tabs get 暂无内容) and leaves the adapter untouched.
            if (videos == null || videos.isEmpty()) {
                mLayoutEmpty.setVisibility(View.VISIBLE);
                mLayoutLogin.setVisibility(View.GONE);
                mRvVideos.setVisibility(View.GONE);
                if (tabType == EnumTabType.创作.getCode()) {
                    mTvEmpty.setText("暂无原创视频");
                } else if (tabType == EnumTabType.草稿箱.getCode()) {
                    mTvEmpty.setText("暂无草稿");
                } else if (tabType == EnumTabType.收藏.getCode()) {
                    mTvEmpty.setText("暂无喜欢视频");
                } else {
                    mTvEmpty.setText("暂无内容");
                }
            } else {
                if (null != mLayoutEmpty) {
                    mLayoutEmpty.setVisibility(View.GONE);
                }
                if (null != mLayoutLogin) {
                    mLayoutLogin.setVisibility(View.GONE);
                }
                if (null != mLayoutDefault) {
                    mLayoutDefault.setVisibility(View.GONE);
                }
                if (null != mRvVideos) {
                    mRvVideos.setVisibility(View.VISIBLE);
                }
                if (adapter != null) {
                    // The adapter gets the list with the presenter's count and priority, or 0 and
                    // 0 from the one-argument onSuccess.
                    adapter.setNewData(videos, ncount, priority);
                }
                // Caching is handed to ThreadUtils.execute with the same list reference the
                // adapter received.
                ThreadUtils.execute(() -> MyBzListFragment.this.cacheVideoList(videos));
            }
            // The load-more footer is stopped for empty and non-empty results alike.
            if (mLayoutRefresh != null) {
                mLayoutRefresh.finishLoadMore();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    private void cacheVideoList(List<Video> videos) {
        // Only 创作 and 收藏 lists are cached; other tabs leave DataCache alone here.
        if (tabType == EnumTabType.创作.getCode()) {
            DataCache.getInstance().put("data_creation_list", videos);
        } else if (tabType == EnumTabType.收藏.getCode()) {
            DataCache.getInstance().put("data_collection_list", videos);
        }
    }

    private void onVideoItemAction(Video model, int position) {
        // Deletes act only on the 创作 tab (deleteProduction) and the 我的下载 tab (deleteLocalVideo);
        // other tabs ignore them.
        if (mPresenter != null) {
            if (tabType == EnumTabType.创作.getCode()) {
                mPresenter.deleteProduction(model, position);
            } else if (tabType == EnumTabType.我的下载.getCode()) {
                mPresenter.deleteLocalVideo(model, position);
            }
        }
    }


    /**
     * 页面跳转
     */
    public void launchActivity(@NonNull Intent intent) {
        // Started through ArmsUtils rather than startActivityForResult, so nothing returns to
        // onActivityResult.
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Since && binds tighter than ||, the 收藏 and 创作 tabs pass with any resultCode, while 发布详情
        // passes only with -1 (RESULT_OK).
        if ((tabType == EnumTabType.收藏.getCode() || tabType == EnumTabType.创作.getCode() || tabType == EnumTabType.发布详情.getCode() && resultCode == -1) && mPresenter != null) {
            if (requestCode == 3) {
                // Waits 800 ms before reloading after the draft screen closes.
                ThreadUtils.sleep(800L);
                refresh();
            } else if (tabType == EnumTabType.创作.getCode() || tabType == EnumTabType.发布详情.getCode()) {
                if (null != data) {
                    // When the presenter holds drafts, the returned index moves up by one to match
                    // the adapter, e.g. 2 becomes 3. A missing extra stays -1 and is passed on
                    // unchanged.
                    int deletePosition = data.getIntExtra("deletePosition", -1);
                    if (deletePosition >= 0 && null != mPresenter && mPresenter.getDraftVideos() != null && !mPresenter.getDraftVideos().isEmpty()) {
                        deletePosition = deletePosition + 1;
                    }
                    if (adapter != null) {
                        adapter.removeItem(deletePosition);
                    }
                }
            } else if (tabType == EnumTabType.收藏.getCode()) {
                if (null != data) {
                    // A non-empty returned list goes to updateVideos; a null or empty one leaves
                    // the adapter as it is.
                    List<Video> videos = (List<Video>) data.getSerializableExtra(Permission.KEY_VIDEO_LIST);
                    if (videos != null && !videos.isEmpty()) {
                        if (adapter != null) {
                            adapter.updateVideos(videos);
                        }
                    }
                }
            } else {
                Logger.debug("CylaRexFragment", "dropDown-------15");
                refresh();
            }
        }
    }

    private void requestRefresh(boolean refresh) {
        // Re-enables load-more and asks the presenter to reload through dropDown; results come
        // back via onSuccess or onError.
        if (mLayoutRefresh != null) mLayoutRefresh.setEnableLoadMore(true);
        if (mPresenter != null) {
            mPresenter.dropDown();
        }
    }
}
