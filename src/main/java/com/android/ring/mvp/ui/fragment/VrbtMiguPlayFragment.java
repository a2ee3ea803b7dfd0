/*
 * Plays a vertically paged list of videos, where each page owns a TXVodPlayer that the adapter
 * exposes through PlayerInfo. loadVideoList fetches the list on an IO thread and delivers it on
 * the main thread to onSuccess, which fills videoList and the adapter. When a page is selected,
 * the previous player is stopped and the new page's player becomes current. transformPage then
 * starts or resumes playback once that page is settled, sometimes after a delay. The fields
 * player, playerView, coverView, currentPosition, currentVideo and playStarted are shared by these
 * steps, and event-bus activity changes resume or pause the current player.
 */
package com.android.ring.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.android.ring.R;
import com.android.ring.api.RingService;
import com.android.ring.api.RingServiceManager;
import com.android.ring.mvp.ui.adapter.VrbtMiguPlayAdapter;
import com.android.theme.xiu.model.entity.PlayerInfo;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseFragment;
import com.galmevio.base.model.net.req.BaseRingReq;
import com.galmevio.client.access.model.resp.QueryMiguVrbtListResp;
import com.galmevio.client.domain.entity.SubVideoInfo;
import com.galmevio.client.domain.mobile.MiguVrbtManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.event.ActiveHolder;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import com.jess.arms.di.component.AppComponent;

import app.util2.ActivityUtils;
import app.util2.ImageLoader2;
import util.Logger;
import app.util2.NetworkUtils;
import app.util2.VideoUtils;

import org.simple.eventbus.Subscriber;

import prefs.PrefsUtil;

import app.permission2.DeviceUtils2;

/**
 * Acting as the page transformer makes ViewPager2 call transformPage with each page's offset
 * during scrolling, which is where playback is started.
 */
public class VrbtMiguPlayFragment extends BaseFragment implements ViewPager2.PageTransformer, OnRefreshListener {

    public static final String TAG = "VrbtMiguPlayFragment";

    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mLayoutRefresh;
    @BindView(R.id.layout_default)
    FrameLayout mLayoutDefault;
    @BindView(R.id.view_pager_players)
    ViewPager2 mViewPagerPlayers;
    @BindView(R.id.iv_loading)
    ImageView mIvLoading;
    /**
     * These three point at the current page's views and player and are reassigned on page changes;
     * the adapter creates them.
     */
    private TXVodPlayer player;
    private TXCloudVideoView playerView;
    private SimpleDraweeView coverView;
    private VrbtMiguPlayAdapter adapter;
    /**
     * 列表页码
     */
    private int page = 1;
    /**
     * 当前选中视频的位置
     */
    private int currentPosition;
    /**
     * 视频数据集合
     */
    private List<SubVideoInfo> videoList;
    private SubVideoInfo currentVideo;

    /**
     * 是否已开始播放
     */
    private boolean playStarted;

    /**
     * Held so onDestroyView can cancel a pending list request before its result touches released
     * views.
     */
    private Disposable listDisposable;

    /**
     * Only page selection is acted on; the other overrides just call super.
     */
    private ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            VrbtMiguPlayFragment.this.onPageSelected(position);
        }
    };

    private void initRefreshLayout() {
        try {
            mLayoutRefresh.setEnableRefresh(true);
            mLayoutRefresh.setOnRefreshListener(this);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void initViewPager() {
        try {
            ImageLoader2.displayResource(mIvLoading, R.drawable.gif_loading);
            currentPosition = 0;
            // If the list has not loaded yet, getVideoAt returns null here.
            currentVideo = getVideoAt(currentPosition);
            // Each page's player reports its events through this listener, so handlePlayerEvent
            // sees events from whichever player fired.
            adapter = new VrbtMiguPlayAdapter(getActivity(), videoList, new ITXVodPlayListener() {
                @Override
                public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
                    handlePlayerEvent(event);
                }

                @Override
                public void onNetStatus(TXVodPlayer mTXVodPlayer, Bundle bundle) {
                }
            });
            // The ringtone action opens the order flow, and a tap on the page toggles pause and
            // resume.
            adapter.setListener(new VrbtMiguPlayAdapter.MiguPlayCallback() {
                @Override
                public void onSetRingtone(SubVideoInfo info) {
                    showVipDialog(info);
                }

                @Override
                public void onItemClick(VrbtMiguPlayAdapter adapter1, View view, SubVideoInfo data) {
                    toggleViewPlayState(view);
                }
            });
            adapter.setHasStableIds(true);
            mViewPagerPlayers.setAdapter(adapter);
            // Keeps one page on each side alive, so the next page's player is already created when
            // the user swipes.
            mViewPagerPlayers.setOffscreenPageLimit(1);
            mViewPagerPlayers.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
            mViewPagerPlayers.registerOnPageChangeCallback(pageChangeListener);
            mViewPagerPlayers.setPageTransformer(this);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static void onSubscribeRequest(Disposable disposable) throws Exception {
    }

    private void startDelayedPlay(PlayerInfo playInfo) {
        // All three must hold at run time. Because this runs after a delay, the player or
        // playStarted may have changed since it was scheduled.
        if (player != null && VideoUtils.isValidUrl(playInfo.playURL) && playStarted) {
            player.setAutoPlay(true);
            player.startPlay(playInfo.playURL);
            Logger.log("migu_vrbt", TAG + " -> transformPage -> mTXVodPlayer.startPlay");
            playInfo.isPreparingPlay = false;
        }
    }

    private void showDefaultLayout() {
        if (mLayoutDefault != null) {
            mLayoutDefault.setVisibility(View.VISIBLE);
        }
    }

    private void releasePlayer() {
        // Unregisters the page callback first so no selection event reaches a destroyed adapter,
        // then lets the adapter release its players and empties the list.
        try {
            if (mViewPagerPlayers != null && pageChangeListener != null) {
                mViewPagerPlayers.unregisterOnPageChangeCallback(pageChangeListener);
            }
            if (adapter != null) {
                adapter.onDestroy();
            }
            if (videoList != null) {
                videoList.clear();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private SubVideoInfo getVideoAt(int position) {
        // Returns null on a missing or empty list. An index past the end falls back to the first
        // item; for example, position 7 in a list of 5 gives item 0.
        if (videoList == null || videoList.isEmpty()) return null;
        if (position >= videoList.size()) {
            position = 0;
        }
        return videoList.get(position);
    }

    private void toggleViewPlayState(View view) {
        try {
            ImageView ivPlay = view.findViewById(R.id.iv_play);
            // With no current player the tap does nothing, and the play icon is left as it was.
            if (player != null) {
                if (player.isPlaying()) {
                    //暂停播放
                    ivPlay.setVisibility(View.VISIBLE);
                    pausePlay();
                } else {
                    //恢复播放
                    ivPlay.setVisibility(View.GONE);
                    resumePlay();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void handlePlayerEvent(int event) {
        // Either of the first two event codes hides the cover image so the video surface shows;
        // the third hides the default layout and resumes the video view.
        if (event == 2003 || event == 2004) {
            Logger.log("migu_vrbt", TAG + " -> event: " + event);
            if (coverView != null) {
                coverView.setVisibility(View.GONE);
            }
        } else if (event == 2013) {
            Logger.log("migu_vrbt", TAG + " -> event: " + event);
            hideDefaultLayout();
            if (playerView != null) {
                playerView.onResume();
            }
        }
    }

    private void showVipDialog(SubVideoInfo info) {
        // Opens the order flow only while the host activity is not finishing.
        if (!ActivityUtils.isActivityFinished(getActivity())) {
            MiguVrbtManager manager = new MiguVrbtManager(getActivity(), info);
            manager.startVrbtOrder();
        }
    }

    private void hideDefaultLayout() {
        if (mLayoutDefault != null && mLayoutDefault.getVisibility() == View.VISIBLE) {
            mLayoutDefault.setVisibility(View.GONE);
        }
    }

    public void pausePlay() {
        try {
            if (playerView != null) {
                playerView.onPause();
            }
            if (player != null) {
                player.pause();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询咪咕动彩列表
     */
    public void loadVideoList() {
        // The request runs on an IO thread and its callbacks run on the main thread, so onSuccess
        // and the refresh layout are touched only on the UI thread.
        RingServiceManager.getInstance().getService(RingService.class)
                .queryMiguVrbtList(new BaseRingReq())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(VrbtMiguPlayFragment::onSubscribeRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QueryMiguVrbtListResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        listDisposable = d;
                    }

                    @Override
                    public void onNext(QueryMiguVrbtListResp resp) {
                        try {
                            // Data is applied only when the response is flagged and has a
                            // non-empty list; in every other case it just ends the refresh
                            // animation.
                            if (resp != null && resp.isFlag()) {
                                if (resp.getList() != null && !resp.getList().isEmpty()) {
                                    onSuccess(resp.getList());
                                    if (page == 1) {
                                        // On the first page the adapter is set again, so the pager
                                        // rebinds all pages from the new list.
                                        refresh();
                                    }
                                }
                            }
                            mLayoutRefresh.finishRefresh();
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Ends the pull-down spinner on failure; the existing list stays as it
                        // was.
                        if (mLayoutRefresh != null) {
                            mLayoutRefresh.finishRefresh();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void resumePlay() {
        // While the "has_switch_background" preference is true, nothing is started or resumed.
        if (!PrefsUtil.getBoolean("has_switch_background")) {
            // The first call starts the current video from its URL; later calls resume the video
            // view and the player.
            if (!playStarted) {
                playStarted = true;
                if (currentVideo != null && player != null) {
                    player.startPlay(currentVideo.getPlayUrl());
                }
            } else {
                if (playerView != null) {
                    playerView.onResume();
                }
                if (player != null) {
                    player.resume();
                }
            }
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The adapter must exist before loadVideoList, because onSuccess feeds results into it.
        initRefreshLayout();
        initViewPager();
        loadVideoList();
    }

    @Override
    public void initParam(Bundle data) {
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //开启硬件加速
        if (getActivity() != null) {
            // The flag is set on the host activity's window, so it applies to the whole activity,
            // not only this fragment.
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
        return inflater.inflate(R.layout.layout_vrbt_migu_play, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels an unfinished list request before the player and list are released.
        if (listDisposable != null) {
            listDisposable.dispose();
        }
        releasePlayer();
    }

    @Subscriber
    public void onEventMainThread(ActiveHolder holder) {
        // Null events are ignored. An active holder resumes playback, and an inactive one pauses
        // it.
        if (holder == null) return;
        try {
            if (holder.isActive()) {
                resumePlay();
            } else {
                pausePlay();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void onPageSelected(int position) {
        try {
            currentVideo = getVideoAt(position);
            Logger.log("migu_vrbt", TAG + " -> onPageSelected -> videoName: " + currentVideo.getName()
                    + ", vrbtId: " + currentVideo.getId() + ", position: " + position);
            // Pull-down refresh is enabled only on the first page, matching the currentPosition
            // check in onRefresh.
            mLayoutRefresh.setEnableRefresh(position == 0);
            currentPosition = position;
            if (player != null) {
                Logger.log("migu_vrbt", TAG + " -> onPageSelected-> mTXVodPlayer.stopPlay");
                // Stops the previous page's player before the reference is moved to the new page's
                // player.
                player.stopPlay(true);
            }
            // Only the player reference changes here; playback for the new page starts in
            // transformPage.
            PlayerInfo playerInfo = adapter.getPlayerInfo(currentPosition);
            if (playerInfo != null) {
                player = playerInfo.txVodPlayer;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        try {
            // Refresh does anything only while the first page is shown.
            if (currentPosition == 0) {
                if (!NetworkUtils.getInstance().isNetworkAvailable()) {
                    showDefaultLayout();
                    refreshLayout.finishRefresh();
                } else {
                    // Reattaches the adapter if the pager has lost it before reloading.
                    if (mViewPagerPlayers != null && mViewPagerPlayers.getAdapter() == null) {
                        mViewPagerPlayers.setAdapter(adapter);
                    }
                    hideDefaultLayout();
                    loadVideoList();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void onSuccess(List<SubVideoInfo> videos) {
        try {
            // On page 1 a new list replaces the old one, so earlier items are dropped.
            if (page == 1) {
                videoList = new ArrayList<>();
            }
            // itemCount is the old size and positionStart is the number of added items. For
            // example, an empty list with 10 added gives itemCount 0 and positionStart 10.
            int itemCount = videoList.size();
            videoList.addAll(videos);
            int positionStart = videoList.size() - itemCount;
            // When the pager has no adapter, it is attached and jumps to currentPosition without
            // animation.
            if (mViewPagerPlayers != null && mViewPagerPlayers.getAdapter() == null) {
                mViewPagerPlayers.setAdapter(adapter);
                mViewPagerPlayers.setCurrentItem(currentPosition, false);
            }
            if (adapter != null) {
                adapter.setNewData(videos, itemCount, positionStart);
            }

            // currentVideo is refreshed only when the first page is shown; on other pages it keeps
            // following page selection.
            if (currentPosition == 0) {
                currentVideo = getVideoAt(currentPosition);
            }
            mLayoutRefresh.finishRefresh();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void refresh() {
        try {
            // Setting the adapter again rebinds every page, and the current position is then
            // restored without a scroll animation.
            mViewPagerPlayers.setAdapter(adapter);
            mViewPagerPlayers.setCurrentItem(currentPosition, false);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public void transformPage(@NonNull View view, float position) {
        // Only the page sitting exactly in place (offset 0) is handled, so playback logic runs
        // once a page settles rather than on every scroll frame.
        if (position != 0) return;

        try {
            coverView = view.findViewById(R.id.iv_cover);
            RelativeLayout containerView = view.findViewById(R.id.layout_container);
            // Pages without the container are skipped.
            if (containerView == null) return;

            coverView = view.findViewById(R.id.iv_cover);
            ImageView ivPlay = view.findViewById(R.id.iv_play);
            if (ivPlay != null) {
                ivPlay.setVisibility(View.GONE);
            }
            View childView = containerView.getChildAt(0);
            // The container's first child must be the video view for playback to be wired up.
            if (childView instanceof TXCloudVideoView) {
                playerView = (TXCloudVideoView) childView;
                PlayerInfo playInfo = adapter.getPlayerInfo(currentPosition);
                if (playInfo != null) {
                    player = playInfo.txVodPlayer;
                    // A player with nothing buffered that is not marked as preparing gets a
                    // scheduled start; otherwise the flag is cleared and playback resumes.
                    if (player.getPlayableDuration() <= 0
                            && !playInfo.isPreparingPlay) {
                        long delay = 0L;
                        // Devices flagged by isDelayNeeded wait 1500 ms. Elsewhere the delay is 0,
                        // but the start is still posted and runs after the current message.
                        if (DeviceUtils2.isDelayNeeded()) {
                            //延迟播放
                            delay = 1500L;
                        }
                        playerView.postDelayed(() -> startDelayedPlay(playInfo), delay);
                    } else {
                        playInfo.isPreparingPlay = false;
                        resumePlay();
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
