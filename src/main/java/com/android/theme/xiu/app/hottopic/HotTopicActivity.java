/*
 * Shows one topic's page: a header built from the Video passed in the intent extra "data", and a
 * list of that topic's videos that the presenter loads and returns through onSuccess. Results are
 * appended to topicVideos, the one list the adapter is given. Each loaded video then gets its
 * favourite flag from a local database lookup on an IO thread, and videos arriving as VideoWrapper
 * events are inserted at the front. The upload button goes through a storage-permission request; a
 * refusal leads to a permission dialog or a settings guide, and returning from that guide with
 * request code 998 runs the upload check again. Row actions open the player, toggle favourites, or
 * open a share dialog that either saves the video locally or shares a web link to the topic.
 */
package com.android.theme.xiu.app.hottopic;

import com.yanzhenjie.permission.AndPermission;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.accessibility2.AccessibilityEventDispatcher;

import butterknife.BindView;
import butterknife.OnClick;

import app.callback.PermissionCallback;
import app.callback.RefreshHandler;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.localfile.LocalFileActivity;
import com.android.theme.xiu.app.play.PlayerActivity;
import com.android.theme.xiu.database.CollectionDatabase;
import com.android.theme.xiu.model.entity.UserInfo;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumMouldLogType;
import com.android.theme.xiu.model.enums.EnumProductionType;
import com.android.theme.xiu.model.enums.EnumShareType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;
import com.android.theme.xiu.ui.adapter.HotTopicAdapter;
import com.android.theme.xiu.widget.RecordPermissionDialog;
import com.android.theme.xiu.widget.VideoShareDialog;
import com.android.theme.xiu.widget.image.CircleImageView;
import com.android.theme.xiu.widget.nestScrollLayout.NestedScrollingParent2LayoutImpl2;
import com.bumptech.glide.request.RequestOptions;
import com.qq.e.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import app.injection.DaggerHotTopicComponent;

import app.hottopic.HotTopicView;

import com.jess.arms.di.component.AppComponent;

import app.wallpaper4.DownloadHandler;

import app.event.VideoWrapper;

import app.permission2.DeviceUtils2;
import app.permission2.PermissionGuideHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.item.PermissionEntity;

import java.util.ArrayList;
import java.util.List;

import app.di.HotTopicModule;

import org.simple.eventbus.Subscriber;

import analytics.AnalyticsTracker;

import util.DataCache;
import app.util2.DensityUtils;
import app.util2.DeviceInfo;
import app.util2.ImageLoader2;
import util.Logger;
import app.util2.SpHelper;
import app.util2.StringUtils;
import app.util2.ToastUtils;


/**
 * Serves as the presenter's view, as the adapter's row-action listener, and as both callbacks
 * (onDeny, refreshData) of the permission dialog built in showPermissionDialog.
 */
public class HotTopicActivity extends BaseBzShowActivity<HotTopicPresenter> implements HotTopicView,
        HotTopicAdapter.OnVideoActionListener, PermissionCallback, RefreshHandler {

    /**
     * The view fields below are assigned by HotTopicActivity_ViewBinding and set back to null on
     * unbind.
     */
    @BindView(R.id.ivTopBg)
    ImageView ivTopBg;
    @BindView(R.id.tvTopTopicTitle)
    TextView tvTopTopicTitle;
    @BindView(R.id.llTopicSummry)
    LinearLayout llTopicSummry;
    @BindView(R.id.ivTopicImage)
    ImageView ivTopicImage;
    @BindView(R.id.tvTopicTitle)
    TextView tvTopicTitle;
    @BindView(R.id.tvTopicJoinSum)
    TextView tvTopicJoinSum;
    @BindView(R.id.tvTopicDescription)
    TextView tvTopicDescription;
    @BindView(R.id.rvHotTopic)
    RecyclerView rvHotTopic;
    @BindView(R.id.nestLayout)
    NestedScrollingParent2LayoutImpl2 nestLayout;
    @BindView(R.id.ivMyAvatar)
    CircleImageView ivMyAvatar;
    @BindView(R.id.rlTopicEmpty)
    RelativeLayout rlTopicEmpty;
    @BindView(R.id.ivFirstInTopic)
    ImageView ivFirstInTopic;
    private HotTopicAdapter adapter;
    /**
     * Backing list handed to the adapter. It only grows: onSuccess appends each loaded page at the
     * end, and upload events insert at index 0.
     */
    private List<Video> topicVideos = new ArrayList<>();
    /**
     * Topic video from the launching intent. It supplies the header texts, the topic id for
     * loading, the related ids and name for uploads, and the share title. When it is null, the
     * whole list setup is skipped.
     */
    private Video topicVideo;
    /**
     * Holds the most recent share dialog; every share action replaces it with a new instance.
     */
    private VideoShareDialog popup;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the DI component with a module bound to this view and injects mPresenter, which
        // the later code null-checks before each use.
        DaggerHotTopicComponent //如找不到该类,请编译一下项目
                .builder()
                .setAppComponent(appComponent)
                .setModule(new HotTopicModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_hot_topic;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Null when the extra is absent; every header, adapter and loading step inside the next
        // block depends on it.
        topicVideo = (Video) getIntent().getSerializableExtra("data");
        UserInfo userInfo = SpHelper.getInstance().getObject("key_user_data", UserInfo.class);
        nestLayout.setHeaderView(llTopicSummry);
        // The layout reports a scroll alpha; setTitleAlpha applies its complement, so an alpha of
        // 0.25 leaves the top title at 0.75 opacity.
        nestLayout.setOnScrollListener(alpha -> setTitleAlpha(alpha));
        if (topicVideo != null) {
            tvTopTopicTitle.setText(topicVideo.getTopicName());
            tvTopicTitle.setText(topicVideo.getTopicName());
            // An empty description hides its view instead of leaving a blank line in the header.
            if (StringUtils.isNotEmpty(topicVideo.getTopicDesc())) {
                tvTopicDescription.setText(topicVideo.getTopicDesc());
            } else {
                tvTopicDescription.setVisibility(View.GONE);
            }
            // The participant count is followed by a suffix meaning "people joined", e.g. 12
            // becomes "12人参与".
            tvTopicJoinSum.setText(topicVideo.getTopicPartakeCount() + "人参与");
            // The same cover is drawn twice: blurred with radius 50 as the background, and plain
            // in the topic thumbnail below.
            ImageLoader2.loadWithOptions(ivTopBg, topicVideo.getCover(), RequestOptions.bitmapTransform(new jp.wasabeef.glide.transformations.BlurTransformation(50)));
            ImageLoader2.load(ivTopicImage, topicVideo.getCover());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            rvHotTopic.setLayoutManager(linearLayoutManager);
            adapter = new HotTopicAdapter(this);
            // This footer is the end-of-list label ("reached the bottom"), centred and 20dp tall
            // after conversion to pixels.
            TextView tvFooter = new TextView(this);
            tvFooter.setTextColor(getResources().getColor(R.color.text_06));
            tvFooter.setText("已经到底啦！");
            tvFooter.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            tvFooter.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(20)));
            adapter.setFooterView(tvFooter);
            adapter.setListener(this);
            rvHotTopic.setAdapter(adapter);
            // The result of this request comes back in onSuccess; without an injected presenter
            // the list stays empty.
            if (mPresenter != null) {
                mPresenter.loadHotTopics(topicVideo.getTopicId());
            }
        }
        if (ivMyAvatar != null) {
            // The cached user's avatar URL is used when present; a missing user or an empty URL
            // falls back to a fixed drawable.
            if (userInfo != null && !TextUtils.isEmpty(userInfo.getAvatar())) {
                ImageLoader2.load(ivMyAvatar, userInfo.getAvatar());
            } else {
                ivMyAvatar.setImageDrawable(getResources().getDrawable(2131558696));
            }
        }
        // The first-visit hint shows only on the first topic page ever opened, because the flag is
        // written true in the same pass that shows it.
        boolean isHaveIn = SpHelper.getInstance().getBoolean("data_have_in_topic", false);
        if (isHaveIn) {
            ivFirstInTopic.setVisibility(View.GONE);
        } else {
            SpHelper.getInstance().putBoolean("data_have_in_topic", true);
            ivFirstInTopic.setVisibility(View.VISIBLE);
        }
    }

    public void launchActivity(@NonNull Intent intent) {
        // Delegates to the default implementation in HotTopicView.
        HotTopicView.super.launchActivity(intent);
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onError(Throwable throwable) {
        HotTopicView.super.onError(throwable);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 998 is the request code openPermissionSettings uses for its settings guide, so coming
        // back from that guide retries the upload flow.
        if (requestCode == 998) {
            checkAndUpload();
        }
    }

    @OnClick({R.id.ivBack, R.id.toLoadPage, R.id.ivFirstInTopic})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.toLoadPage:
                // A tap on upload also dismisses the first-visit hint if it is still showing.
                if (ivFirstInTopic.getVisibility() == View.VISIBLE) {
                    ivFirstInTopic.setVisibility(View.GONE);
                }
                checkAndUpload();
                break;
            case R.id.ivFirstInTopic:
                ivFirstInTopic.setVisibility(View.GONE);
                break;
        }
    }

    public void checkAndUpload() {
        // While the accessibility dispatcher is not ready, the storage permission group is
        // requested: a grant opens the upload page and a denial shows the permission dialog. Once
        // the dispatcher is ready, the page opens directly.
        if (!AccessibilityEventDispatcher.getInstance().isAccessibilityReady()) {
            AndPermission.with(this)
                    .runtime()
                    .permission(com.yanzhenjie.permission.runtime.Permission.Group.STORAGE)
                    .onGranted(permissions -> onPermissionGranted(permissions))
                    .onDenied(permissions -> onPermissionDenied(permissions))
                    .start();
        } else {
            openUploadPage();
        }
    }

    private void onPermissionGranted(List<String> dangerousPermissions) {
        openUploadPage();
    }

    private void onPermissionDenied(List<String> dangerousPermissions) {
        showPermissionDialog();
    }

    public void openUploadPage() {
        // The extras tag the upload as belonging to this topic (related id, topic name, topic id)
        // and mark it as coming from this screen. Any exception, such as one from a null
        // topicVideo, is printed and nothing opens.
        try {
            Intent intent = new Intent(this, LocalFileActivity.class);
            intent.putExtra("data_ev_path", "ev.create.detail");
            intent.putExtra("data_columns_id", EnumTabType.热门主题.getCode());
            intent.putExtra("data_from", EnumTabType.热门主题.getCode());
            intent.putExtra("data_product_type", EnumProductionType.热门主题.getValue());
            intent.putExtra("data_related_id", topicVideo.getId());
            intent.putExtra("data_title", "上传视频/图片");
            intent.putExtra("jump_from_hot_topic_activity", true);
            intent.putExtra("data_related_topic", topicVideo.getTopicName());
            intent.putExtra("data_related_topic_id", topicVideo.getTopicId());
            launchActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void setTitleAlpha(float alpha) {
        // Inverse fade: an alpha of 0 leaves the title fully visible, and an alpha of 1 hides it.
        tvTopTopicTitle.setAlpha(1 - alpha);
    }

    /**
     * Event-bus handler for newly published videos. The video goes to the front of the shared
     * list, the empty view is hidden, and the adapter receives the whole list again. No favourite
     * lookup runs for it.
     */
    @Subscriber
    public void onEventMainThread(VideoWrapper wrapper) {
        if (wrapper != null && wrapper.getVideo() != null) {
            Video video = wrapper.getVideo();
            topicVideos.add(0, video);
            rvHotTopic.setVisibility(View.VISIBLE);
            rlTopicEmpty.setVisibility(View.GONE);
            adapter.setData(topicVideos);
        }
    }

    @Override
    public void onSuccess(List<Video> list) {
        // A null or empty result hides the list and shows the empty view. A non-empty result is
        // appended after any items already held.
        if (list != null && list.size() > 0) {
            topicVideos.addAll(list);
            // setData below runs right away; the favourite flags arrive later, and each one
            // triggers another adapter refresh.
            queryCollectStatus(list);
            rvHotTopic.setVisibility(View.VISIBLE);
            rlTopicEmpty.setVisibility(View.GONE);
            adapter.setData(topicVideos);
        } else {
            rvHotTopic.setVisibility(View.GONE);
            rlTopicEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onImageAction(RecyclerView.Adapter adapter, Video video, int position) {
        if (video != null) {
            Intent intent = new Intent(this, PlayerActivity.class);
            intent.putExtra("data_video_id", video.getId());
            intent.putExtra("data_columns_id", 0);
            intent.putExtra("data_pcolumns_id", 0);
            intent.putExtra("data_module", EnumTabType.热门主题.getCode());
            intent.putExtra("data_module_log", EnumMouldLogType.来电秀.getValue());
            intent.putExtra("data_page_index", 1);
            intent.putExtra("data_has_more", false);
            intent.putExtra("data_ev_path", AnalyticsTracker.getInstance().getEvPath("") + ".detail");
            DataCache.getInstance().put("data_video_list", this.adapter.getData());
            launchActivity(intent);
        }
    }

    @Override
    public void onCollectAction(RecyclerView.Adapter adapter, Video video, int position) {
        if (mPresenter != null) {
            // The current favourite flag is passed so the presenter can choose between adding and
            // removing the favourite.
            mPresenter.toggleCollect(video.getIsCollect(), video);
        }
    }

    @Override
    public void onCommentAction(RecyclerView.Adapter adapter, Video video, int position) {
        // The dialog's callback routes the chosen share type to onShareTypeSelected. The share
        // operation is recorded as soon as the dialog opens, whatever is chosen later.
        popup = new VideoShareDialog(this, -41, video, shareType -> {
            onShareTypeSelected(video, shareType);
        });
        if (!popup.isPopShowing()) {
            popup.showPopup();
        }
        if (mPresenter != null) {
            mPresenter.recordShareOperation(video);
        }
    }

    private void onShareTypeSelected(Video video, int shareType) {
        // The save-to-local type downloads the file. Every other type is reported to the presenter
        // first and is then shared as a web link.
        if (shareType == EnumShareType.保存本地.getValue()) {
            saveVideo(video);
        } else {
            if (mPresenter != null) {
                mPresenter.shareVideo(video, shareType);
            }
            shareVideo(shareType, video);
        }
    }

    private void saveVideo(Video video) {
        // Starts the download through DownloadHandler's permission-aware path, then records a
        // share against topicVideo.
        DownloadHandler handler = new DownloadHandler(this, video, null);
        handler.downloadWithPermission();
        if (mPresenter != null) {
            mPresenter.recordShare(topicVideo);
        }
    }

    private void queryCollectStatus(List<Video> list) {
        // One Observable per item: the database lookup runs on the io scheduler and the result is
        // delivered on the main thread. With N items this causes N separate notifyDataSetChanged
        // calls, and lookup errors are ignored.
        for (Video item : list) {
            Observable.<Boolean>create(emitter -> {
                emitCollection(item, emitter);
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Boolean val) {
                            // Copies the lookup result into the item that the adapter's list
                            // shares, so the refresh below shows the new flag.
                            if (val) {
                                item.setIsCollect(true);
                            } else {
                                item.setIsCollect(false);
                            }
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }


    /**
     * Emits true when the local collection database holds a row with the video's id. Only onNext
     * is sent; the stream is never completed here.
     */
    private static void emitCollection(Video item, ObservableEmitter e) throws Exception {
        Video val = CollectionDatabase.getCollectionDatabase().videoDao().getById(item.getId());
        e.onNext(val != null);
    }

    @Override
    public void finish() {
        // Reports the page finish to analytics before the activity actually finishes.
        AnalyticsTracker.getInstance().onPageFinish();
        super.finish();
    }

    public void shareVideo(int type, Video video) {
        String link = video.getShareUrl();
        // Appends the channel app id and two fixed flags with "&", so the share URL must already
        // carry a query string. For example, "…?id=5" becomes
        // "…?id=5&api_key=<id>&is_new=true&android_schema=".
        String shareUrl = link + "&api_key=" + DeviceInfo.getInstance().getChannelAppId() + "&is_new=true&android_schema=";
        UMWeb web = new UMWeb(shareUrl);

        String topicTitle = topicVideo.getTopicName();
        // An empty topic name falls back to the app name, so the title reads "热点主题#" followed by
        // that name.
        if (TextUtils.isEmpty(topicTitle)) {
            topicTitle = GlobalApp.getContext().getString(R.string.app_name);
        }
        String picUrl = video.getCover();
        UMImage thumb;
        // The video cover is used as the thumbnail when it is present; otherwise the bundled logo
        // is used.
        if (StringUtils.isNotEmpty(picUrl)) {
            thumb = new UMImage(this, video.getCover());
        } else {
            thumb = new UMImage(this, R.drawable.logo);
        }
        web.setTitle("热点主题#" + topicTitle);
        web.setThumb(thumb);
        web.setDescription("邀请你一起参与推荐话题");
        ShareAction action = new ShareAction(HotTopicActivity.this);
        // Maps the four known share types to their share platforms. Any other type leaves the
        // platform unset.
        if (type == EnumShareType.QQ好友.getValue()) {
            action.setPlatform(SHARE_MEDIA.QQ);
        } else if (type == EnumShareType.QQ空间.getValue()) {
            action.setPlatform(SHARE_MEDIA.QZONE);
        } else if (type == EnumShareType.微信好友.getValue()) {
            action.setPlatform(SHARE_MEDIA.WEIXIN);
        } else if (type == EnumShareType.微信朋友圈.getValue()) {
            action.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
        }
        // Every callback only logs, except onError, which also shows a toast with the failure
        // message.
        action.withMedia(web).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Logger.debug("tom", TAG + " -> onStart");
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                Logger.debug("tom", TAG + " -> onResult: " + share_media);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                Logger.debug("tom", TAG + " -> onError：" + throwable.getMessage());
                ToastUtils.getInstance().show("分享失败," + throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                Logger.debug("tom", TAG + " -> onCancel");
            }
        }).share();
    }

    private void showPermissionDialog() {
        // The activity is passed as the context and as both callbacks, so the dialog's outcomes
        // return to onDeny and refreshData.
        RecordPermissionDialog dialog = new RecordPermissionDialog(this, this, this);
        dialog.show();
    }

    @Override
    public void onDeny(List<String> permissions, int requestCode) {
        // Nothing happens on MIUI when checkVersion returns true. Otherwise, permissions marked as
        // always denied open the settings guide, and any other denial shows the dialog again.
        if (!DeviceUtils2.isMiui() || !StringUtils.checkVersion("2.5", "3.2")) {
            if (AndPermission.hasAlwaysDeniedPermission(GlobalApp.getContext(), permissions)) {
                openPermissionSettings(permissions);
            } else {
                showPermissionDialog();
            }
        }
    }

    @Override
    public void refreshData() {
        // The dialog's refresh callback goes straight to the upload page, without a new permission
        // check.
        openUploadPage();
    }

    private void openPermissionSettings(List<String> permission) {
        // First opens the handler's own intent, then builds the guide text: an intro line chosen
        // by device type, and, if any descriptions exist, a sequence header formatted with 2, the
        // first description in the first template, each later one in the second template, and a
        // closing line. For example, two descriptions give intro + header + first(d0) + second(d1)
        // + last. The guide is then opened for result with 998, and exceptions are printed.
        try {
            Context context = GlobalApp.getContext();
            PermissionEntity handlerInfo = AccessibilityEventDispatcher.getInstance().getHandlerInfoA();
            startActivity(handlerInfo.getIntent());
            List<String> des = PermissionGuideHelper.getPermissionDescriptions(this, permission);
            StringBuilder sb = new StringBuilder();
            if (DeviceUtils2.showThirdItem()) {
                sb.append(context.getString(R.string.permission_item_third));
            } else if (DeviceUtils2.isMiui()) {
                sb.append(context.getString(R.string.permission_item_forth_only_miui));
            } else {
                sb.append(context.getString(R.string.permission_item_forth));
            }
            if (des.size() > 0) {
                sb.append(String.format(context.getString(R.string.setting_permissions_after_by_sequence), 2));
                for (int i = 0; i < des.size(); i++) {
                    if (i == 0)
                        sb.append(String.format(context.getString(R.string.first_setting_permission), des.get(i)));
                    else {
                        sb.append(String.format(context.getString(R.string.second_setting_permission), des.get(i)));
                    }
                }
                if (DeviceUtils2.isNubia()) {
                    sb.append(context.getString(R.string.permission_item_last_nubia));
                } else {
                    sb.append(context.getString(R.string.permission_item_last));
                }
            }
            handlerInfo.setGuideDesc(sb.toString());
            startActivityForResult(handlerInfo.getGuideIntent(), 998);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
