package com.android.theme.xiu.app.play;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.android.theme.xiu.R;
import com.android.theme.xiu.app.play.creatorinfo.CreatorInfoActivity;
import com.android.theme.xiu.app.selectcontacts.SelectContactsActivity;
import com.android.theme.xiu.app.setcallvideo.VideoSetActivity;
import com.android.theme.xiu.core.ringtone.RingInfo;
import com.android.theme.xiu.model.entity.ContactInfo;
import com.android.theme.xiu.model.entity.LeaveCount;
import com.android.theme.xiu.model.entity.PlayerInfo;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumAdShowType;
import com.android.theme.xiu.model.enums.EnumCollectQueryType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.enums.EnumVideoBtnClickType;
import com.android.theme.xiu.model.enums.EnumVideoSetCallBackType;
import com.android.theme.xiu.widget.ConfirmDialog;
import com.android.theme.xiu.widget.PlayerWidget;
import com.android.theme.xiu.widget.RewardAdDialog;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import com.tencent.rtmp.TXVodPlayer;
import com.yanzhenjie.permission.AndPermission;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ad.RemoteApi;
import app.account.AppConfig2;
import app.account.Permission;
import app.action.ContactsUnlockStrategy;
import app.action.DownloadUnlockStrategy;
import app.action.FirstSetUnlockStrategy;
import app.action.LockScreenUnlockStrategy;
import app.action.RingUnlockStrategy;
import app.action.UnlockHandlerFactory;
import app.action.UnlockRequest;
import app.action.UnlockStrategy;
import app.action.WallPaperUnlockStrategy;
import app.audio.AudioTrackMuxer;
import app.callback.ConfirmListener;
import app.callback.DialogView;
import app.callback.LoadingView;
import app.callback.VideoActionListener;
import app.download.DownloadManager;
import app.injection.ImmersionPlayComponent;
import app.order.RewardRingSetter;
import app.util2.DeviceInfo;
import app.util2.FileUtils2;
import app.util2.Md5Util;
import app.util2.PackageNameResolver;
import app.util2.SpHelper;
import app.util2.StorageUtils;
import app.util2.StoragePaths;
import app.util2.ThreadUtils;
import app.util2.ToastUtils;
import app.video.VideoListView;
import app.wallpaper3.WallpaperHelper;
import app.wallpaper4.DownloadHandler;
import app.wallpaper4.WallpaperApplier;
import callback.ResultCallback;
import download.DownloadListener;
import ringtone.RingtoneUriHelper;
import util.Logger;

/**
 * 沉浸式播放页: the vertical pager PlayerActivity shows for every list that is neither gravity nor
 * amuse. The list and paging live in ImmersionPlayPresenter; each page is a PlayerWidget (cover,
 * player and buttons), whose buttons come back here: like/collect goes to the presenter, creator to
 * CreatorInfoActivity, and download, ringtone, call show, wallpaper and lock screen pass the unlock
 * gate first, which answers with HandleClick (onCallBack) to run the set.
 */
public class ImmersionPlayFragment extends BaseFragment<ImmersionPlayPresenter> implements VideoListView,
        VideoActionListener, ResultCallback<Integer, Integer> {
    public static final String TAG = "ImmersionPlayFragment";
    private static final String GUIDE_KEY = "key_preview_guide";

    ViewPager2 mViewPagerPlayers;
    LottieAnimationView mIvScrollGuide;
    FrameLayout mLayoutGuide;
    FrameLayout mLayoutDefault;
    ImageView mIvLoading;
    FrameLayout mLayoutLoading;
    View mCover;
    TextView mTvErrorHint;
    CoordinatorLayout mCoordinatorLayout;

    private final List<Video> videos = new ArrayList<>();
    private PlayerPageAdapter adapter;
    private Video currentVideo;
    private int currentPosition;
    private boolean hasMore;
    private boolean positioned;

    private static final int REQUEST_SELECT_CONTACTS = 4;
    private static final int REQUEST_VIDEO_SET = 117;

    private int clickType;
    private Video pendingVideo;
    private UnlockStrategy unlockStrategy;
    private String videoPath;
    private String audioPath;
    private List<ContactInfo> contacts;

    private int videoId, pageIndex, columnsId, secondColumnsId, pColumnsId, tabType, tabFilter;
    private int mediaType, keywordId, searchType, compilationId, rankId, hotType, topicPosition;
    private String keyword, categoryName, tagName, creatorId;
    private boolean wallpaperRecommend;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        ImmersionPlayComponent.builder().appComponent(appComponent).module(this).build().inject(this);
    }

    @Override
    public void initParam(Bundle args) {
        if (args != null) {
            videoId = args.getInt("data_video_id");
            pageIndex = args.getInt("data_page_index", 1);
            hasMore = args.getBoolean("data_has_more");
            columnsId = args.getInt("data_columns_id");
            secondColumnsId = args.getInt("data_second_columns_id");
            pColumnsId = args.getInt("data_pcolumns_id");
            tabType = args.getInt("data_module", EnumTabType.列表栏目.getValue());
            tabFilter = args.getInt("data_type");
            mediaType = args.getInt("data_product_type");
            keywordId = args.getInt("data_search_keyword_id");
            searchType = args.getInt("data_search_from");
            keyword = args.getString("data_search_keyword");
            categoryName = args.getString("data_category");
            tagName = args.getString("data_related_topic");
            creatorId = args.getString("data_creator_id");
            compilationId = args.getInt("data_compilation_Id");
            rankId = args.getInt("data_rank_Id");
            hotType = args.getInt("data_hot_columns_id");
            topicPosition = args.getInt("data_index");
            wallpaperRecommend = args.getBoolean("data_is_wallpaper_recommend", false);
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Logger.d("neil", TAG + " -> initView -> columnsId: " + columnsId + ", source: " + tabType);
        return inflater.inflate(R.layout.fragment_immersion_play, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Logger.d("neil", TAG + " -> initData -> columnsId: " + columnsId + ", source: " + tabType);
        adapter = new PlayerPageAdapter(videos);
        mViewPagerPlayers.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        mViewPagerPlayers.setAdapter(adapter);
        mViewPagerPlayers.registerOnPageChangeCallback(pageChangeCallback);
        mLayoutLoading.setVisibility(View.VISIBLE);
        if (mPresenter != null) {
            // A shared video is looked up by its id, which the presenter takes in the sort slot.
            int sortType = tabType == EnumTabType.分享详情.getValue() ? videoId : 0;
            mPresenter.setupVideoList(columnsId, secondColumnsId, tabFilter, pageIndex, tabType, pColumnsId,
                    sortType, mediaType, keywordId, searchType, keyword, 20, false, categoryName,
                    tagName, null, compilationId, rankId, creatorId, hotType, wallpaperRecommend,
                    topicPosition, 0);
        }
    }

    private final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            ImmersionPlayFragment.this.onPageSelected(position);
        }
    };

    private void onPageSelected(int position) {
        currentPosition = position;
        currentVideo = position >= 0 && position < videos.size() ? videos.get(position) : null;
        adapter.playOnly(position);
        if (mPresenter != null && currentVideo != null && !currentVideo.isAdvertis()) {
            mPresenter.savePlayLog(currentVideo);
        }
        // The next page is asked for while three items are still ahead.
        if (hasMore && mPresenter != null && position >= videos.size() - 3) {
            mPresenter.queryVideos(position);
        }
        if (position > 0) {
            hideGuide();
        }
    }

    private int findVideoPosition(int id) {
        for (int i = 0; i < videos.size(); i++) {
            if (videos.get(i).getId() == id) {
                return i;
            }
        }
        return 0;
    }

    /**
     * The scroll guide is shown once, on the first list with more than one item, until it is
     * tapped away or the user scrolls.
     */
    private void showGuideIfNeeded() {
        if (videos.size() > 1 && SpHelper.getInstance().getBoolean(GUIDE_KEY, true)
                && mLayoutGuide.getVisibility() != View.VISIBLE) {
            mLayoutGuide.setVisibility(View.VISIBLE);
            mIvScrollGuide.playAnimation();
        }
    }

    private void hideGuide() {
        if (mLayoutGuide != null && mLayoutGuide.getVisibility() == View.VISIBLE) {
            mLayoutGuide.setVisibility(View.GONE);
            SpHelper.getInstance().putBoolean(GUIDE_KEY, false);
            if (mIvScrollGuide != null) {
                mIvScrollGuide.cancelAnimation();
            }
        }
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_guide) {
            hideGuide();
        }
    }

    /**
     * Back press: a visible guide is closed instead of leaving the page.
     */
    public boolean dismissGuideDialog() {
        if (mLayoutGuide != null && mLayoutGuide.getVisibility() == View.VISIBLE) {
            hideGuide();
            return true;
        }
        return false;
    }

    /**
     * Back press on a video whose music was changed but not set yet: asks first. Cancel leaves the
     * page and drops the change; OK stays on the page.
     */
    public boolean showChangeMusicDialog() {
        Activity activity = getActivity();
        if (activity == null || currentVideo == null || !currentVideo.hasChangeMusic()) {
            return false;
        }
        new ConfirmDialog(activity, tabType, new LoadingView() {
            @Override
            public void showProgress() {
            }

            @Override
            public void hideProgress() {
                if (currentVideo != null) {
                    currentVideo.setChangeMusic(false);
                }
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        }).show();
        return true;
    }

    public boolean isCollectTab() {
        return tabType == EnumTabType.收藏.getValue();
    }

    /**
     * On the collection tab, the ids whose collection was undone here go back to the list screen,
     * which drops them. Returns false when there is nothing to send, so the caller finishes.
     */
    public boolean returnFavoritesResult() {
        if (isCollectTab() && getActivity() != null && mPresenter != null && !mPresenter.getFavoriteIds().isEmpty()) {
            Intent intent = new Intent();
            intent.putExtra(Permission.EXTRA_RESULT, (Serializable) new ArrayList<>(mPresenter.getFavoriteIds()));
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
            return true;
        }
        return false;
    }

    /**
     * A ring set through the reward flow succeeded: the success dialog for that set type.
     */
    public void onSetSuccess(int type) {
        if (mPresenter != null && getActivity() != null) {
            mPresenter.showSetDialogDefault(getActivity(), currentVideo, type, new DialogView() {
                @Override
                public void setEnabled(Boolean enabled) {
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

    public void onRingSetResult(Boolean isSuccess) {
        if (Boolean.TRUE.equals(isSuccess)) {
            if (mPresenter != null && currentVideo != null) {
                mPresenter.saveRingLog(currentVideo);
            }
        } else {
            ToastUtils.getInstance().show("设置失败");
        }
    }

    /**
     * The unlock gate's answers: HandleClick (let through at once, or a pay flow finished) and
     * OnAdClose (the reward ad was watched, or none was there to watch) run the pending action
     * (clickType) on the current video; ShowAdTip offers the reward ad first.
     */
    @Override
    public void onCallBack(Integer type, Integer... data) {
        Logger.d("neil", TAG + " -> onCallBack -> " + type + ", clickType: " + clickType);
        if (type == null) {
            return;
        }
        if (type == EnumVideoSetCallBackType.HandleClick.getValue() || type == EnumVideoSetCallBackType.OnAdClose.getValue()) {
            if (unlockStrategy != null) {
                unlockStrategy.setEnabled(false);
            }
            handleClick();
        } else if (type == EnumVideoSetCallBackType.ShowAdTip.getValue()) {
            // A remaining free use skips the tip and the remote quota query.
            if (DeviceInfo.consumeFreeUseCount()) {
                handleClick();
                return;
            }
            new RemoteApi().queryLeaveCount(new app.callback.ResultCallback<LeaveCount>() {
                @Override
                public void onSuccess(LeaveCount count) {
                    if (!count.isLimit() || count.getLeave_count() > 0) {
                        showAdTip(count.isLimit(), count.getLeave_count());
                    }
                }

                @Override
                public void onError(String message) {
                    showAdTip(false, 0);
                }
            });
        }
    }

    private void showAdTip(boolean isLimit, int leaveCount) {
        if (getActivity() == null || getActivity().isFinishing() || unlockStrategy == null) {
            return;
        }
        if (SpHelper.getInstance().getBoolean("sp_has_shown_reward_dialog")) {
            unlockStrategy.dispatchUnlock();
            return;
        }
        new RewardAdDialog(getActivity(), RewardAdDialog.featureName(clickType), isLimit, leaveCount, new ConfirmListener() {
            @Override
            public void cancel() {
            }

            @Override
            public void sure() {
                unlockStrategy.dispatchUnlock();
            }
        }).show();
    }

    /**
     * A button's action waits behind the unlock gate of its kind.
     */
    private void unlock(Video video, int type, int orderFrom, boolean contactsSet) {
        if (video == null || getActivity() == null) {
            return;
        }
        clickType = type;
        currentVideo = video;
        pendingVideo = video;
        UnlockRequest request = contactsSet
                ? new UnlockRequest(getActivity(), video, EnumAdShowType.解锁功能激励视频.getValue(), orderFrom, true, tabType, this)
                : new UnlockRequest(getActivity(), video, EnumAdShowType.解锁功能激励视频.getValue(), orderFrom, tabType, this);
        if (type == EnumVideoBtnClickType.保存相册.getValue()) {
            unlockStrategy = new DownloadUnlockStrategy(null, request);
        } else if (type == EnumVideoBtnClickType.设铃声.getValue()) {
            unlockStrategy = new RingUnlockStrategy(null, request);
        } else if (type == EnumVideoBtnClickType.设壁纸.getValue()) {
            unlockStrategy = new WallPaperUnlockStrategy(null, request);
        } else if (type == EnumVideoBtnClickType.设锁屏.getValue()) {
            unlockStrategy = new LockScreenUnlockStrategy(null, request);
        } else if (contactsSet) {
            unlockStrategy = new ContactsUnlockStrategy(null, request);
        } else {
            unlockStrategy = new FirstSetUnlockStrategy(null, request);
        }
        unlockStrategy.setHandler(UnlockHandlerFactory.createHandler(unlockStrategy.needWatchAd(), true));
        unlockStrategy.start();
    }

    private boolean isImage(Video video) {
        return tabType == EnumTabType.静态壁纸.getValue() || video.getType() == EnumCollectQueryType.图片.getValue();
    }

    /**
     * Runs the action the gate let through. Download saves to the album; a picture's wallpaper and
     * every lock screen go through WallpaperApplier; the rest need the video's file first.
     */
    private void handleClick() {
        Activity activity = getActivity();
        if (activity == null || pendingVideo == null) {
            return;
        }
        // A swipe while the gate was open moved currentVideo; the action stays with its video.
        currentVideo = pendingVideo;
        if (clickType == EnumVideoBtnClickType.保存相册.getValue()) {
            new DownloadHandler(activity, currentVideo, (result, paths) -> onSavedToAlbum(result)).downloadWithPermission();
        } else if (clickType == EnumVideoBtnClickType.设锁屏.getValue()
                || clickType == EnumVideoBtnClickType.设壁纸.getValue() && isImage(currentVideo)) {
            new WallpaperApplier(activity, this, clickType, (result, paths) -> onImageApplied(result)).applyVideo(currentVideo);
        } else {
            fetchFiles();
        }
    }

    private void onSavedToAlbum(Integer result) {
        if (result != null && result == 1 && mPresenter != null) {
            mPresenter.saveDownloadRecordAsync(pendingVideo);
            mPresenter.logDownloadLocal(pendingVideo);
        }
    }

    private void onImageApplied(Integer result) {
        if (result != null && result == 2) {
            ToastUtils.getInstance().show("设置失败");
        } else if (mPresenter != null && getActivity() != null) {
            mPresenter.showSetSuccessToast(getActivity());
        }
    }

    /**
     * The remote address of the video (the overlay address sets download), or its local path.
     */
    private String getVideoSource() {
        if (!TextUtils.isEmpty(currentVideo.getVideoOverlayUrl())) {
            return currentVideo.getVideoOverlayUrl();
        }
        return !TextUtils.isEmpty(currentVideo.getDownloadUrl()) ? currentVideo.getDownloadUrl() : currentVideo.getVideoUrl();
    }

    /**
     * Puts the files the set needs where the presenter names them, downloading what is not on the
     * phone yet: the video's file, and for a ring its audio (the video's aacUrl when it has one,
     * else taken out of the video), then goes on with the set.
     */
    private void fetchFiles() {
        String source = getVideoSource();
        int sourceTab = currentVideo.getSource() == 0 ? tabType : currentVideo.getSource();
        videoPath = mPresenter != null ? mPresenter.resolveVideoPath(sourceTab, clickType, currentVideo, source) : null;
        if (TextUtils.isEmpty(videoPath)) {
            ToastUtils.getInstance().show("设置失败，视频从本地相册被删除了，请重新创作");
            return;
        }
        audioPath = StoragePaths.getAudioDir(getActivity()) + File.separator + Md5Util.md5(source) + ".aac";
        boolean ring = clickType == EnumVideoBtnClickType.设铃声.getValue() || clickType == EnumVideoBtnClickType.指定联系人.getValue();
        boolean aac = ring && !TextUtils.isEmpty(currentVideo.getAacUrl());
        Runnable afterVideo = aac ? () -> fetch(currentVideo.getAacUrl(), audioPath, this::onVideoReady) : this::onVideoReady;
        if (aac && clickType == EnumVideoBtnClickType.设铃声.getValue()) {
            afterVideo.run();
        } else {
            fetch(source, videoPath, afterVideo);
        }
    }

    private void fetch(String url, String path, Runnable next) {
        if (FileUtils2.exists(path)) {
            next.run();
            return;
        }
        mLayoutLoading.setVisibility(View.VISIBLE);
        Video video = currentVideo;
        DownloadManager.getInstance().download(url, path, new DownloadListener() {
            @Override
            public void onSuccess(long size) {
                if (mLayoutLoading != null) {
                    mLayoutLoading.setVisibility(View.GONE);
                    currentVideo = video;
                    next.run();
                }
            }

            @Override
            public void onError(Exception e) {
                if (mLayoutLoading != null) {
                    mLayoutLoading.setVisibility(View.GONE);
                }
                ToastUtils.getInstance().show(R.string.wifi_error);
            }
        });
    }

    private void onVideoReady() {
        if (clickType == EnumVideoBtnClickType.设来电秀.getValue()) {
            // The preview sets the video for all calls, or hands the choice of contacts back.
            AppConfig2.getInstance().setVideo(currentVideo);
            Intent intent = new Intent(getActivity(), VideoSetActivity.class);
            intent.putExtra("data_module", tabType);
            startActivityForResult(intent, REQUEST_VIDEO_SET);
        } else if (clickType == EnumVideoBtnClickType.设铃声.getValue()
                || clickType == EnumVideoBtnClickType.指定联系人.getValue()) {
            ThreadUtils.execute(this::setRingFromVideo);
        } else if (clickType == EnumVideoBtnClickType.设壁纸.getValue()) {
            if (mPresenter != null) {
                mPresenter.saveWallpaperVideoDb(currentVideo, videoPath, 0);
            }
            WallpaperHelper.setWallPaperFragment(this, videoPath);
        }
    }

    /**
     * The video's audio becomes the phone's ringtone (RewardRingSetter) or, for chosen contacts,
     * their ringtone next to their call-show video. Runs off the main thread.
     */
    private void setRingFromVideo() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (!FileUtils2.exists(audioPath) && !new AudioTrackMuxer().extractAudio(videoPath, audioPath, false)) {
            activity.runOnUiThread(() -> onRingSetResult(false));
            return;
        }
        StorageUtils.ensureRingDir(activity);
        String ringName = StorageUtils.buildRingFileName(currentVideo.getName());
        if (clickType == EnumVideoBtnClickType.指定联系人.getValue()) {
            setContactVideos(activity, new RingInfo(ringName, audioPath));
            return;
        }
        activity.runOnUiThread(() -> RewardRingSetter.getInstance().setRingInfo(activity, true, 1, currentVideo.getId(),
                ringName, audioPath, currentVideo.getDuration(), new DialogView() {
                    @Override
                    public void setEnabled(Boolean success) {
                        onRingSetResult(success);
                    }

                    @Override
                    public void setCount(int count) {
                    }

                    @Override
                    public void dismiss() {
                    }
                }));
    }

    /**
     * Each chosen contact gets a pointer file named by its number holding the video's path, the
     * video's audio as its ringtone and its own row in the caller-show list.
     */
    private void setContactVideos(Activity activity, RingInfo ringInfo) {
        Uri uri = RingtoneUriHelper.insertRingtone(activity, ringInfo, true);
        String ringtone = uri == null || TextUtils.isEmpty(uri.toString()) ? ringInfo.getPath() : uri.toString();
        for (ContactInfo contact : contacts) {
            String mobile = contact.getMobilePhone();
            String dirPath = StoragePaths.getVideoDir(activity) + File.separator + mobile;
            FileUtils2.writeToFile(new File(dirPath), videoPath);
            PackageNameResolver.setContactRingtone(contact.getPhoneId(), mobile, ringtone);
            currentVideo.setContactName(contact.getName());
            currentVideo.setPhoneId(contact.getPhoneId());
            currentVideo.setTime(System.currentTimeMillis());
            currentVideo.setDirPath(dirPath);
            currentVideo.setDirName(mobile);
            if (mPresenter != null) {
                mPresenter.saveCallerShow(currentVideo, videoPath, tabType);
            }
        }
        activity.runOnUiThread(() -> onSetSuccess(EnumVideoBtnClickType.指定联系人.getValue()));
    }

    private void requestContacts() {
        AndPermission.with(getActivity()).runtime().permission(com.yanzhenjie.permission.runtime.Permission.Group.CONTACTS)
                .onGranted(list -> startActivityForResult(new Intent(getActivity(), SelectContactsActivity.class), REQUEST_SELECT_CONTACTS))
                .start();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_VIDEO_SET) {
            if (data.getIntExtra("click_type", 0) == EnumVideoBtnClickType.指定联系人.getValue()) {
                requestContacts();
            } else if (mPresenter != null) {
                mPresenter.saveSetVideoLogDefault(false, currentVideo);
            }
        } else if (requestCode == REQUEST_SELECT_CONTACTS) {
            contacts = (List<ContactInfo>) data.getSerializableExtra("contacts");
            if (contacts != null && !contacts.isEmpty()) {
                unlock(currentVideo, EnumVideoBtnClickType.指定联系人.getValue(), EnumOrderFrom.设来电秀.getCode(), true);
            }
        }
    }

    // ---- the page's buttons (PlayerWidget) ----

    @Override
    public void onTabChanged(int tabIndex, boolean isSelected) {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onVideoStateChanged(boolean collected, Video video, int position) {
        if (mPresenter != null) {
            mPresenter.onCollectChanged(collected, video);
        }
    }

    @Override
    public void onVideoShare(Video video) {
        unlock(video, EnumVideoBtnClickType.保存相册.getValue(), EnumOrderFrom.保存本地.getCode(), false);
    }

    @Override
    public void onVideoDetail(Video video) {
        unlock(video, EnumVideoBtnClickType.设铃声.getValue(), EnumOrderFrom.设铃声.getCode(), false);
    }

    @Override
    public void onVideoFollow(Video video, boolean follow) {
        if (follow) {
            unlock(video, EnumVideoBtnClickType.设来电秀.getValue(), EnumOrderFrom.设来电秀.getCode(), false);
        }
    }

    @Override
    public void onVideoSetWallpaper(Video video) {
        unlock(video, EnumVideoBtnClickType.设壁纸.getValue(), EnumOrderFrom.设壁纸.getCode(), false);
    }

    @Override
    public void onVideoFavoriteChanged(Video video, boolean isFavorite) {
        unlock(video, EnumVideoBtnClickType.设锁屏.getValue(), EnumOrderFrom.设锁屏.getCode(), false);
    }

    @Override
    public void onVideoLongPress(Video video) {
        AppConfig2.getInstance().setVideo(video);
        Intent intent = new Intent(getActivity(), CreatorInfoActivity.class);
        intent.putExtra("data_ev_path", "ev.creator.detail");
        startActivity(intent);
    }

    @Override
    public void onVideoClick(Video video) {
    }

    @Override
    public void onVideoLike(Video video) {
    }

    @Override
    public void onVideoDownload(Video video) {
    }

    @Override
    public void onVideoCollect(Video video) {
    }

    @Override
    public void onVideoReport(Video video) {
    }

    @Override
    public void onClick() {
    }

    @Override
    public void onRefreshComplete() {
    }

    @Override
    public void onVideoRingSet(Video video) {
    }

    @Override
    public void onVideoShareClick(Video video) {
    }

    @Override
    public void onVideoRemove(Video video) {
    }

    @Override
    public void onVideoMuteChanged(Video video, boolean isMuted) {
    }

    @Override
    public void onNavigateBack() {
    }

    @Override
    public void onVideoAvatarClick(Video video) {
    }

    @Override
    public void onVideoPlay(Video video) {
    }

    @Override
    public void onItemChecked(int position, boolean isChecked) {
    }

    @Override
    public void onVideoProgress(Video video, int progress) {
    }

    @Override
    public void onPositionChanged(int position, boolean isEmpty) {
    }

    @Override
    public void onRetry() {
        reload();
    }

    @Override
    public void onMessageShown(String message) {
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onSuccess(List<Video> videoList, int start, int count) {
        mLayoutLoading.setVisibility(View.GONE);
        mTvErrorHint.setVisibility(View.GONE);
        videos.clear();
        if (videoList != null) {
            videos.addAll(videoList);
        }
        mLayoutDefault.setVisibility(videos.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
        // The first list jumps to the video the user tapped in the list screen.
        if (!positioned && !videos.isEmpty()) {
            positioned = true;
            currentPosition = findVideoPosition(videoId);
            mViewPagerPlayers.setCurrentItem(currentPosition, false);
            onPageSelected(currentPosition);
            showGuideIfNeeded();
        }
    }

    @Override
    public void showLoadingMore() {
    }

    @Override
    public void hideLoadingMore() {
    }

    @Override
    public void appendVideos(List<Video> videoList) {
        if (videoList != null && !videoList.isEmpty()) {
            int start = videos.size();
            videos.addAll(videoList);
            adapter.notifyItemRangeInserted(start, videoList.size());
        }
    }

    @Override
    public void finishRefresh() {
        mLayoutLoading.setVisibility(View.GONE);
    }

    @Override
    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    @Override
    public void updateVideoAt(Video video, int position) {
        if (video != null && position >= 0 && position < videos.size()) {
            videos.set(position, video);
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onDismiss() {
        mLayoutLoading.setVisibility(View.GONE);
    }

    @Override
    public void onAfterDelete(Video video, int position) {
        if (position >= 0 && position < videos.size()) {
            videos.remove(position);
            adapter.notifyItemRemoved(position);
        }
        if (videos.isEmpty() && getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onRecommendList(List<Video> videoList) {
        appendVideos(videoList);
    }

    @Override
    public void onStorageOnlyGranted() {
        Logger.d("neil", TAG + " -> onStorageOnlyGranted");
    }

    @Override
    public void onStorageOtherGranted() {
        Logger.d("neil", TAG + " -> onStorageOtherGranted");
    }

    @Override
    public void reload() {
        if (mPresenter != null) {
            mTvErrorHint.setVisibility(View.GONE);
            mLayoutLoading.setVisibility(View.VISIBLE);
            mPresenter.dropDown();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        mLayoutLoading.setVisibility(View.GONE);
        if (videos.isEmpty()) {
            mTvErrorHint.setText(message);
            mTvErrorHint.setVisibility(View.VISIBLE);
        } else {
            ToastUtils.getInstance().show(message);
        }
    }

    @Override
    public void onError(Throwable t) {
        Logger.e("neil", TAG + " -> onError", t);
        mLayoutLoading.setVisibility(View.GONE);
        if (videos.isEmpty()) {
            mTvErrorHint.setText(R.string.wifi_error);
            mTvErrorHint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null) {
            adapter.playOnly(-1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null && positioned) {
            adapter.playOnly(currentPosition);
        }
    }

    @Override
    public void onDestroyView() {
        if (mViewPagerPlayers != null) {
            mViewPagerPlayers.unregisterOnPageChangeCallback(pageChangeCallback);
            // Detaching the adapter recycles every page, cached ones included, releasing their players.
            mViewPagerPlayers.setAdapter(null);
        }
        if (adapter != null) {
            adapter.release();
        }
        super.onDestroyView();
    }

    /**
     * One full-screen page per video: the page layout bound by a PlayerWidget with its own player.
     * Players prepare as their pages bind; only the selected page plays.
     */
    private class PlayerPageAdapter extends RecyclerView.Adapter<PlayerPageAdapter.PageHolder> {
        private final List<Video> items;

        PlayerPageAdapter(List<Video> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_immersion_player, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull PageHolder holder, int position) {
            holder.release();
            Video video = items.get(position);
            TXVodPlayer player = new TXVodPlayer(holder.itemView.getContext());
            player.setLoop(true);
            player.setAutoPlay(false);
            PlayerInfo playerInfo = new PlayerInfo(player, video.handlePlayUrl(holder.itemView.getHeight()), position);
            holder.widget = new PlayerWidget(holder.itemView.getContext(), video, playerInfo, position, 0, false, tabType,
                    false, false, items.size() == 1, tabFilter);
            holder.widget.setCallback(ImmersionPlayFragment.this);
            holder.widget.init(holder.itemView);
            if (positioned && position == currentPosition && isResumed()) {
                playerInfo.resume();
            }
        }

        @Override
        public void onViewRecycled(@NonNull PageHolder holder) {
            holder.release();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Resumes the player of the page at position and pauses every other (-1 pauses all).
         */
        void playOnly(int position) {
            RecyclerView pages = mViewPagerPlayers != null ? (RecyclerView) mViewPagerPlayers.getChildAt(0) : null;
            for (int i = 0; pages != null && i < pages.getChildCount(); i++) {
                PageHolder holder = (PageHolder) pages.getChildViewHolder(pages.getChildAt(i));
                if (holder.widget != null && holder.widget.getPlayerInfo() != null) {
                    if (holder.widget.playPosition == position) {
                        holder.widget.getPlayerInfo().resume();
                    } else {
                        holder.widget.getPlayerInfo().pause();
                    }
                }
            }
        }

        void release() {
            RecyclerView pages = mViewPagerPlayers != null ? (RecyclerView) mViewPagerPlayers.getChildAt(0) : null;
            for (int i = 0; pages != null && i < pages.getChildCount(); i++) {
                ((PageHolder) pages.getChildViewHolder(pages.getChildAt(i))).release();
            }
        }

        class PageHolder extends RecyclerView.ViewHolder {
            PlayerWidget widget;

            PageHolder(@NonNull View itemView) {
                super(itemView);
            }

            void release() {
                if (widget != null && widget.getPlayerInfo() != null) {
                    widget.getPlayerInfo().destory();
                }
                widget = null;
            }
        }
    }
}
