/*
 * Previews a created or edited video, or an image, and publishes it. initParam builds the
 * TXVodPlayer from the Video held in AppConfig2. When a separate ring track is chosen, it mutes
 * the video and plays the track through an AudioPlayer, which handleProgressEvent rewinds near
 * each loop boundary. checkAndPublish checks duration, title and login, then hands off to
 * combineAndPublish. combineAndPublish either runs an FFmpeg merge or conversion, or goes straight
 * to onMergeFinished, which asks the presenter for upload credentials. The presenter then calls
 * showUploadInfo or showUploadImageInfo, and the upload callbacks report progress, failure and
 * success through mHandler messages 0, 1 and 2. Event-bus subscribers drive the VIP, reward-ad and
 * wallpaper flows, all sharing currentVideo, videoPath, originVideoUrl and ringUrl.
 */
package com.android.theme.xiu.app.photovideo;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.vod.upload.ResumableVODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.alibaba.sdk.android.vod.upload.model.VodUploadResult;
import com.android.ring.entity.RingItem;
import com.android.theme.xiu.R;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.log.LogEnums;
import com.android.theme.xiu.model.entity.ContactInfo;
import com.android.theme.xiu.model.entity.UploadInfo;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumCheckResult;
import com.android.theme.xiu.model.enums.EnumCollectQueryType;
import com.android.theme.xiu.model.enums.EnumProductionType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.enums.EnumVideoBtnClickType;
import com.android.theme.xiu.model.enums.EnumVideoModeType;
import com.android.theme.xiu.model.enums.EnumVideoSetCallBackType;
import com.android.theme.xiu.model.enums.EnumVideoStatusType;
import com.android.theme.xiu.widget.ChangeTitleDialog;
import com.android.theme.xiu.widget.CommonImageDialog;
import com.android.theme.xiu.widget.PublishHotTopicDialog;
import com.galmevio.client.domain.entity.IRingInfo;
import com.galmevio.client.domain.entity.User;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.File;

import app.account.AppConfig2;
import app.account.Permission;
import app.account.UserConfigCache;
import app.account.UserSession;
import ads.AdConfigManager;
import audioplayer.AudioPlayer;
import app.callback.DialogView;
import app.callback.LoadingView;
import app.callback.TaskCallback;
import com.jess.arms.di.component.AppComponent;
import download.DownloadCallback;
import app.download.DownloadManager;
import app.event.CountFlagState;
import app.event.CursorHolder;
import event.ErrorEvent;
import app.event.KeyedData;
import app.event.OpenVipEvent;
import app.event.ProgressState;
import event.RefreshEvent;
import event.SimpleEvent;
import event.UnSettingEvent;
import app.event.VideoWrapper;
import event.WallpaperSetEvent;
import bus.EventBus2;
import app.injection.PhotoVideoComponent;
import notice.AlertToastUtils;
import app.order.OrderFlow;
import popup.ContactPopup;
import prefs.PrefsUtil;
import purchase.PurchaseChecker;
import app.permission2.DeviceUtils2;
import app.action.RewardAdUnlockHandler;
import app.util2.DensityUtils;
import app.util2.DeviceInfo;
import app.util2.FileUtils2;
import app.util2.ImageLoader2;
import util.Logger;
import app.util2.Md5Util;
import app.util2.OssUploader;
import app.util2.SpHelper;
import app.util2.StoragePaths;
import app.util2.StringUtils;
import app.util2.ThreadUtils;
import app.util.ToastUtils;
import app.util2.VideoUtils;
import app.util2.ViewUtils;

import org.simple.eventbus.Subscriber;

public class PhotoVideoFragment extends BaseVideoFragment<PhotoVideoPresenter> implements PhotoVideoView, ITXVodPlayListener, LoadingView {

    /**
     * Log tag; it is also prefixed to most log lines written under the "neil" tag.
     */
    public static final String TAG = "PhotoVideoFragment";
    /**
     * Topic id read from the arguments and passed as the last argument to both saveCheckVideo and
     * saveTemplateVideo.
     */
    private int mRelatedTopicId;
    /**
     * Topic text read from the arguments and shown by PublishHotTopicDialog.
     */
    private String mRelatedTopic;
    /**
     * Read from getArguments() rather than from the bundle passed to initParam, and sent with
     * every save call; it defaults to EnumProductionType.未知.
     */
    private int mProductType;
    /**
     * ButterKnife-bound views, filled from the layout inflated in initView(inflater, ...).
     */
    @BindView(R.id.layout_menu)
    RelativeLayout mLayoutMenu;
    /**
     * Not annotated, so it is only set by findViewById in initView(inflater, ...) and stays null
     * until then.
     */
    LinearLayout mLayoutPublish;
    LinearLayout mLayoutDownload;
    @BindView(R.id.layout_set_operation)
    LinearLayout mLayoutSetOperation;
    @BindView(R.id.layout_save_publish)
    LinearLayout mLayoutSavePublish;
    @BindView(R.id.layout_operate)
    LinearLayout mLayoutOperate;
    @BindView(R.id.txlivePlayer)
    TXCloudVideoView mTXCloudVideoView;
    /**
     * When true, refreshTitle hides the publish layout and checkAndPublish asks for a title
     * through PublishHotTopicDialog instead of ChangeTitleDialog.
     */
    protected boolean mFromHotTopic = false;
    @BindView(R.id.layout_title_hint)
    LinearLayout mLayoutTitleHint;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.layout_container)
    RelativeLayout mLayoutContainer;
    @BindView(R.id.iv_pause)
    ImageView mIvPause;
    private ContactPopup mContactPopup;
    /**
     * A new client is created on every startUpload call; stopUpload stops whichever client was
     * created last.
     */
    private VODUploadClientImpl mUploadClient;
    /**
     * Built with the no-argument Handler constructor, so messages run on the looper of the thread
     * that constructs the fragment. Upload callbacks post here instead of touching views directly.
     * what=0 carries an Integer percentage in obj, what=1 means failure, and what=2 means success.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            try{
                Logger.d("neil", TAG + " -> handleMessage : " + msg.what);
                switch (msg.what) {
                    case 0:
                        // Senders put an autoboxed int in obj, so this cast unboxes it; any other
                        // object type would throw, and the catch below would absorb it.
                        int mProgress = (int) msg.obj;
                        if (publishingDialog != null) {
                            // Updates the text of the publishing dialog only if one exists;
                            // otherwise the progress value is dropped.
                            publishingDialog.setMessage("发布中" + mProgress + "%");
                        }
                        break;
                    case 1:
                        ToastUtils.getInstance().show("发布失败");
                        hideLoadingDialog();
                        break;
                    case 2:
                        hideLoadingDialog();
                        Logger.d("neil", TAG + " -> handleMessage : RomUtil.isHuaWeiViewed() : " + DeviceUtils2.isHuaWeiViewed());
                        // The post-publish steps (pausing, deleting the edited file, broadcasting
                        // the VideoWrapper and calling publishRecommend) run only when
                        // DeviceUtils2.isHuaWeiViewed() is false. The loading dialog is hidden in
                        // both cases.
                        if (!DeviceUtils2.isHuaWeiViewed()) {
                            pauseAndPrepare();
                            EventBus2.getDefault().post(new VideoWrapper(currentVideo));
                            // publishRecommend exists only on PhotoVideoActivity, so the cast is
                            // guarded against other hosts and against a detached fragment.
                            if (getActivity() != null && getActivity() instanceof PhotoVideoActivity) {
                                ((PhotoVideoActivity) getActivity()).publishRecommend(sourceTab, subTab, currentVideo);
                            }
                        }
                        break;
                }
            }catch (Throwable e){
                e.printStackTrace();
            }
        }
    };
    /**
     * Looked up by id in initView(inflater, ...); initView() shows or hides it according to the
     * lock-screen capability flags.
     */
    private LinearLayout mLayoutLockScreen;
    @BindView(R.id.tv_set_video)
    TextView mTvSetVideo;
    @BindView(R.id.tv_set_wallpaper)
    TextView mTvSetWallpaper;
    @BindView(R.id.tv_wechat_skin)
    TextView mTvWeChatSkin;
    @BindView(R.id.tv_text_lock_screen)
    TextView mTvTextLockScreen;
    /**
     * Shows the cover image when the item is a picture rather than a video.
     */
    public ImageView mIvCover;

    /**
     * Builds a fresh upload descriptor for each addFile call in startUpload.
     */
    private VodInfo createVodInfo(){
        VodInfo vodInfo = new VodInfo();
        vodInfo.setIsProcess(true);//设置是否开启转码
        vodInfo.setIsShowWaterMark(false);//是否显示水印
        vodInfo.setPriority(7);//优先级
        return vodInfo;
    }

    /**
     * The order matters here. refreshTitle and initView() read currentVideo and the flags set in
     * initParam. loadBackgroundMusic may replace a remote ringUrl with a cached local file.
     * startPlayback needs the vodPlayer that initParam created.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        isSaveDraft = true;
        // isCancelled mirrors the user's skip preference from UserConfigCache at the moment the
        // fragment starts.
        isCancelled = UserConfigCache.getInstance().isSkipFlag();
        refreshTitle();
        initView();
        loadBackgroundMusic();
        startPlayback();
        updateVideoRecord();
    }

    @Override
    public void initParam(Bundle bundle) {
        // With no bundle, nothing below runs: vodPlayer is never created, and startPlayback later
        // fails inside its own catch.
        if (bundle == null) {
            return;
        }
        try {
            mFromHotTopic = bundle.getBoolean("jump_from_hot_topic_activity", false);
            mRelatedTopic = bundle.getString("data_related_topic");
            mRelatedTopicId = bundle.getInt("data_related_topic_id", 0);
            columnsId = bundle.getInt("data_columns_id");
            subTab = bundle.getInt("data_from", 0);
            moduleType = bundle.getInt("data_jump_from", 0);
            parentColumnsId = bundle.getInt("data_pcolumns_id");
            int compilationId = bundle.getInt("data_compilation_Id");
            // Missing keys fall back to defaults: the source tab to EnumTabType.列表栏目, and the page
            // index to 1.
            sourceTab = bundle.getInt("data_module", EnumTabType.列表栏目.getValue());
            int pageIndex = bundle.getInt("data_page_index", 1);
            isMusicPlaying = bundle.getBoolean("data_has_more");
            isChangeMusic = bundle.getBoolean("key_create_preview");
            mProductType = getArguments().getInt("data_product_type", EnumProductionType.未知.getValue());
            String creator = bundle.getString("data_creator");
            int searchKeywordId = bundle.getInt("data_search_keyword_id");
            int searchKeywordPos = bundle.getInt("data_search_keyword_pos");
            String searchKeyword = bundle.getString("data_search_keyword");
            playAudio = bundle.getBoolean("data_play_audio");
            // The audio info fields are mapped onto base-class fields as follows: ring URL to
            // ringUrl, ring name to extraPath, author to extraUrl, and video id to unusedCount.
            // Those values are later passed unchanged to the save calls.
            IRingInfo audioInfo = (IRingInfo) bundle.getSerializable("data_audio_info");
            if (audioInfo != null) {
                ringUrl = audioInfo.getRingUrl();
                extraPath = audioInfo.getRingName();
                extraUrl = audioInfo.getRingAuthor();
                unusedCount = audioInfo.getVideoId();
            }
            mediaIndex = bundle.getInt("data_related_id");
            audioDuration = bundle.getDouble("data_audio_duration");
            Video video = AppConfig2.getInstance().getVideo();
            if (video != null) {
                this.currentVideo = video;
                // A non-empty overlay URL wins over the local file for both originVideoUrl and
                // videoPath; otherwise both point at the local file.
                if (StringUtils.isNotEmpty(video.getVideoOverlayUrl())) {
                    originVideoUrl = video.getVideoOverlayUrl();
                    videoPath = video.getVideoOverlayUrl();
                } else {
                    originVideoUrl = video.getLocalUrl();
                    videoPath = video.getLocalUrl();
                }
                audioPath = video.getAudioUrl();
                // Sizes the player view from the video file itself, so the view is laid out before
                // playback starts.
                RelativeLayout.LayoutParams param = createPlayerLayoutParams(videoPath);
                mTXCloudVideoView.setLayoutParams(param);
            }
            TXVodPlayConfig mPlayConfig = new TXVodPlayConfig();
            String sdCardDirName = StoragePaths.getVideoCacheDir(appContext); // 点播的cache目录
            mPlayConfig.setCacheFolderPath(sdCardDirName);
            // Playback cache lives in the app's video cache directory and is capped at 16 items.
            mPlayConfig.setMaxCacheItems(16);

            int videoSize = VideoUtils.getVideoMode(videoPath);
            vodPlayer = new TXVodPlayer(appContext);
            // Render mode 0 fills the screen only for videos that VideoUtils classifies as
            // full-screen mode; every other size uses mode 1.
            vodPlayer.setRenderRotation(0);
            // 全屏模式铺满，否则按分辨率适配
            vodPlayer.setRenderMode(videoSize == EnumVideoModeType.全屏模式.getValue() ? 0 : 1);
            vodPlayer.setLoop(true);//循环播放
            vodPlayer.setVodListener(this);
            // Clears any previous frame before the configuration below is applied to the newly
            // created player.
            vodPlayer.stopPlay(true); // true代表清除最后一帧画面
            vodPlayer.enableHardwareDecode(true);
            vodPlayer.setConfig(mPlayConfig);
            vodPlayer.setAutoPlay(true);
            // When a separate ring track should play, the video is muted at volume 0 and the track
            // plays through an AudioPlayer on STREAM_MUSIC. isEditedVideo is set to true so that
            // combineAndPublish merges the track into the video before upload. Without a ring URL,
            // the video's own audio plays at full volume.
            if (playAudio && StringUtils.isNotEmpty(ringUrl)) {
                vodPlayer.setMute(true);
                vodPlayer.setAudioPlayoutVolume(0);
                audioPlayer = new AudioPlayer(ringUrl);
                audioPlayer.setStreamType(AudioManager.STREAM_MUSIC);
                audioPlayer.prepare();
                isEditedVideo = true;
            } else {
                vodPlayer.setMute(false);
                vodPlayer.setAudioPlayoutVolume(100);
            }
            // Passes the navigation and search context to the base class; the two zero arguments
            // are fixed here.
            applyEditParams(columnsId, parentColumnsId, pageIndex, sourceTab, subTab, 0, searchKeywordId, searchKeyword, searchKeywordPos, 0, creator, isChangeMusic, compilationId);
            // Only local audio files whose duration is still 1 or less are measured here. Remote
            // URLs get their duration after loadBackgroundMusic has cached the file.
            if (StringUtils.isNotEmpty(ringUrl) && audioDuration <= 1 && !ringUrl.startsWith("http")) {
                audioDuration = VideoUtils.getDuration(ringUrl, 48);
                Logger.d(TAG, "duration4:" + audioDuration);
            }
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        int layoutId;
        Video video = AppConfig2.getInstance().getVideo();
        if (video != null && video.isFromDraft()) {
            layoutId = R.layout.fragment_photo_video_draft;
        } else {
            layoutId = R.layout.fragment_photo_video;
        }
        View view = inflater.inflate(layoutId, container, false);
        // These views are looked up manually instead of bound, and they are shared with base-class
        // code such as showMenu and hideMenu.
        contactView = view.findViewById(R.id.ll_parent_view);
        contactLayout = view.findViewById(R.id.layout_contact);
        mLayoutLockScreen = view.findViewById(R.id.layout_lock_screen);
        statusText = view.findViewById(R.id.bottom_status_text);
        mIvCover = view.findViewById(R.id.iv_cover);
        mLayoutPublish = view.findViewById(R.id.layout_publish);
        mLayoutDownload = view.findViewById(R.id.layout_download);
        return view;
    }

    @Override
    public void onDismiss() {
        onUnlockCancelled();
    }

    @Override
    public void refreshLockScreenTab() {

    }

    @Override
    public void hideProgress() {
        isChangeMusic = false;
        if (currentVideo != null) {
            currentVideo.setChangeMusic(false);
        }
        if (getActivity() != null) {
            Intent data = new Intent();
            data.putExtra(Permission.KEY_RETURN_EDIT, true);
            data.putExtra("key_diy_video_status", EnumVideoStatusType.返回编辑.getValue());
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().onBackPressed();
        }
    }

    @Override
    public void showPublishError(String msg) {
        mHandler.sendEmptyMessage(1);
        updateVideoPosition(2);
    }

    @Override
    public void onPublishSuccess() {
        if (sourceTab == EnumTabType.草稿箱.getValue()) {
            deleteVideo();
        } else {
            updateVideoAudio();
        }
        pauseVideo();
        mHandler.sendEmptyMessage(2);
        updateVideoPosition(1);
    }

    @Override
    public void showUploadInfo(UploadInfo uploadObject) {
        startUpload(uploadObject);
    }

    @Override
    public void showUploadImageInfo(UploadInfo uploadObject) {
        Logger.d("neil", TAG + " -> getImageAuthSuccess : " + uploadObject.toString());
        if (currentVideo != null && currentVideo.getCover() != null) {
            OssUploader.getInstance().init(uploadObject.getEndpoint(), uploadObject.getAccessKeyId(), uploadObject.getAccessKeySecret(), uploadObject.getSecurityToken(), uploadObject.getBucketName(), uploadObject.getObjectName());

            OssUploader.getInstance().upload(currentVideo.getCover(), new TaskCallback() {
                @Override
                public void onProgress(int progress) {
                    // Only values from 1 to 100 are forwarded as progress messages; 0 and
                    // out-of-range values are ignored.
                    if (progress > 0 && progress <= 100) {
                        Message msg = Message.obtain();
                        msg.what = 0;
                        msg.obj = progress;
                        mHandler.sendMessage(msg);
                    }
                }

                @Override
                public void onSuccess() {
                    // On success, the item is marked as awaiting review and tagged as a creation,
                    // using the media id from the credentials. It is then saved through
                    // saveCheckVideo with an empty video path, because only the cover was
                    // uploaded.
                    try {
                        Logger.d("neil", " -> onSuccess : " + videoPath);
                        currentVideo.setCheckResult(EnumCheckResult.待审核.getValue());
                        currentVideo.setMediaId(uploadObject.getMediaId());
                        currentVideo.setVideoCode(uploadObject.getMediaId());
                        currentVideo.setSource(EnumTabType.创作.getValue());//本地创作的资源分类为创作
                        String nickName = UserSession.getInstance().getNickName();
                        boolean noAd = DeviceInfo.isVip();
                        User user = SpHelper.getInstance().getObject("user", User.class);
                        currentVideo.setCreator(nickName);
                        if (user != null) {
                            // The VIP mark is true if either the stored user's flag or the
                            // device-level VIP check says so; with no stored user the field is
                            // left as it was.
                            currentVideo.setVipUser(user.isVip_user() || noAd);
                        }
                        currentVideo.setCreatorAvatar(UserSession.getInstance().getAvatar());
                        if (basePresenter != null) {
                            basePresenter.saveCheckVideo(mProductType, uploadObject.getMediaId(), currentVideo.getName(), extraPath, mediaIndex, unusedCount, extraUrl, nickName, "", currentVideo.getMouldId(), mRelatedTopicId);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure() {
                    // OSS failure reuses the same failure message as the video path.
                    mHandler.sendEmptyMessage(1);
                }
            });
        }
    }

    private void startUpload(UploadInfo uploadObject) {
        // Sets up a resumable upload of videoPath: upload-progress recording is enabled, and the
        // file is split into 1 MiB parts. Any exception during setup is printed only, and no
        // failure message reaches mHandler.
        try {
            Logger.d("neil", TAG + " -> upload");
            mUploadClient = new VODUploadClientImpl(GlobalApp.getContext());
            mUploadClient.setRegion("cn-shanghai"); // 设置服务所在的地域
            mUploadClient.setRecordUploadProgressEnabled(true); // 开启断点续传记录
            ResumableVODUploadCallback callback =
                    new ResumableVODUploadCallback() {
                        // Highest percentage posted so far by this callback instance; it starts at
                        // 0 for each upload.
                        int lastProgress;

                        @Override
                        public void onUploadSucceed(UploadFileInfo info) {
                            Logger.d(TAG, "onUploadSucceed -> info: " + JSON.toJSONString(info));
                            Logger.d(TAG, "onUploadSucceed -> videoPath: ," + videoPath + ", mediaId: " + uploadObject.getMediaId());
                            try {
                                // Falls back to the unedited source when no processed path exists,
                                // so the saved record always points at some local file.
                                if (TextUtils.isEmpty(videoPath)) {
                                    videoPath = originVideoUrl;
                                }
                                // Every URL field of the record is set to the local path, and the
                                // media id from the credentials becomes both media id and video
                                // code before saveTemplateVideo sends the record on.
                                currentVideo.setCheckResult(EnumCheckResult.待审核.getValue());
                                currentVideo.setLocalUrl(videoPath);
                                currentVideo.setVideoUrl(videoPath);
                                currentVideo.setM3u8Url(videoPath);
                                currentVideo.setDownloadUrl(videoPath);
                                currentVideo.setMediaId(uploadObject.getMediaId());
                                currentVideo.setVideoCode(uploadObject.getMediaId());
                                currentVideo.setSource(EnumTabType.创作.getValue());//本地创作的资源分类为创作
                                String nickName = UserSession.getInstance().getNickName();
                                boolean noAd = DeviceInfo.isVip();
                                User user = SpHelper.getInstance().getObject("user", User.class);
                                currentVideo.setCreator(nickName);
                                if (user != null) {
                                    currentVideo.setVipUser(user.isVip_user() || noAd);
                                }
                                currentVideo.setCreatorAvatar(UserSession.getInstance().getAvatar());
                                if (basePresenter != null) {
                                    basePresenter.saveTemplateVideo(mProductType, uploadObject.getMediaId(), currentVideo.getName(), extraPath, mediaIndex, unusedCount, extraUrl, nickName, videoPath, currentVideo.getMouldId(), mRelatedTopicId);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onUploadFailed(UploadFileInfo info, String code, String message) {
                            Logger.d(TAG, TAG + " -> onUploadFailed -> " + JSON.toJSONString(info) + " -> code: " + code + ", message: " + message);
                            mHandler.sendEmptyMessage(1);
                        }

                        @Override
                        public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
                            try {
                                int progress;
                                // When a custom mix was made, the upload is shown as the second
                                // half of the bar (50 to 100); otherwise it spans 0 to 100. For
                                // example, 3 MB of 6 MB uploaded gives 50 + 25 = 75 in the first
                                // case and 50 in the second. A totalSize of 0 throws
                                // ArithmeticException, which the catch absorbs, so no progress is
                                // posted.
                                if (isDiyEdited) {
                                    progress = (int) (50 + 50 * uploadedSize / totalSize);
                                } else {
                                    progress = (int) (100 * uploadedSize / totalSize);
                                }
                                Logger.d(TAG, TAG + " -> onUploadProgress -> " + isDiyEdited +"," + progress +"," + JSON.toJSONString(info) + " -> uploadedSize: " + uploadedSize + ", totalSize: " + totalSize);
                                // Only strictly rising values of at most 100 are posted; repeated
                                // or lower percentages from retries are dropped.
                                if (progress > lastProgress && progress <= 100) {
                                    lastProgress = progress;
                                    Message msg = Message.obtain();
                                    msg.what = 0;
                                    msg.obj = lastProgress;
                                    mHandler.sendMessage(msg);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onUploadStarted(UploadFileInfo info) {
                            // The upload auth and address from the presenter are attached to each
                            // file as it starts. A null info shows an alert instead and attaches
                            // nothing.
                            if (info != null) {
                                Logger.d(TAG, "onUploadStarted -> " + JSON.toJSONString(info) );
                                mUploadClient.setUploadAuthAndAddress(info, uploadObject.getUploadAuth(), uploadObject.getUploadAddress());
                            } else {
                                AlertToastUtils.showAlertText("发布失败，请稍后再试！");
                            }
                        }

                        @Override
                        public void onUploadRetry(String code, String message) {
                            Logger.d(TAG, "onUploadRetry -> code: " + code + ", message: " + message);
                        }

                        @Override
                        public void onUploadRetryResume() {
                            Logger.d(TAG, "onUploadRetryResume");
                        }

                        @Override
                        public void onUploadFinished(UploadFileInfo info, VodUploadResult result) {
                            Logger.d(TAG, TAG + " -> onUploadFinished -> " + JSON.toJSONString(info));
                        }

                        @Override
                        public void onUploadTokenExpired() {
                            Logger.d(TAG, "onUploadTokenExpired" );
                        }
                    };
            // Clears the queue so that a repeated call uploads only the current videoPath, never
            // files left from an earlier attempt.
            mUploadClient.clearFiles();
            mUploadClient.addFile(videoPath, createVodInfo());
            mUploadClient.init(callback); // 初始化
            mUploadClient.setPartSize(1024 * 1024L); // 分片大小为1M
            mUploadClient.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopUpload(){
        // Does nothing if no upload was ever started; errors from stop are printed only.
        try {
            if (mUploadClient != null) {
                mUploadClient.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscriber
    public void onEventMainThread(KeyedData event) {
        if (event.matchesKey("action_network_error") && event.getData() != null) {
            try {
                Object data = event.getData();
                boolean isChina = (Boolean) data;
                if (isChina) {
                    ToastUtils.getInstance().show("移动网络播放");
                }
                showVideoSelectAlert();
            } catch (Exception e) {
                Logger.e("neil", TAG + " -> onEventMainThread", e);
            }
        }
    }

    @Subscriber
    public void onEventMainThread(SimpleEvent event) {
    }

    @Subscriber
    public void onEventMainThread(ProgressState event) {
        if (event != null) {
            if (event.isEnabled()) {
                logSetResult(null, LogEnums.SET_STATE.SETTING_SUCCESS, LogEnums.SET_TAB.SET_RING);
            } else {
                onUnlockCancelled();
            }
        }
    }

    @Subscriber
    public void onEventMainThread(WallpaperSetEvent event) {
        if (basePresenter != null && isSettingWallpaper) {
            boolean isAutoSet = PrefsUtil.getBooleanOrDefault("wallpaper_is_set_auto", false);
            if (!isAutoSet) {
                basePresenter.handleBtnClick(getActivity(), currentVideo, EnumVideoBtnClickType.设壁纸.getValue(), new DialogView() {
                    @Override
                    public void setCount(int count) {
                        if (currentVideo != null) {
                            setIncomingCallWithAd(currentVideo, false, false, false, 0);
                        }
                    }

                    @Override
                    public void dismiss() {

                    }

                    @Override
                    public void setEnabled(Boolean enabled) {

                    }
                });
                UserConfigCache.getInstance().setFirstLaunch(false);
                applyWallpaperFile();
                isSettingWallpaper = false;
            }
        }
    }

    @Subscriber
    public void onEventMainThread(OpenVipEvent event) {
        Logger.d("TAG", "PhotoVideo OpenVipEvent");
        if (event.isSuccessed()) {
            onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[0]);
        } else if (AppConfig2.getInstance().isMuted() || PurchaseChecker.getInstance().isUnlocked(event.getOrderFrom())) {
            if (event.isUnSupport()) {
                onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[0]);
            } else {
                new CommonImageDialog(getActivity(), R.drawable.ic_vip, "该功能仅会员付费使用，开通会员解锁全部功能", null, null, "立即开通", new CommonImageDialog.ConfirmListener<String>() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onSure() {
                        Logger.d("neil", TAG + " -> CommonImageDialog onSure");
                        new OrderFlow(getActivity()).orderByOrderFrom(event.getOrderFrom());
                    }
                }).show();
            }
        } else {
            if (AdConfigManager.getInstance().isAdShowEnabled()) {
                if (adHelper != null && adHelper.isCurrentRequest() && adHelper.isAdEnabled()) {
                    // Remembers whether the feature was unsupported, then adds the reward handler
                    // to the chain before dispatching. hasContactPreview makes handleBackPressed
                    // reset the preview state.
                    isAdShown = event.isUnSupport();
                    adHelper.chainHandler(new RewardAdUnlockHandler());
                    adHelper.dispatchPreUnlock();
                    hasContactPreview = true;
                    return;
                }
            }
            onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[0]);
        }
    }

    /**
     * Time of the last handled CountFlagState event, used to ignore bursts of duplicates.
     */
    long mLastWatchAdTime;

    @Subscriber
    public void onEventMainThread(CountFlagState event) {
        Logger.d(TAG, "WatchAdEvent");
        if (System.currentTimeMillis() - mLastWatchAdTime < 200) {
            return;
        }
        if (adHelper != null && adHelper.isCurrentRequest()) {
            if (AppConfig2.getInstance().isMuted() || PurchaseChecker.getInstance().isUnlocked(event.getOrderFrom())) {
                if (event != null && event.isFlagged()) {
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[0]);
                } else {
                    new CommonImageDialog(getActivity(), R.drawable.ic_vip, "该功能仅会员付费使用，开通会员解锁全部功能", null, null, "立即开通", new CommonImageDialog.ConfirmListener<String>() {
                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onSure() {
                            Logger.d("neil", TAG + " -> CommonImageDialog onSure");
                            new OrderFlow(getActivity()).orderByOrderFrom(event.getOrderFrom());
                        }
                    }).show();
                }
            } else {
                if (AdConfigManager.getInstance().isAdShowEnabled() && adHelper.isAdEnabled()) {
                    isAdShown = event.isFlagged();
                    // Unlike the OpenVipEvent path, this replaces the ad helper's handler instead
                    // of chaining onto it.
                    adHelper.setHandler(new RewardAdUnlockHandler());
                    adHelper.dispatchPreUnlock();
                    hasContactPreview = true;
                } else {
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[0]);
                }
            }
        }
        mLastWatchAdTime = System.currentTimeMillis();
    }

    @Subscriber
    public void onEventMainThread(UnSettingEvent event) {
        // Logs an un-setting result, with the bottom hint text and the set tab that matches the
        // last click type.
        if (basePresenter != null) {
            logSetResult(GlobalApp.getContext().getString(R.string.string_bottom_hint), LogEnums.SET_STATE.UN_SETTING, basePresenter.getSetTab(clickType));
        }
    }

    @Subscriber
    public void onEventMainThread(RefreshEvent event) {
        onNavigateBack();
    }

    @Subscriber
    public void onEventMainThread(CursorHolder event) {
        // Only positive cursors act, and only with a video loaded. The cursor equal to 设来电秀 calls
        // setWallpaperWithAd; every other positive value calls setIncomingCallWithAd.
        if (event != null && event.getCursor() > 0 && currentVideo != null) {
            if (event.getCursor() == EnumVideoBtnClickType.设来电秀.getValue()) {
                setWallpaperWithAd(currentVideo, false, false);
            } else {
                setIncomingCallWithAd(currentVideo, false, false, false, 0);
            }
        }
    }

    @Subscriber
    public void onEventMainThread(ErrorEvent event) {
        throw null;
    }

    @Override
    public Video createDefaultVideo() {
        return null;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        PhotoVideoComponent.builder().component(appComponent).module(this).build().inject(this);
    }

    @Override
    public void hideLoading2() {
        hideLoadingDialog();
    }

    @Override
    public void showProgress() {
        showLoadingDialog();
    }

    private void initView() {
        // A moduleType of 1 shows only the setting bar and hides the publish controls; the
        // extraction toast is skipped in quiet mode. Otherwise, images and videos differ. An image
        // hides the status text and loads the cover, and its two lock-screen entries follow two
        // separate capability checks. A video shows the status text, and both lock-screen entries
        // follow the single lock-screen check. The download layout is hidden in both
        // non-extraction cases.
        if (moduleType == 1) {
            statusText.setVisibility(View.GONE);
            mLayoutOperate.setVisibility(View.GONE);
            mLayoutSavePublish.setVisibility(View.GONE);
            mLayoutSetOperation.setVisibility(View.VISIBLE);
            if (!DeviceUtils2.isQuietMode()) {
                AlertToastUtils.showAlertText("视频提取成功");
            }
        } else {
            statusText.setVisibility(View.VISIBLE);
            mLayoutOperate.setVisibility(View.VISIBLE);
            mLayoutSavePublish.setVisibility(View.VISIBLE);
            mLayoutSetOperation.setVisibility(View.GONE);
            if (columnsId == EnumTabType.图片上传.getValue() || (currentVideo != null && currentVideo.getType() == EnumCollectQueryType.图片.getValue())) {
                statusText.setVisibility(View.GONE);
                mLayoutDownload.setVisibility(View.GONE);
                if (currentVideo != null && currentVideo.getCover() != null) {
                    ImageLoader2.load(mIvCover, currentVideo.getCover());
                }
                if (DeviceUtils2.isImageLockScreenEnabled()) {
                    mLayoutLockScreen.setVisibility(View.VISIBLE);
                } else {
                    mLayoutLockScreen.setVisibility(View.GONE);
                }
                if (DeviceUtils2.isLockScreenEnabled()) {
                    mTvTextLockScreen.setVisibility(View.VISIBLE);
                } else {
                    mTvTextLockScreen.setVisibility(View.GONE);
                }
            } else {
                if (DeviceUtils2.isLockScreenEnabled()) {
                    mLayoutLockScreen.setVisibility(View.VISIBLE);
                    mTvTextLockScreen.setVisibility(View.VISIBLE);
                } else {
                    mLayoutLockScreen.setVisibility(View.GONE);
                    mTvTextLockScreen.setVisibility(View.GONE);
                }
                statusText.setVisibility(View.VISIBLE);
                mLayoutDownload.setVisibility(View.GONE);
            }
            if (DeviceUtils2.isWeChatSkinEnabled()) {
                mTvWeChatSkin.setVisibility(View.VISIBLE);
            } else {
                mTvWeChatSkin.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onVideoLike(Video video) {

    }

    @Override
    public void showVideoSelectAlert() {

    }

    @Override
    public void onVideoDownload(Video video) {

    }

    @Override
    public void onVideoClick(Video video) {

    }

    @Override
    public void onVideoRemove(Video video) {

    }

    @Override
    public void onVideoMuteChanged(Video video, boolean checked) {

    }

    public void combineAndPublish() {
        // Chooses how to prepare the upload file, in this order. First, newly chosen music that is
        // not mixed yet, with an audio URL, is merged into the original video with FFmpeg. Second,
        // a custom mix or an image goes straight to upload. Third, an existing local file whose
        // path contains "_h264" counts as already compressed. Anything else is converted from the
        // original.
        Logger.d("neil", TAG + " -> combineAndPublish");
        showLoadingDialog();
        Logger.d("neil", TAG + " -> combineAndPublish mHasChooseMusic : " + isEditedVideo);
        Logger.d("neil", TAG + " -> combineAndPublish mHasCombineMusic : " + isDiyEdited);
        Logger.d("neil", TAG + " -> combineAndPublish mOriginVideoUrl : " + originVideoUrl);
        Logger.d("neil", TAG + " -> combineAndPublish mVideoPath : " + videoPath);
        if (isEditedVideo && !isDiyEdited && StringUtils.isNotEmpty(currentVideo.getAudioUrl())) {//之前没有合成过，重新合成音频最终地址在audioUrl
            mergeAudioVideoFFmpeg(originVideoUrl, currentVideo.getAudioUrl(), 2);
        } else if (isDiyEdited || columnsId == EnumTabType.图片上传.getValue() || (currentVideo != null && currentVideo.getType() == EnumCollectQueryType.图片.getValue())) {//使用自定义混音直接上传，用这个混音
            onMergeFinished();
        } else if (!TextUtils.isEmpty(videoPath) && FileUtils2.exists(videoPath) && videoPath.contains("_h264")) {//之前合成过
            onMergeFinished();//已经压缩过
        } else {//压缩上传
            convertVideoWithFFmpeg(originVideoUrl, 2);
        }
    }

    @Override
    public void onMergeFinished() {
        Logger.d("neil", TAG + " -> onPublish");
        if (columnsId == EnumTabType.图片上传.getValue() || (currentVideo != null && currentVideo.getType() == EnumCollectQueryType.图片.getValue())) {
            if (basePresenter != null) {
                basePresenter.requestUploadImageAuth();
            }
        } else {
            getUploadAuth();
        }
    }

    @Override
    public void onRingSelected(IRingInfo iRingInfo, String type, boolean isRefresh) {
        if (isRefresh && basePresenter != null && currentVideo != null) {
            isEditedVideo = true;
            isDiyEdited = false;
            // Only on the change-music tab does the item take the ring's name as its title.
            if (sourceTab == EnumTabType.换配乐.getValue()) {//建视频直接更新名称
                currentVideo.setName(iRingInfo.getRingName());
            }
            String audioFilePath = iRingInfo.getRingUrl();//配乐地址
            if (vodPlayer != null) {
                currentVideo.setDuration((int) vodPlayer.getDuration());
            }
            extraPath = iRingInfo.getRingName();
            extraUrl = iRingInfo.getRingAuthor();
            unusedCount = iRingInfo.getVideoId();
            ringUrl = audioFilePath;
            currentVideo.setAudioUrl(audioFilePath);
            currentVideo.setAacUrl(audioFilePath);
            currentVideo.setChangeMusic(true);
            audioPath = audioFilePath;
            vodPlayer.seek(0);
            vodPlayer.setMute(true);
            vodPlayer.setAudioPlayoutVolume(0);
            vodPlayer.resume();
            mTXCloudVideoView.onResume();
            if (audioPlayer == null) {
                audioPlayer = new AudioPlayer(audioFilePath);
            } else {
                audioPlayer.reset();
                audioPlayer.setSource(audioFilePath);
            }
            audioPlayer.setStreamType(AudioManager.STREAM_MUSIC);
            audioPlayer.prepare();
            audioDuration = VideoUtils.getDuration(ringUrl, 48);
            Logger.d(TAG, "duration3:" + audioDuration);
            playAudio = true;
        } else {
            resumePlayback();
        }
    }

    /**
     * 播放器尺寸
     */
    public RelativeLayout.LayoutParams createPlayerLayoutParams(String videoPath) {
        int height = VideoUtils.getPlayerHeight(videoPath);
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                height);
        param.addRule(RelativeLayout.CENTER_IN_PARENT);
        return param;
    }

    /**
     * Caches remote ring audio only; local paths are left alone. The cache name is "music_" plus
     * the MD5 of the URL plus "_a.aac" in the audio directory, so the same URL always maps to the
     * same file. On a cache hit, ringUrl and the video's audio fields switch to the file at once.
     * On a miss, they switch only after the download completes. On a download error, ringUrl stays
     * remote.
     */
    private void loadBackgroundMusic() {
        if (StringUtils.isNotEmpty(ringUrl) && ringUrl.startsWith("http")) {
            String dir = StoragePaths.getAudioDir(getContext());
            String cacheFile = dir + File.separator + "music_" + Md5Util.md5(ringUrl) + "_a.aac";
            if (!FileUtils2.exists(cacheFile)) {
                DownloadManager.getInstance().download(ringUrl, cacheFile, new DownloadCallback(new DownloadCallback.Listener() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onComplete(long size) {
                        // This runs when the download completes, after initParam may already have
                        // given the AudioPlayer the remote URL. The player keeps that source; only
                        // the fields used later for merging change.
                        ringUrl = cacheFile;
                        if (currentVideo != null) {
                            currentVideo.setAacUrl(ringUrl);
                            currentVideo.setAudioUrl(cacheFile);
                        }
                        audioDuration = VideoUtils.getDuration(cacheFile, 48);
                    }

                    @Override
                    public void onError(Exception e) {
                    }
                }));
            } else {
                ringUrl = cacheFile;
                if (currentVideo != null) {
                    currentVideo.setAacUrl(cacheFile);
                    currentVideo.setAudioUrl(cacheFile);
                }
                audioDuration = VideoUtils.getDuration(cacheFile, 48);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        releasePlayer();
        super.onDestroyView();
    }

    private void releasePlayer() {
        // Each player is stopped and its field set to null, so later pause or resume calls skip it
        // through their null checks.
        try {
            Logger.d(TAG, "onDestroyView");
            if (mTXCloudVideoView != null) {
                mTXCloudVideoView.onDestroy();
                mTXCloudVideoView = null;
            }
            if (vodPlayer != null) {
                vodPlayer.stopPlay(true); // true代表清除最后一帧画面
                vodPlayer = null;
            }
            if (audioPlayer != null) {
                audioPlayer.stop();
                audioPlayer.release();
                audioPlayer = null;
            }
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    public void getUploadAuth() {
        // Reverts to the original video when neither an audio URL nor a processed path exists. The
        // file name is the last path segment; for example, "/sdcard/x/clip_h264.mp4" yields
        // "clip_h264.mp4".
        Logger.d("neil", TAG + " -> getUploadAuth");
        if (basePresenter != null) {
            if (TextUtils.isEmpty(currentVideo.getAudioUrl()) && TextUtils.isEmpty(videoPath)) {
                videoPath = originVideoUrl;
            }
            String[] split = videoPath.split(File.separator);
            String fileName = split[split.length - 1];
            basePresenter.requestUploadAuth(currentVideo.getName(), fileName);
        }
    }

    public boolean isFavoriteTab() {
        return sourceTab == EnumTabType.收藏.getValue();
    }

    public void pauseAndPrepare() {
        // Stops playback first, then removes the edited copy derived from originVideoUrl.
        pauseVideo();
        deleteEditedVideo(originVideoUrl);
    }

    @Override
    public void pauseVideo() {
        try {
            Logger.d(TAG, "pause");
            if (mTXCloudVideoView != null) {
                mTXCloudVideoView.onPause();
            }
            if (vodPlayer != null) {
                vodPlayer.pause(); // 暂停
            }
            if (audioPlayer != null) {
                audioPlayer.pause();
            }
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

    }

    @Override
    public void onPause() {
        super.onPause();
        pauseVideo();
    }

    private long mLastReplayTime;

    @Override
    public void onPlayEvent(TXVodPlayer txVodPlayer, int playEvent, Bundle param) {
        if (playEvent != 2003) {
            try {
                if (playEvent == 2005) {//播放进度
                    handleProgressEvent(txVodPlayer, param);
                } else if (playEvent == 2013) {
                    if (isEnabled) {
                        if (vodPlayer != null && vodPlayer == txVodPlayer) {
                            vodPlayer.resume();
                            hidePauseIcon();
                        }
                    }
                    if (mTXCloudVideoView != null) {
                        mTXCloudVideoView.onResume();
                    }
                } else if (playEvent != 2004 && playEvent != 2007 && playEvent != 2014 && playEvent != 2006 && playEvent < 0) {//错误事件
                    handleErrorEvent(txVodPlayer, playEvent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void handleErrorEvent(TXVodPlayer txVodPlayer, int playEvent) {
        // Builds a log message only for events from the current player; unknown codes log an empty
        // message. Code -2301 also increments lastDownloadTime.
        String msg;
        if (vodPlayer == txVodPlayer) {
            if (playEvent == 2103) {
                msg = "网络断连, 已启动自动重连 (重连超过三次就直接抛送 ";
            } else {
                switch (playEvent) {
                    case -2306:
                        msg = "获取点播文件信息失败";
                        break;
                    case -2305:
                        msg = "HLS解密key获取失败";
                        break;
                    case -2304:
                        msg = "h265解码失败";
                        break;
                    case -2303:
                        msg = "文件不存在";
                        break;
                    case -2302:
                        msg = "获取加速拉流地址失败";
                        break;
                    case -2301:
                        lastDownloadTime++;
                        msg = "网络连接失败";
                        break;
                    default:
                        msg = "";
                        break;
                }
            }
        } else {
            msg = "";
        }
        Logger.w("neil", TAG + " -> onPlayEvent -> " + msg);
    }

    private boolean ensureLoggedIn(){
        // Login means a User object is stored under "user" in SpHelper. Without one, the order
        // flow starts, and its callback runs checkUserLoginAndSave to continue publishing once a
        // user exists.
        if (SpHelper.getInstance().getObject("user", User.class) == null) {
            new OrderFlow(getActivity()).orderWithCallback(this::onRingSelected2);
            return false;
        }
        return true;
    }

    private void onRingSelected2(Integer errorCode, RingItem[] rings) {
        checkUserLoginAndSave();
    }

    private void checkUserLoginAndSave() {
        // Publishes only if the login flow actually stored a user, so a cancelled login ends the
        // attempt silently.
        User user = SpHelper.getInstance().getObject("user", User.class);
        if (user != null) {
            combineAndPublish();
        }
    }

    private void onNameChanged(boolean check, String paramString) {
        // The dialog returns the literal "取消" on cancel. check is true only when the dialog was
        // opened from the publish flow, so only then is stage 3 recorded. Any other text becomes
        // the new name, and publishing continues only in the publish flow and only after login.
        if ("取消".equals(paramString)) {
            if (check) {
                updateVideoPosition(3);
            }
        } else {
            isChangeMusic = true;
            if (currentVideo != null) {
                currentVideo.setName(paramString);
            }
            refreshTitle();
            if (check && ensureLoggedIn()) {
                combineAndPublish();
            }
        }
    }

    private void onHotTopicConfirmed(String paramString) {
        // Always part of the publish flow, so a cancel records stage 3, and a confirmed name
        // continues to publish after login.
        if ("取消".equals(paramString)) {
            updateVideoPosition(3);
        } else {
            isChangeMusic = true;
            if (currentVideo != null) {
                currentVideo.setName(paramString);
            }
            refreshTitle();
            if (ensureLoggedIn()) {
                combineAndPublish();
            }
        }
    }

    private void togglePlayPause() {
        // The playing state is read before toggling, so the pause icon shows exactly when the tap
        // paused playback.
        boolean isPlaying = vodPlayer != null && vodPlayer.isPlaying();
        if (isPlaying) {
            pauseVideo();
        } else {
            resumePlayback();
        }
        if (mIvPause != null) {
            mIvPause.setVisibility(isPlaying ? View.VISIBLE : View.GONE);
        }
    }

    private void hidePauseIcon() {
        if (mIvPause != null && mIvPause.getVisibility() == View.VISIBLE) {
            mIvPause.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.d(TAG, "onActivityResult2:" + requestCode + "," + resultCode);
    }

    @OnClick({R.id.layout_publish, R.id.tv_publish, R.id.layout_container, R.id.bottom_status_text, R.id.layout_download, R.id.layout_lock_screen, R.id.layout_title_hint, R.id.tv_title, R.id.btn_back, 2131232615, R.id.tv_set_video, R.id.tv_set_wallpaper, R.id.tv_wechat_skin, R.id.tv_text_lock_screen})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.layout_container) {
            togglePlayPause();
        } else if (id == R.id.btn_back) {
            goBack();
        } else if (id == R.id.layout_download) {
            onVideoFollow(currentVideo, false);
        } else if (id == R.id.layout_lock_screen) {
            onVideoFavoriteChanged(currentVideo, false);
        } else if (id == R.id.layout_publish) {
            submitIfReady();
        } else if (id == R.id.layout_title_hint) {
            showChangeTitleDialog(false);
        } else if (id == R.id.tv_title) {
            showChangeTitleDialog(false);
        } else if (id == R.id.bottom_status_text) {
            onSetContactsClick();
        } else if (id == R.id.tv_set_video) {
            onVideoFollow(currentVideo, false);
        } else if (id == 2131232615) {
            onVideoSetWallpaper(currentVideo);
        } else if (id == R.id.tv_set_wallpaper) {
            onVideoSetWallpaper(currentVideo);
        } else if (id == R.id.tv_wechat_skin) {
            onVideoProgress(currentVideo, 0);
        } else if (id == R.id.tv_text_lock_screen) {
            onVideoFavoriteChanged(currentVideo, true);
        } else if (id == R.id.tv_publish) {
            checkAndPublish();
        }
    }

    public void goBack() {
        // Pauses before leaving so that audio from the separate player does not continue after
        // navigation.
        pauseVideo();
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    public void saveVideo2() {
        // Same follow action as the download entry, but with the flag set to true.
        onVideoFollow(currentVideo, true);
    }

    private void handleProgressEvent(TXVodPlayer txVodPlayer, Bundle bundle) {
        // Keeps the separate audio in step with the looping video. When the remaining time
        // (duration minus progress) equals 1 and the audio is playing, replayVideo is scheduled
        // 995 ms later to rewind the track. Schedules less than 1200 ms apart are skipped; for
        // example, duration 15 and progress 14 schedule one rewind. Progress 0 and events from
        // other players are ignored.
        int progress = bundle.getInt("EVT_PLAY_PROGRESS");
        int playDuration = bundle.getInt("EVT_PLAY_DURATION");
        if (vodPlayer == txVodPlayer && progress != 0) {
            if (currentVideo != null) {
                currentVideo.setPlayDuration(progress);
            }
            if ((playDuration - progress) == 1) {
                if (audioPlayer != null && audioPlayer.isPlaying()) {
                    Logger.d("888888", "executeDelayed");
                    long now = System.currentTimeMillis();
                    if (now - mLastReplayTime >= 1200) {
                        mLastReplayTime = now;
                        ThreadUtils.postDelayed(this::replayVideo, 995);
                    }
                }
            }
        }
    }

    private void startPlayback() {
        // Attaches the view, then starts playback of the original URL. The duration read here may
        // still be 0 if the player has not loaded the media yet.
        try {
            vodPlayer.setPlayerView(mTXCloudVideoView);
            vodPlayer.startPlay(originVideoUrl);
            currentVideo.setDuration((int) vodPlayer.getDuration());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        pauseVideo();
        // Marks that the fragment passed through onStop, which onResume uses to choose its resume
        // path.
        isCheckedFlag = true;
        Logger.d(TAG, "onStop");
    }

    @Override
    public void onResume() {
        super.onResume();
        // After onStop with no looping, playback resumes unconditionally. Otherwise it resumes
        // only if the player exists and is not already playing, and only in that case is the stop
        // mark cleared.
        if (!isCheckedFlag || isLoopPlaying) {
            if (vodPlayer != null && !vodPlayer.isPlaying()) {
                resumePlayback();
                hidePauseIcon();
                isCheckedFlag = false;
            }
        } else {
            resumePlayback();
            hidePauseIcon();
            isCheckedFlag = false;
        }
        Logger.d(TAG, "onResume");
    }

    public void resumePlayback() {
        try {
            // While the "has_switch_background" preference is true, a resume request pauses
            // everything instead.
            boolean isSetting = PrefsUtil.getBoolean("has_switch_background");
            if (!isSetting) {
                if (mTXCloudVideoView != null) {
                    mTXCloudVideoView.onResume();
                }
                if (vodPlayer != null) {
                    vodPlayer.resume();
                }
                if (audioPlayer != null) {
                    // 继续播放音频
                    audioPlayer.start();
                }
            } else {
                pauseVideo();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void replayVideo() {
        Logger.d("888888", "start replay");
        // Restarts the separate audio track from the beginning, only while it is playing.
        if (audioPlayer != null && audioPlayer.isPlaying()) {
            audioPlayer.rewind();
        }
    }

    private void refreshTitle() {
        // A non-empty name replaces the hint with the trimmed title. Titles longer than 13
        // characters, such as one of 14, get a different background and 18 dp of bottom padding.
        // Drafts never show the publish layout; other items hide it when opened from a hot topic.
        // A null currentVideo throws here and leaves the views unchanged.
        try {
            if (StringUtils.isNotEmpty(currentVideo.getName())) {
                mLayoutTitleHint.setVisibility(View.GONE);
                mTvTitle.setVisibility(View.VISIBLE);
                String title = currentVideo.getName().trim();
                mTvTitle.setText(title);
                if (StringUtils.isNotEmpty(title)) {
                    if (title.length() > 13) {
                        mTvTitle.setBackgroundResource(2131034676);
                        mTvTitle.setPadding(0, 0, 0, DensityUtils.dp2px(18));
                    }
                }
            } else {
                mLayoutTitleHint.setVisibility(View.VISIBLE);
                mTvTitle.setVisibility(View.GONE);
            }
            if (currentVideo.isFromDraft()) {
                mLayoutPublish.setVisibility(View.GONE);
            } else {
                mLayoutPublish.setVisibility(mFromHotTopic ? View.GONE : View.VISIBLE);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void showChangeTitleDialog(boolean check) {
        // Playback pauses while the title dialog is open; the result arrives in onNameChanged.
        if (currentVideo != null) {
            new ChangeTitleDialog(getActivity(), currentVideo.getName(), paramString -> onNameChanged(check, paramString)).show();
            pauseVideo();
        }
    }

    public void checkAndPublish() {
        // Stage 0 is recorded before any check. A player duration above 300 blocks publishing,
        // with the five-minute toast. A missing name opens a title dialog first, and a named item
        // publishes once login is confirmed.
        if (currentVideo != null) {
            updateVideoPosition(0);
            if (vodPlayer != null && vodPlayer.getDuration() > 300) {
                ToastUtils.getInstance().showLong("视频超过5分钟，无法发布");
            } else if (TextUtils.isEmpty(currentVideo.getName())) {
                if (mFromHotTopic) {
                    showPublishHotTopicDialog();
                } else {
                    showChangeTitleDialog(true);
                }
            } else {
                if (ensureLoggedIn()) {
                    combineAndPublish();
                }
            }
        }
    }

    private void showPublishHotTopicDialog() {
        // Opens with the related topic, the current path and the current name; the result arrives
        // in onHotTopicConfirmed, and playback pauses meanwhile.
        if (currentVideo != null) {
            new PublishHotTopicDialog(getActivity(), mRelatedTopic, videoPath, currentVideo.getName(), paramString -> onHotTopicConfirmed(paramString)).show();
            pauseVideo();
        }
    }

    public void submitIfReady() {
        // Saving runs only after the inherited login check passes.
        if (checkUserLogin()) {
            checkStorageAndSave();
        }
    }

    public void showMenu(boolean animated) {
        // Shows the menu and the contact layout, with animation if requested; the status text
        // becomes visible in both cases.
        mLayoutMenu.setVisibility(View.VISIBLE);
        if (animated) {
            ViewUtils.showWithAnimation(getActivity(), contactLayout);
        } else {
            contactLayout.setVisibility(View.VISIBLE);
        }
        statusText.setVisibility(View.VISIBLE);
    }

    public boolean handleBackPressed() {
        // On the local-video, creation, album-template and watermark tabs, an open contact preview
        // is reset first, and false is returned. Otherwise, a hidden contact layout dismisses any
        // popup and also returns false; true is returned only when neither case applies.
        if ((sourceTab == EnumTabType.本地视频.getValue() || sourceTab == EnumTabType.创作.getValue() || sourceTab == EnumTabType.影集模板.getValue() || sourceTab == EnumTabType.去水印.getValue()) && hasContactPreview) {
            resetPreviewState();
            pendingPosition = -1;
            hasContactPreview = false;
            return false;
        } else if (contactLayout.getVisibility() == View.GONE) {
            if (mContactPopup != null) {
                mContactPopup.dismiss();
            }
            return false;
        }
        return true;
    }

    public void hideMenu(boolean animated) {
        // Mirrors showMenu in reverse: the menu and status text hide at once, and only the contact
        // layout may animate.
        mLayoutMenu.setVisibility(View.GONE);
        statusText.setVisibility(View.GONE);
        if (animated) {
            ViewUtils.hideWithAnimation(getActivity(), contactLayout);
        } else {
            contactLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void bindContactView(View view, ContactInfo contactInfo) {
        // A new popup is made for each bind and kept, so that handleBackPressed can dismiss the
        // latest one.
        mContactPopup = new ContactPopup(this, view, contactInfo);
        mContactPopup.show(false);
    }
}
