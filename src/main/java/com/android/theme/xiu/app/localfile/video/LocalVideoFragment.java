/*
 * Shows the device's local videos for one album in a grid with pull-to-refresh, and passes a
 * tapped video either back to the calling screen or on to the photo-video screen. The presenter
 * fetches the list and calls showVideos, which moves to the UI thread and renders through
 * showVideos2. When that first batch fills exactly one page, the fragment reads the folder again
 * and replaces it. The album choice arrives as a ContentHolder event and is resolved to a path
 * before the presenter reloads. The resumed flag, set in onResume and cleared in onPause, gates
 * album reloads, and network state decides whether the offline view or the grid shows.
 */
package com.android.theme.xiu.app.localfile.video;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.create.diy.AlbumLoader;
import com.android.theme.xiu.app.photovideo.PhotoVideoActivity;
import com.android.theme.xiu.app.themewidget.widget.widgetedit.WidgetEditActivity;
import com.android.theme.xiu.log.LogEnums;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.entity.YYPhotoAlbum;
import com.android.theme.xiu.model.enums.EnumProductionType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.beizi.ad.R;
import com.jess.arms.base.BaseFragment;
import com.galmevio.client.domain.entity.IRingInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.account.AppConfig2;
import app.account.UserConfigCache;
import analytics.AnalyticsTracker;
import app.callback.DialogView;
import app.callback.ResultCallback;
import app.di.LocalVideoModule;
import app.event.ContentHolder;
import app.event.ProgressState;
import event.RefreshEvent;
import app.injection.LocalVideoComponentImpl;
import app.list.VideoAdapter2;
import app.order.PermissionRingSetter;
import app.order.RewardRingSetter;
import app.permission2.DeviceUtils2;
import util.Logger;
import app.util2.NetworkUtils;
import app.util2.StoragePaths;
import app.util2.ToastUtils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.jess.arms.integration.EventBusManager;

import localvideo.LocalVideoViewContract;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import com.jess.arms.di.component.AppComponent;

/**
 * Serves as the view for LocalVideoPresenter and as the listener for both the refresh and
 * load-more gestures, so every gesture callback of refreshLayout lands in this class.
 */
public class LocalVideoFragment extends BaseFragment<LocalVideoPresenter> implements LocalVideoViewContract, com.scwang.smartrefresh.layout.listener.OnLoadMoreListener, com.scwang.smartrefresh.layout.listener.OnRefreshListener {

    @BindView(R.id.gv_video)
    GridView gv_video;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;

    @BindView(R.id.tv_title)
    TextView mTextSelectTip;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Read from the launch bundle in initParam and forwarded to the photo-video screen on each
     * tap.
     */
    protected boolean jumpFromHotTopic = false;

    private VideoAdapter2 adapter;
    /**
     * dataFrom, relatedTopic, relatedTopicId and columnsId come from initParam and are put
     * unchanged into the intent built by onVideoClicked.
     */
    private int dataFrom;
    private String relatedTopic;
    private int relatedTopicId;
    private int columnsId;
    /**
     * Read from the fragment arguments; a value of zero or below makes onVideoClicked fall back to
     * the local-video production type.
     */
    private int productType;

    /**
     * Needs mPresenter to be injected already, since the presenter's current list becomes the
     * adapter's first data; later lists reach the adapter only through setVideos in showVideos2.
     */
    private void initRecyclerView() {
        refreshLayout.setOnLoadMoreListener(LocalVideoFragment.this);
        refreshLayout.setOnRefreshListener(LocalVideoFragment.this);
        adapter = new VideoAdapter2(getActivity(), mPresenter.getVideoList());
        gv_video.setAdapter(adapter);
        // The third lambda argument is the tapped Video, which onVideoClicked receives as data.
        adapter.setOnVideoClickListener((item, view, position) -> onVideoClicked(item, view, position));
    }




    // Parses "mm:ss" into seconds
    public static int parseDuration(final String text) {
        // Only the first two parts are read: "01:05" gives 1*60+5 = 65, and "1:02:03" gives 62. A
        // text with no colon throws ArrayIndexOutOfBoundsException, and a non-numeric part throws
        // NumberFormatException.
        final String[] parts = text.split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    /**
     * Any Throwable while formatting or setting the text is printed and swallowed, so the header
     * can stay unchanged.
     */
    private void showSelectTip() {
        try {
            if (mTextSelectTip != null) {
                String select_tip = GlobalApp.getContext().getString(R.string.select_tip);
                String text = String.format(select_tip, "视频");
                mTextSelectTip.setText(text);

            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }


    /**
     * Two modes, chosen by the fromClipVideo argument.
     */
    private void onVideoClicked(VideoAdapter2 item, View view, Video data) {

        // Clip mode reads the video's name as mm:ss. Anything over 6 seconds, for example "00:07"
        // = 7, is refused with a toast. Otherwise the Video goes back as the activity result and
        // the host activity finishes.
        if (fromClipVideo) {
            int duration = parseDuration(data.getName());
            if (duration > 6) {
                ToastUtils.getInstance().show("时间不要超过6秒哦~");
                return;
            }
            Intent intent = new Intent();
            intent.putExtra(WidgetEditActivity.KEY_CLIP_VIDEO_PATH, data);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        } else {
            // Normal mode prepares the Video and passes it to AppConfig2 before PhotoVideoActivity
            // starts with request code 1, so the result returns to onActivityResult.
            if (data != null) {
                data.renameFile(data.getVideoUrl());
                Intent intent = new Intent(getActivity(), PhotoVideoActivity.class);
                intent.putExtra("data_module", columnsId);
                intent.putExtra("jump_from_hot_topic_activity", jumpFromHotTopic);
                intent.putExtra("data_related_topic", relatedTopic);
                intent.putExtra("data_related_topic_id", relatedTopicId);
                // Clears the name fields and sets the production type to 1 on the same Video
                // object that is passed to AppConfig2 below.
                data.setTimeName(null);
                data.setName(null);
                data.setProductionType(1);
                // When a ring came in the arguments, its URL replaces both audio URLs of the
                // video, and the ring and relatedId travel with the intent.
                if (audioInfo != null) {
                    data.setChangeMusic(true);
                    data.setAudioUrl(audioInfo.getRingUrl());
                    data.setAacUrl(audioInfo.getRingUrl());
                    intent.putExtra("data_audio_info", audioInfo);
                    intent.putExtra("data_related_id", relatedId);
                    intent.putExtra("data_play_audio", true);
                }
                AppConfig2.getInstance().setVideo(data);
                intent.putExtra("data_columns_id", mPresenter.getTabType());
                intent.putExtra("data_from", dataFrom);
                intent.putExtra("data_ev_path", "ev.columns.detail");
                intent.putExtra("data_product_type", productType > 0 ? productType : EnumProductionType.创作_本地视频.getValue());
                startActivityForResult(intent, 1);
                // The analytics event is sent after the activity is started, and only in normal
                // mode.
                new AnalyticsTracker.Builder(AnalyticsTracker.getInstance())
                        .withCommonParams()
                        .setEvPath("ev.create.detail")
                        .setOperate(LogEnums.TAB_OPERATE.ACCESS.ordinal())
                        .setColumnsId(columnsId)
                        .setLogKey("save_columns_log")
                        .setAction("select_video")
                        .send();
            }
        }
    }

    /**
     * Runs on the UI thread, posted there by showVideos.
     */
    private void handleLoadedVideos(List<Video> videos) {
        onSuccess(videos);

        // Load-more is closed with no more data every time, so the refresh layout never asks for a
        // second page by gesture.
        hasMore(false);
        // A batch of exactly DeviceUtils2.getPageSize() videos triggers a second read of the same
        // albumPath with the third argument true. That result replaces both the grid and the
        // presenter's list. A shorter or longer batch, or a null one, is final.
        if(videos!=null&&videos.size()==DeviceUtils2.getPageSize()){
            StoragePaths.getLocalVideosInFolder(GlobalApp.getContext(), albumPath, true, new ResultCallback<List<Video>>() {
                @Override
                public void onSuccess(List<Video> videos) {
                    // The callback may arrive after the fragment detaches, so getActivity is
                    // checked before posting to the UI thread.
                    if(getActivity()!=null){
                        getActivity().runOnUiThread(() -> handleVideos(videos));
                    }

                }

                private void handleVideos(List<Video> videos) {
                    showVideos2(videos);
                    hasMore(false);
                    if(mPresenter!=null){
                        mPresenter.setVideoList(videos);
                    }

                }

                // Errors are ignored, leaving the first batch on screen.
                @Override
                public void onError(String error) {

                }
            });
        }

    }

    /**
     * Ends any running refresh or load-more animation. With false, it also marks the list as
     * having no more data.
     */
    public void hasMore(boolean hasMore) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (!hasMore) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * True between onResume and onPause. ContentHolder events and setUserVisibleHint reload albums
     * only while this is set.
     */
    private boolean resumed = false;
    /**
     * Set from the "is_from_clip_video" argument. It switches onVideoClicked into returning a
     * short clip to the caller.
     */
    private boolean fromClipVideo = false;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without arguments, audioInfo stays null, relatedId stays 0 and productType stays 0.
        if (getArguments() != null) {
            audioInfo = (IRingInfo) getArguments().getSerializable("data_audio_info");
            relatedId = getArguments().getInt("data_related_id");
            productType = getArguments().getInt("data_product_type", EnumProductionType.未知.getValue());
            fromClipVideo = getArguments().getBoolean("is_from_clip_video", false);
        }
        showSelectTip();
        initRecyclerView();
        // Offline, the offline view replaces the tip and nothing is loaded. Online, dropDown
        // starts the first load.
        if (!NetworkUtils.getInstance().isConnected()) {
            llDefault.setVisibility(View.VISIBLE);
            if (mTextSelectTip != null) {
                mTextSelectTip.setVisibility(View.GONE);
            }
        } else {
            llDefault.setVisibility(View.GONE);
            if (mPresenter != null) {
                mPresenter.dropDown();
            }
        }

    }

    /**
     * The columnsId passed to setSearch becomes the presenter's tab type, which decides in
     * dropDown whether anything loads at all. Any exception, including one from a null bundle, is
     * printed and leaves the remaining fields at their defaults.
     */
    @Override
    public void initParam(Bundle bundle) {
        try {
            columnsId = bundle.getInt("data_columns_id", EnumTabType.本地视频.getCode());
            dataFrom = bundle.getInt("data_from");

            jumpFromHotTopic = bundle.getBoolean("jump_from_hot_topic_activity", false);
            relatedTopic = bundle.getString("data_related_topic");
            relatedTopicId = bundle.getInt("data_related_topic_id", 0);
            String searchKeyword = bundle.getString("data_search_keyword");
            int searchKeywordId = bundle.getInt("data_search_keyword_id");
            if (mPresenter != null) {
                mPresenter.setSearch(columnsId, searchKeywordId, searchKeyword);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_video, container, false);
    }

    /**
     * Called by the presenter from its storage callback, so the work is posted to the UI thread.
     * Once the fragment is detached, nothing happens.
     */
    @Override
    public void showVideos(List<Video> videoList) {
        try {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> handleLoadedVideos(videoList));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reloads only for the four listed tab codes; every other tab, including the local-video
     * default, ignores the event.
     */
    @Subscriber
    public void onEventMainThread(RefreshEvent event) {
        if (columnsId == EnumTabType.收藏.getCode() || columnsId == EnumTabType.我设置的来电秀.getCode()
                || columnsId == EnumTabType.锁屏.getCode() || columnsId == EnumTabType.壁纸.getCode()) {//刷新 收藏,来电秀,锁屏,壁纸
            if (mPresenter != null) {
                mPresenter.dropDown();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For the four listed tabs, with the wallpaper tab only on RESULT_OK, the list reloads and
        // the method returns before the request-code branches. If mPresenter is null, it falls
        // through to them.
        if (columnsId == EnumTabType.收藏.getCode() || columnsId == EnumTabType.我设置的来电秀.getCode()
                || columnsId == EnumTabType.锁屏.getCode() || (columnsId == EnumTabType.壁纸.getCode() && resultCode == Activity.RESULT_OK)) {//刷新 收藏,来电秀,锁屏,壁纸
            if (mPresenter != null) {
                mPresenter.dropDown();
                return;
            }
        }
        // These two request codes are handled whatever the resultCode. Each sets the first-launch
        // flag in UserConfigCache before its ring setter runs.
        if (requestCode == 996) {
            UserConfigCache.getInstance().setFirstLaunch(false);
            PermissionRingSetter.getInstance().setRing();
        } else if (requestCode == 997) {
            UserConfigCache.getInstance().setFirstLaunch(true);
            RewardRingSetter.getInstance().setRingInternal(-2, new DialogView() {

                @Override
                public void setEnabled(Boolean b) {
                    // Only the enabled state is forwarded, posted as a ProgressState event;
                    // setCount and dismiss do nothing.
                    EventBusManager.getInstance().post(new ProgressState(b));
                }

                @Override
                public void setCount(int count) {

                }

                @Override
                public void dismiss() {

                }
            });
        }
    }


    /**
     * Used by handleLoadedVideos for the first batch; it only renders.
     */
    public void onSuccess(List<Video> videos) {
        showVideos2(videos);
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Online, this only hides the offline view and leaves the load-more state as it is; more
        // videos come only from the page-size check in handleLoadedVideos.
        if (!NetworkUtils.getInstance().isConnected()) {
            llDefault.setVisibility(View.VISIBLE);
            if (mTextSelectTip != null) {
                mTextSelectTip.setVisibility(View.GONE);
            }
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else {
            llDefault.setVisibility(View.GONE);
        }
    }

    private void loadAlbums() {
        // The loaded list goes to onAlbumsLoaded, which resolves albumName to a folder path.
        AlbumLoader.loadAlbums(GlobalApp.getContext(), albums -> onAlbumsLoaded(albums));
    }

    private void onAlbumsLoaded(List<YYPhotoAlbum> albums) {
        // albumPath falls back to the album name itself, so with no matching album the presenter
        // receives the name. With a null or empty album list, the method returns before the
        // presenter is told anything.
        albumPath = albumName;
        if (albums == null || albums.isEmpty()) {
            return;
        }
        for (YYPhotoAlbum album : albums) {
            // The first album whose name equals albumName wins. An album whose getName returns
            // null would throw here.
            if (album != null && album.getName().equals(albumName)) {
                albumPath = album.getPath();
                break;
            }
        }
        if (mPresenter != null) {
            mPresenter.setAlbumPath(albumPath);
            mPresenter.dropDown();
        }

    }

    @Subscriber
    public void onEventMainThread(ContentHolder holder) {
        // albumName is stored even when paused, so the next setUserVisibleHint while resumed can
        // use it.
        albumName = holder.content;
        if (resumed) {
            loadAlbums();
        }
        Logger.d("rowan", "收到信息"+holder.content);

    }

    private String albumPath = null;
    /**
     * The literal "default" means no album has been chosen yet; setUserVisibleHint skips reloading
     * while it holds.
     */
    String albumName = "default";

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads the chosen album each time the visibility hint changes while resumed, whether
        // the fragment becomes visible or hidden.
        if (resumed) {
            if ("default".equals(albumName)) {
                return;
            }
            loadAlbums();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Offline, only the offline view is shown and the indicators end. Online, the whole list
        // reloads from the first batch.
        if (!NetworkUtils.getInstance().isConnected()) {
            llDefault.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else {
            llDefault.setVisibility(View.GONE);
            if (mPresenter != null) {
                mPresenter.dropDown();
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the injection graph with this fragment as the presenter's view; this is what sets
        // mPresenter.
        LocalVideoComponentImpl
                .builder()
                .initialize(appComponent)
                .localVideoModule(new LocalVideoModule(this))
                .build()
                .inject(this);
    }

    /**
     * Uses adapter without a null check, so it must only run after initRecyclerView.
     */
    public void showVideos2(List<Video> videoList) {
        // For a null or empty list, the grid is cleared: the empty state shows and the select
        // tip hides. Refresh indicators end in both cases.
        if (videoList != null && !videoList.isEmpty()) {
            if (null != llEmpty) llEmpty.setVisibility(View.GONE);
            adapter.setVideos(videoList);
        } else {
            adapter.setVideos(new ArrayList<>());
            if (null != llEmpty && null != tvEmpty) {
                llEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText(R.string.no_video);
            }
            if (mTextSelectTip != null) {
                mTextSelectTip.setVisibility(View.GONE);

            }
        }
        if (null != refreshLayout) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }


    /**
     * Both ll_refresh and ll_default route here, but only ll_refresh acts. It reloads only when
     * online and the presenter exists, hiding the offline view first.
     */
    @OnClick({R.id.ll_refresh, R.id.ll_default})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_refresh:
                if (NetworkUtils.getInstance().isConnected()) {
                    if (mPresenter != null) {
                        llDefault.setVisibility(View.GONE);
                        mPresenter.dropDown();
                    }

                }
                break;
        }

    }

    /**
     * Ring from the arguments. When it is null, onVideoClicked leaves the video's audio untouched.
     */
    private IRingInfo audioInfo;
    private int relatedId;

}
