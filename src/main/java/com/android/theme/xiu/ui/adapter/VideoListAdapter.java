/*
 * Feeds one RecyclerView with a mixed list of Video entries, where an entry either carries content
 * fields or wraps a native feed ad from one of three ad SDKs (TTFeedAd, NativeUnifiedADData or
 * KsNativeAd). getItemViewType turns each entry into an integer view type, using the ad's image
 * mode or pattern type, the entry's own flags, or the adapter's listType. onCreateViewHolder
 * inflates a layout for that number and onBindViewHolder casts the holder back by the same number,
 * so the three must stay in step. Ad holders register their views with the SDK, fill title and
 * description, and report show, click and close events through AnalyticsTracker. The list, edit
 * mode, layout mode and listeners are adapter state that the inner holders read at bind time, and
 * the removal and data-replacement methods change the list and send the matching notify calls.
 */
package com.android.theme.xiu.ui.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.history.HistoryVideoFragment;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumAdShowType;
import com.android.theme.xiu.model.enums.EnumAdType;
import com.android.theme.xiu.model.enums.EnumCollectQueryType;
import com.android.theme.xiu.model.enums.EnumShowType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.beizi.ad.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseRecViewHolder;
import com.kwad.sdk.api.KsAppDownloadListener;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import app.util2.DateUtil;
import app.util2.ImageLoader2;
import app.util2.ImageLoader2;
import util.Logger;
import app.util2.StoragePaths;
import app.util2.StringUtils;
import app.util2.ToastUtils;
import app.util2.VideoUtils;

import analytics.AnalyticsTracker;

import ads.AdConfigManager;

/**
 * Extends the raw RecyclerView.Adapter, so each holder reaches onBindViewHolder as a plain
 * RecyclerView.ViewHolder and is cast by its view type; if a type number maps to a different
 * holder class there than in onCreateViewHolder, binding throws ClassCastException.
 */
public class VideoListAdapter extends RecyclerView.Adapter {

    /**
     * Set only by the three-argument constructor and otherwise left at 0. VideoViewHolder compares
     * it with the draft-box tab code to decide whether the title shows a formatted time.
     */
    private int tabType;
    /**
     * Set only by the two-argument constructor; with the other constructor it stays 0.
     * getItemViewType reads it only for entries without an ad, where most listType values map to a
     * view type with the same number and any other value falls to type 0.
     */
    private int listType;
    /**
     * Used as the context for the inflater, Glide requests, SDK view registration, the dislike
     * dialog, asset fonts and colour lookups, so it must be the Activity that hosts the list.
     */
    private Activity activity;
    /**
     * Read at bind time by VideoViewHolder and LocalVideoViewHolder to show or hide the selection
     * checkbox; setEditMode changes it and redraws all rows so the new value takes effect at once.
     */
    private boolean editMode;
    /**
     * Backing list for every position-based method. It stays null until a constructor,
     * insertVideos or setNewData sets it; getItemCount then reports 0. The three-argument
     * constructor and both setNewData methods store the caller's list itself, so later changes
     * made through that reference show up here.
     */
    private List<Video> videos;
    private LayoutInflater inflater;
    /**
     * One value shared by all TT download listeners across all rows. onDownloadPaused shows its
     * toast only when the current byte count differs from the last one stored; for example, pauses
     * reported at 1000 and again at 1000 toast once, and a later pause at 2000 toasts again.
     */
    private long lastDownloadProgress = 0;
    /**
     * When set before a holder is created, onCreateViewHolder gives that holder's item view a
     * click handler; many bind methods then install their own handler on the same item view, which
     * replaces the first.
     */
    private ItemClickListener itemClickListener;
    /**
     * Receives taps on the five category labels of CategoryViewHolder; when null those taps do
     * nothing.
     */
    private CategoryListener categoryListener;
    /**
     * Consulted only in edit mode: canEditVideo decides the checkbox state when a row binds, and
     * isVideoChecked is called when the checkbox is tapped.
     */
    private HistoryVideoFragment.VideoCallback videoCallback;

    /**
     * Maps each ad holder to the last TT download listener registered for it. A listener stays
     * active only while this map still points to it, so rebinding a recycled holder silences the
     * listener from its earlier ad. Weak keys let holders that RecyclerView drops be garbage
     * collected with their entries.
     */
    private Map<AdViewHolder, TTAppDownloadListener> downloadListeners = new WeakHashMap<>();

    /**
     * Chooses between two layout variants for view types 0, 1, 2, 3, 5 and 12: the value 1 takes
     * the first variant and any other value the second. Other view types ignore it.
     */
    private int layoutMode = 1;

    /**
     * Empties the current list in place, so a list shared with the caller through the constructor
     * or setNewData is emptied too, then redraws every row. A null list skips the clear but still
     * notifies; any Throwable is printed and swallowed.
     */
    public void clear(){
        try {
            if (videos != null){
                videos.clear();
            }
            notifyDataSetChanged();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 项点击事件
     */
    public interface ItemClickListener {
        /**
         * The position argument is the holder's layout position at click time when the handler
         * comes from onCreateViewHolder, and the position captured at bind time when it comes from
         * a bind method.
         */
        void onItemClick(VideoListAdapter adapter, View v, Video video, int position);
    }

    /**
     * Turns the Ks ad's download lifecycle into status text on the given TextView. The caller
     * passes the description view, so once a download starts the ad description is replaced by the
     * status until the idle or failed callback restores the action description.
     */
    private void bindKsDownloadListener(TextView tvDownload, KsNativeAd ad) {
        ad.setDownloadListener(new KsAppDownloadListener() {
            @Override
            public void onIdle() {
                tvDownload.setText(ad.getActionDescription());
            }

            @Override
            public void onDownloadStarted() {
                tvDownload.setText("开始下载");
            }

            @Override
            public void onProgressUpdate(int totalBytes) {
                // Prints the reported value followed by "/100"; for example a callback value of 42
                // shows "42/100".
                tvDownload.setText(String.format("%s/100", totalBytes));
            }

            @Override
            public void onDownloadFinished() {
                tvDownload.setText("立即安装");
            }

            @Override
            public void onInstalled() {
                tvDownload.setText("立即打开");
            }

            @Override
            public void onDownloadFailed() {
                tvDownload.setText(ad.getActionDescription());
            }
        });
    }

    /**
     * Registers the whole item view as the only clickable view for the Ks ad and attaches the
     * listener that logs clicks and shows. The cast needs the item view's context to be an
     * Activity. The position argument is not read here.
     */
    private void bindKsAd(AdViewHolder holder, KsNativeAd ad, int position) {
        List<View> views = new ArrayList<>();
        views.add(holder.itemView);
        ad.registerViewForInteraction((Activity) holder.itemView.getContext(), (ViewGroup) holder.itemView, views,
            new KsNativeAd.AdInteractionListener() {
                @Override
                public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                    return false;
                }

                @Override
                public void onDownloadTipsDialogShow() {

                }

                @Override
                public void onDownloadTipsDialogDismiss() {

                }

                @Override
                public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                    // Click logging passes the enum constant's name, which saveAdClickLog turns
                    // back into the constant with valueOf.
                    saveAdClickLog(EnumAdType.快手.name());
                }

                @Override
                public void onAdShow(KsNativeAd ksNativeAd) {
                    // Ks shows carry no mediation price data, so null is passed and the ecpm,
                    // sdk_name and slot_id properties are logged as empty strings.
                    saveAdShowLog(null, EnumAdType.快手.name());
                }
            });

        // Interaction type 1 labels the row with the app name; any other type uses the product
        // name.
        holder.titleText.setText(ad.getInteractionType() == 1 ? ad.getAppName(): ad.getProductName());
        holder.descText.setText(ad.getAdDescription());

        // Only type 4 gets a download listener, which writes its status into the description view
        // set just above.
        if (ad.getInteractionType() == 4 /* 若广告为app类型 */){
            bindKsDownloadListener(holder.descText, ad);
        }
    }

    /**
     * Builds a new TT interaction listener on each call, so each bound ad gets its own instance.
     * Clicks are logged as ad clicks, creative clicks are only written to the debug log, and each
     * show is logged with the mediation price data when the SDK supplies it.
     */
    private TTNativeAd.AdInteractionListener getInteractionListener(){
        return new TTNativeAd.AdInteractionListener() {

            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                Logger.debug("neil", " -> feed click");
                saveAdClickLog(EnumAdType.穿山甲.name());
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                Logger.debug("neil", " -> feed onAdCreativeClick");
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                Logger.debug("neil", " -> feed onAdShow");

                // The mediation manager and its show price data may both be absent; in either case
                // showEcpm stays null and saveAdShowLog fills empty strings for the price fields.
                MediationBaseManager mediationManager = ad.getMediationManager();
                MediationAdEcpmInfo showEcpm = null;
                if (mediationManager != null) {
                    showEcpm = mediationManager.getShowEcpm();
                    if (showEcpm != null)
                        Logger.debug("neil", " -> feed onAdShow -> ecpm: "+ showEcpm.getEcpm() + ", sdkName: "+ showEcpm.getSdkName());
                }
                saveAdShowLog(showEcpm, EnumAdType.穿山甲.name());
            }
        };
    }

    /**
     * Registers the TT ad with the holder's views and the holder's MediationViewBinder, then fills
     * title and description, wires the dislike control and, for app ads, the download listener.
     * The registration uses the adapter's activity rather than the view's context. The position
     * argument is only handed on to bindTTDislikeAction.
     */
    private void bindTTData(AdViewHolder holder, TTFeedAd ad, MediationViewBinder binder, int position) {
        Logger.debug("neil", " -> bindTTData : "+ holder);
        List<View> clickViews = new ArrayList<>();
        clickViews.add(holder.itemView);
        clickViews.add(holder.titleText);
        clickViews.add(holder.descText);
        // coverImage is assigned only by the small, large and vertical holders; the group and
        // video holders leave it null, so it is added to the click list only when present.
        if (holder.coverImage != null) {
            clickViews.add(holder.coverImage);
        }

        // 触发创意广告的view
        List<View> creativeViews = new ArrayList<>();
        creativeViews.add(holder.itemView);

        // Registration comes before the text is set, and each rebind registers the same item view
        // again for the ad now held by the entry.
        ad.registerViewForInteraction(activity, (ViewGroup) holder.itemView, clickViews, creativeViews, null, getInteractionListener(), binder);

        holder.titleText.setText(ad.getTitle());
        holder.descText.setText(ad.getDescription());

        // The dislike control is wired on every TT bind; bindTTDislikeAction returns early for
        // holders whose layout has no dislike view.
        bindTTDislikeAction(holder, ad, position);

        // Interaction type 4 is the only one that gets a download listener, keyed to this holder
        // in downloadListeners.
        if (ad.getInteractionType() == 4 /* 若广告为app类型 */){
            bindTTDownloadListener(holder, ad);
        }
    }

    /**
     * Fetches the ad's dislike dialog once per bind and makes the dislike view show it. The row is
     * removed right away on the tap, not after a choice in the dialog, then a close event is
     * logged. The position argument is not used; removal reads the holder's current adapter
     * position, so it still targets the right row after earlier inserts or removals.
     */
    private void bindTTDislikeAction(AdViewHolder holder, TTNativeAd ad, int position) {
        if (holder.dislikeLayout == null) {
            return;
        }
        TTAdDislike dislike = ad.getDislikeDialog(activity);
        holder.dislikeLayout.setOnClickListener(view -> {
            if (dislike != null){
                dislike.showDislikeDialog();
            }
            // getAdapterPosition returns NO_POSITION (-1) once the holder is detached from the
            // data; removeAdItem then throws inside its own try and the failure is only printed.
            removeAdItem(holder.getAdapterPosition());
            saveAdCloseLog(EnumAdType.穿山甲.name());
        });
    }

    /**
     * Creates a TT download listener that acts only while it is the one mapped to a live holder.
     * Only the pause callback does visible work, showing a toast; the other callbacks check the
     * holder and return. The holder is held through a WeakReference so the SDK-held listener does
     * not keep a scrolled-away holder alive.
     */
    private void bindTTDownloadListener(AdViewHolder holder, TTNativeAd ad) {
        WeakReference<AdViewHolder> holderRef = new WeakReference<>(holder);
        TTAppDownloadListener downloadListener = new TTAppDownloadListener() {
            // True only when the holder has not been collected and downloadListeners still maps it
            // to this exact listener; a later bind for the same holder replaces the entry, so the
            // earlier listener turns itself off.
            private boolean isCurrentHolder() {
                AdViewHolder current = holderRef.get();
                return current != null && downloadListeners.get(current) == this;
            }

            @Override
            public void onIdle() {
                if (!isCurrentHolder()) return;
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            }

            // Reacts only when the byte count changed since the last pause seen by any listener,
            // which stops one pause from toasting repeatedly.
            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isCurrentHolder()) return;
                if (currBytes == lastDownloadProgress) {
                    return;
                }
                // Stores the count in the adapter-wide field, so a pause on one row at the same
                // byte count as another row's last pause is not toasted.
                lastDownloadProgress = currBytes;

                ToastUtils.getInstance().show("下载已暂停");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isCurrentHolder()) return;
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                if (!isCurrentHolder()) return;
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                if (!isCurrentHolder()) return;

            }
        };

        // Hands the listener to the SDK; the map entry below is what later lets isCurrentHolder
        // tell whether this listener is still the current one.
        ad.setDownloadListener(downloadListener); // 注册下载监听器

        // Put after registration and replaces any listener this holder had from an earlier bind,
        // which silences that older listener.
        downloadListeners.put(holder, downloadListener);
    }

    /**
     * Inserts the given entries at position and notifies just that range. A null or empty argument
     * changes nothing and sends nothing. position may run from 0 to the current size; for example,
     * with 10 entries, inserting 3 at 10 appends them and notifies the range starting at 10 with
     * count 3, while 11 throws IndexOutOfBoundsException from addAll. The parameter shadows the
     * field, so the field is reached through this.
     */
    public void insertVideos(int position, List<Video> videos) {
        if (this.videos == null) {
            this.videos = new ArrayList<>();
        }
        if (videos != null && videos.size() > 0) {
            this.videos.addAll(position, videos);
            notifyItemRangeInserted(position, videos.size());
        }
    }

    /**
     * 条目类型
     * 0 - 视频
     * 1 - 穿山甲组图
     * 2 - 穿山甲小图
     * 3 - 穿山甲大图
     * 4 - 快手广告
     * 5 - 穿山甲竖图
     * 6 - 瀑布流通用列表
     * 7 - 广点通小图
     * 8 - 广点通大图
     * 9 - 广点通组图
     */
    @Override
    public int getItemViewType(int position) {
        // With no list the call defers to the superclass, which gives 0. Otherwise the entry at
        // position is read, and an out-of-range position throws IndexOutOfBoundsException.
        if (videos != null) {
            Video video = videos.get(position);
            // An entry counts as content only when none of the three ad kinds is attached. For
            // content, a positive rank id wins first, then listType 25 and 24, then the
            // compilation and columns flags, then the remaining listType values. For example, a
            // compilation entry in a listType 17 list gets 14, but in a listType 25 list it gets
            // 25.
            if (video != null && video.getTtFeedAd() == null &&
                    video.getGdtFeedAd() == null && video.getKsFeedAd() == null) {
                if (video.getRankId() > 0){
                    return 13;
                }else if (listType == 25){
                    return 25;
                }else if (listType == 24){
                    return 24;
                } else if (video.isCompilation()){
                    return 14;
                } else if (video.isColumns()){
                    return 16;
                }else if (listType == 17){
                    return 17;
                }else if (listType == 18){
                    return 18;
                }else if (listType == 19){
                    return 19;
                }else if (listType == 20){
                    return 20;
                }else if (listType == 21){
                    return 21;
                }else if (listType == 15){
                    return 15;
                }else if (listType == 22){
                    return 22;
                }else if (listType == 23){
                    return 23;
                } else if (listType == 6){
                    return 6;
                } else if (listType == 10){
                    return 10;
                } else if (listType == 11){
                    // listType values not matched above, including 0 from the three-argument
                    // constructor, produce the default content type 0.
                    return 11;
                } else {
                    return 0;
                }
            } else if (video != null && video.getTtFeedAd() != null){
                if (video.getTtFeedAd().getImageMode() == 2) {
                    return 2; // 小图广告
                } else if (video.getTtFeedAd().getImageMode() == 3) {
                    return 3; // 大图广告
                } else if (video.getTtFeedAd().getImageMode() == 4) {
                    return 1; // 组图广告
                } else if (video.getTtFeedAd().getImageMode() == 16) {
                    return 5; // 竖图广告
                } else if (video.getTtFeedAd().getImageMode() == 15
                        || video.getTtFeedAd().getImageMode() == 5
                        || video.getTtFeedAd().getImageMode() == 166){
                    return 12; // 视频广告
                } else {
                    return 0;
                }
            } else if (video != null && video.getGdtFeedAd() != null) {
                if (video.getGdtFeedAd().getAdPatternType() == 4) {
                    return 7; // 小图广告
                } else if (video.getGdtFeedAd().getAdPatternType() == 1) {
                    return 8; // 大图广告
                } else if (video.getGdtFeedAd().getAdPatternType() == 3) {
                    return 9; // 组图广告
                } else {
                    return 0;
                }
            } else if (video != null && video.getKsFeedAd() != null) {
                return 4; // 快手广告
            }
            // Reached only for a null entry; type 0 is bound by VideoViewHolder, whose bind does
            // nothing for null.
            return 0;
        }
        return super.getItemViewType(position);
    }

    /**
     * platformType must be the name of an EnumAdType constant, since valueOf throws
     * IllegalArgumentException for any other string and NullPointerException for null; every
     * caller passes a constant's name(). The space type, the union-ad flag read from
     * AdConfigManager for that space, and the ad type 4 are the same for all three log methods.
     */
    private void saveAdClickLog(String platformType){
        AnalyticsTracker.getInstance().track(new UserActionLogSaveReq("adv_click")
                .buildProperties("adv_space_type", EnumAdShowType.视频图片列表信息流.getValue())
                .buildProperties("adv_plat_type", EnumAdType.valueOf(platformType).getValue())
                .buildProperties("gromore", AdConfigManager.getInstance().isUnionAdEnabled(EnumAdShowType.视频图片列表信息流.getValue()))
                .buildProperties("adv_type", 4)
        );
    }

    /**
     * Same properties as the click log under the close event name; only the TT dislike path calls
     * it, and the GDT and Ks close handlers remove the row without logging.
     */
    private void saveAdCloseLog(String platformType){
        AnalyticsTracker.getInstance().track(new UserActionLogSaveReq("adv_close")
                .buildProperties("adv_space_type", EnumAdShowType.视频图片列表信息流.getValue())
                .buildProperties("adv_plat_type", EnumAdType.valueOf(platformType).getValue())
                .buildProperties("gromore", AdConfigManager.getInstance().isUnionAdEnabled(EnumAdShowType.视频图片列表信息流.getValue()))
                .buildProperties("adv_type", 4)
        );
    }

    /**
     * Logs a show event; with a null showEcpm the price, SDK name and slot id are sent as empty
     * strings. The GDT holders call this from bind, so every rebind of a GDT row logs another
     * show.
     */
    private void saveAdShowLog(MediationAdEcpmInfo showEcpm, String platformType){
        AnalyticsTracker.getInstance().track(new UserActionLogSaveReq("adv_show")
                .buildProperties("adv_space_type", EnumAdShowType.视频图片列表信息流.getValue())
                // ecpm - 价格，sdk_name - 平台名称，slot_id - 代码位id
                .buildProperties("ecpm", showEcpm != null ? showEcpm.getEcpm() : "")
                .buildProperties("sdk_name", showEcpm != null ? showEcpm.getSdkName() : "")
                .buildProperties("slot_id", showEcpm != null ? showEcpm.getSlotId() : "")
                .buildProperties("adv_plat_type", EnumAdType.valueOf(platformType).getValue())
                .buildProperties("gromore", AdConfigManager.getInstance().isUnionAdEnabled(EnumAdShowType.视频图片列表信息流.getValue()))
                .buildProperties("adv_type", 4)
        );
    }

    /**
     * Common base for the five ad holders. Subclass constructors assign the views their layout has
     * and build a MediationViewBinder; fields a subclass does not assign stay null, which is why
     * bindTTData checks coverImage and bindTTDislikeAction checks dislikeLayout.
     */
    private static class AdViewHolder extends RecyclerView.ViewHolder {

        protected TextView titleText;
        protected TextView descText;
        protected ImageView coverImage;
        protected LinearLayout dislikeLayout;

        protected MediationViewBinder binder = null;

        public AdViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Counts every entry, ads included, so positions here index the same list that getItemViewType
     * and the bind methods read.
     */
    @Override
    public int getItemCount() {
        if (videos != null) {
            return videos.size();
        }
        return 0;
    }

    /**
     * Used for lists whose row style comes from listType; the list stays null and tabType 0 until
     * data is supplied.
     */
    public VideoListAdapter(Activity activity, int listType) {
        this.activity = activity;
        this.listType = listType;
        this.inflater = LayoutInflater.from(activity);
    }

    /**
     * Used for tab-based lists; listType stays 0, so content entries without rank, compilation or
     * columns flags get view type 0.
     */
    public VideoListAdapter(Activity activity, int tabType, List<Video> videos) {
        this.activity = activity;
        this.tabType = tabType;
        this.videos = videos;
        this.inflater = LayoutInflater.from(activity);
    }

    /**
     * Casts the holder by its own view type and calls its bind with the entry and the bind-time
     * position. Types 1 and 9, 2 and 7, and 3, 8 and 4 share holder classes whose bind picks a
     * branch by which ad the entry carries; 15 and 22 share FunnyViewHolder. A type not listed
     * binds nothing, although onCreateViewHolder's default still creates a VideoViewHolder for it.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 0:
                VideoViewHolder vh = (VideoViewHolder) holder;
                vh.bind(videos.get(position), position);
                break;
            case 1: /*穿山甲三图*/
            case 9: /*广点通三图*/
                GroupAdViewHolder vh1 = (GroupAdViewHolder) holder;
                vh1.bind(videos.get(position), position);
                break;
            case 2: /*穿山甲小图*/
            case 7: /*广点通小图*/
                SmallAdViewHolder vh2 = (SmallAdViewHolder) holder;
                vh2.bind(videos.get(position), position);
                break;
            case 3: /*穿山甲大图*/
            case 8: /*广点通大图*/
            case 4: /*快手广告*/
                LargeAdViewHolder vh3 = (LargeAdViewHolder) holder;
                vh3.bind(videos.get(position), position);
                break;
            case 5: /*穿山甲竖图*/
                VerticalAdViewHolder vh4 = (VerticalAdViewHolder) holder;
                vh4.bind(videos.get(position), position);
                break;
            case 6: /*瀑布流*/
                WaterFallVideoHolder vh6 = (WaterFallVideoHolder) holder;
                vh6.bind(videos.get(position), position);
                break;
            case 10: /*本地视频*/
                LocalVideoViewHolder vh10 = (LocalVideoViewHolder) holder;
                vh10.bind(videos.get(position), position);
                break;
            case 11:
                WallpaperViewHolder vh11 = (WallpaperViewHolder) holder;
                vh11.bind(videos.get(position), position);
                break;
            case 12: /*穿山甲视频*/
                VideoAdViewHolder vh5 = (VideoAdViewHolder) holder;
                vh5.bind(videos.get(position), position);
                break;
            case 13: /*排行榜列表*/
                RankViewHolder vh13 = (RankViewHolder) holder;
                vh13.bind(videos.get(position), position);
                break;
            case 14: /*合集列表*/
                CollectionViewHolder vh14 = (CollectionViewHolder) holder;
                vh14.bind(videos.get(position), position);
                break;
            case 15:  // 搞笑列表
            case 22:
                FunnyViewHolder vh15 = (FunnyViewHolder) holder;
                vh15.bind(videos.get(position), position);
                break;
            case 16:
                CategoryViewHolder vh16 = (CategoryViewHolder) holder;
                vh16.bind(videos.get(position), position);
                break;
            case 17:   // 热搜
                HotSearchViewHolder vh17 = (HotSearchViewHolder) holder;
                vh17.bind(videos.get(position), position);
                break;
            case 18:  // 一键换壁纸
                ImportAutoViewHolder vh18 = (ImportAutoViewHolder) holder;
                vh18.bind(videos.get(position), position);
                break;
            case 19:   // pyq
                PyqViewHolder vh19 = (PyqViewHolder) holder;
                vh19.bind(videos.get(position), position);
                break;
            case 20:    // 导入皮肤
                InputSkinViewHolder vh20 = (InputSkinViewHolder) holder;
                vh20.bind(videos.get(position), position);
                break;
            case 21:    // 离屏锁屏
                OffLockScreenViewHolder vh21 = (OffLockScreenViewHolder) holder;
                vh21.bind(videos.get(position), position);
                break;
            case 23:    // 充电
                ChargeViewHolder vh23 = (ChargeViewHolder) holder;
                vh23.bind(videos.get(position), position);
                break;
            case 24:    // 热搜
                HotWordsViewHolder vh24 = (HotWordsViewHolder) holder;
                vh24.bind(videos.get(position), position);
                break;
            case 25:    // 微信套装
                WxSuitHolder vh25 = (WxSuitHolder) holder;
                vh25.bind(videos.get(position), position);
                break;
            default:
                break;
        }
    }

    /**
     * Inflates the layout for the view type, choosing a variant by layoutMode where two exist, and
     * wraps it in the holder class that onBindViewHolder casts to for that type. Unknown types get
     * the first content layout and a VideoViewHolder.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 0:
                // layoutMode is read here at creation time, so holders already in the pool keep
                // the variant they were built with after setLayoutMode.
                if (layoutMode == 1) {
                    View view0 = inflater.inflate(2131427867, parent, false);
                    holder = new VideoViewHolder(view0);
                } else {
                    View view0 = inflater.inflate(2131427868, parent, false);
                    holder = new VideoViewHolder(view0);
                }
                break;
            case 1: /*穿山甲三图*/
                if (layoutMode == 1) {
                    View view3_one = inflater.inflate(2131427735, parent, false);
                    holder = new GroupAdViewHolder(view3_one);
                } else {
                    View view3_two = inflater.inflate(2131427736, parent, false);
                    holder = new GroupAdViewHolder(view3_two);
                }
                break;
            case 2: /*穿山甲小图*/
                if (layoutMode == 1) {
                    View view1_one = inflater.inflate(2131427743, parent, false);
                    holder = new SmallAdViewHolder(view1_one);
                } else {
                    View view1_two = inflater.inflate(2131427744, parent, false);
                    holder = new SmallAdViewHolder(view1_two);
                }
                break;
            case 3: /*穿山甲大图*/
                if (layoutMode == 1) {
                    View view2 = inflater.inflate(2131427747, parent, false);
                    holder = new LargeAdViewHolder(view2);
                } else {
                    View view2 = inflater.inflate(2131427748, parent, false);
                    holder = new LargeAdViewHolder(view2);
                }
                break;
            case 4: /*快手广告*/
                // The Ks type has one layout and ignores layoutMode.
                View view7 = inflater.inflate(2131427739, parent, false);
                holder = new LargeAdViewHolder(view7);
                break;
            case 5: /*穿山甲竖图*/
                if (layoutMode == 1) {
                    View view3 = inflater.inflate(2131427764, parent, false);
                    holder = new VerticalAdViewHolder(view3);
                } else {
                    View view3 = inflater.inflate(2131427765, parent, false);
                    holder = new VerticalAdViewHolder(view3);
                }
                break;
            case 12: /*穿山甲视频*/
                if (layoutMode == 1) {
                    View view6 = inflater.inflate(2131427755, parent, false);
                    holder = new VideoAdViewHolder(view6);
                } else {
                    View view6 = inflater.inflate(2131427756, parent, false);
                    holder = new VideoAdViewHolder(view6);
                }
                break;
            case 6: /*瀑布流*/
                View view4 = inflater.inflate(2131427781, parent, false);
                holder = new WaterFallVideoHolder(view4);
                break;
            case 13: /*排行榜列表*/
                View view8 = inflater.inflate(2131427848, parent, false);
                holder = new RankViewHolder(view8);
                break;
            case 14: /*合集列表*/
                View view11 = inflater.inflate(2131427847, parent, false);
                holder = new CollectionViewHolder(view11);
                break;
            case 15: /*搞笑列表*/
                View view12 = inflater.inflate(2131427803, parent, false);
                holder = new FunnyViewHolder(view12);
                break;
            case 22:
                View view22 = inflater.inflate(2131427882, parent, false);
                holder = new FunnyViewHolder(view22);
                break;
            case 10: // 本地视频
                View view5 = inflater.inflate(2131427850, parent, false);
                holder = new LocalVideoViewHolder(view5);
                break;
            case 16: // 栏目列表
                View view13 = inflater.inflate(2131427835, parent, false);
                holder = new CategoryViewHolder(view13);
                break;
            case 17: /*热搜*/
                View view14 = inflater.inflate(2131427836, parent, false);
                holder = new HotSearchViewHolder(view14);
                break;
            case 18: /*导入自动*/
                View view16 = inflater.inflate(2131427841, parent, false);
                holder = new ImportAutoViewHolder(view16);
                break;
            case 19: /*朋友圈*/
                View view18 = inflater.inflate(2131427851, parent, false);
                holder = new PyqViewHolder(view18);
                break;
            case 20: /*导入皮肤*/
                View view17 = inflater.inflate(2131427842, parent, false);
                holder = new InputSkinViewHolder(view17);
                break;
            case 21: /*离屏*/
                View view19 = inflater.inflate(2131427856, parent, false);
                holder = new OffLockScreenViewHolder(view19);
                break;
            case 23: /*充电*/
                View view15 = inflater.inflate(2131427791, parent, false);
                holder = new ChargeViewHolder(view15);
                break;
            case 24: /*热词*/
                View view20 = inflater.inflate(2131427840, parent, false);
                holder = new HotWordsViewHolder(view20);
                break;
            case 25: /*微信套装*/
                View view21 = inflater.inflate(2131427924, parent, false);
                holder = new WxSuitHolder(view21);
                break;
            case 11:
                View view10 = inflater.inflate(2131427888, parent, false);
                holder = new WallpaperViewHolder(view10);
                break;
            // The GDT types also have a single layout each and ignore layoutMode.
            case 7: /*广点通小图*/
                View view11_1 = inflater.inflate(2131427733, parent, false);
                holder = new SmallAdViewHolder(view11_1);
                break;
            case 8: /*广点通大图*/
                View view11_2 = inflater.inflate(2131427731, parent, false);
                holder = new LargeAdViewHolder(view11_2);
                break;
            case 9: /*广点通三图*/
                View view11_3 = inflater.inflate(2131427729, parent, false);
                holder = new GroupAdViewHolder(view11_3);
                break;
            default:
                View view11_d = inflater.inflate(2131427867, parent, false);
                holder = new VideoViewHolder(view11_d);
                break;
        }
        // The handler is attached only if a listener is set at creation time. It reads the layout
        // position on each click and goes through getVideo, which also writes that position into
        // the entry.
        if (itemClickListener != null) {
            RecyclerView.ViewHolder finalHolder = holder;
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(this, v, getVideo(finalHolder.getLayoutPosition()), finalHolder.getLayoutPosition()));
        }
        return holder;
    }

    /**
     * Shows one content entry as either a normal cover card or a draft card. An id of -9999
     * switches to the draft card, and the other branch handles covers from local files, from
     * remote image URLs or from a frame of the video URL.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cv_draft)
        CardView cvDraft;
        @BindView(R.id.cv)
        CardView cardView;

        @BindView(R.id.iv_video_cover)
        SimpleDraweeView ivVideoCover;
        @BindView(R.id.tv_video_title)
        TextView tvVideoTitle;

        @BindView(R.id.iv_dynamic)
        ImageView mIvDynamic;

        @BindView(R.id.checkbox)
        CheckBox checkBox;

        @BindView(R.id.iv_draft_cover)
        ImageView ivDraftCover;

        @BindView(R.id.tv_draft_count)
        TextView tvDraftCount;

        public View rootView;

        public VideoViewHolder(View view) {
            super(view);
            rootView = view;

            ButterKnife.bind(this, itemView);
        }

        /**
         * A null entry leaves the views as they were. Each branch sets the visibility of both
         * cards, so a recycled holder switches cleanly between the draft and normal forms.
         */
        public void bind(Video video, int position) {
            if (video != null) {

                if (video.getId() == -9999) {
                    cardView.setVisibility(View.GONE);
                    cvDraft.setVisibility(View.VISIBLE);
                    // The draft count label shows the value of getDuration followed by a fixed
                    // suffix.
                    tvDraftCount.setText(video.getDuration() + "个视频");

                    String imgUrl = video.getVideoUrl();
                    // A local preview needs a non-empty path that contains the device storage
                    // prefix and an existing file; otherwise the cover URL is tried instead.
                    if (!TextUtils.isEmpty(imgUrl) && imgUrl.contains("storage/emulated/0/") && new File(imgUrl).exists()) {
                        // Files with one of these four names are loaded with the disk cache off
                        // and the memory cache skipped, so Glide rereads the file on every bind
                        // rather than showing a cached image for the same path.
                        if (imgUrl.endsWith("weChatSkin.mp4")|| imgUrl.endsWith("lockScreen.mp4") ||
                                imgUrl.endsWith("qqSkin.mp4") || imgUrl.endsWith("wallpaper.mp4")) {
                            Glide.with(GlobalApp.getContext()).load(imgUrl).apply(new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .skipMemoryCache(true))
                                    .into(ivDraftCover);
                        } else {
                            // frame takes microseconds, so 500000 shows the frame at 0.5 s.
                            // These options apply to this request only.
                            Glide.with(GlobalApp.getContext())
                                    .load(Uri.fromFile(new File(imgUrl)))
                                    .apply(
                                            new RequestOptions()
                                                    .frame(500000)
                                                    .centerCrop()
                                    )
                                    .into(ivDraftCover);
                        }
                    } else {
                        // With neither a usable local file nor a cover URL, the draft cover keeps
                        // whatever image it already showed.
                        if (!TextUtils.isEmpty(video.getCover())) {
                            Glide.with(GlobalApp.getContext()).load(video.getCover()).into(ivDraftCover);
                        }
                    }

                    // Replaces the creation-time handler with one that passes the entry and the
                    // bind-time position instead of the layout position at click time.
                    if (getItemClickListener() != null) {
                        itemView.setOnClickListener(v -> itemClickListener.onItemClick(VideoListAdapter.this, v, video, position));
                    }
                } else {
                    cardView.setVisibility(View.VISIBLE);
                    cvDraft.setVisibility(View.GONE);

                    String imgUrl = video.getVideoUrl();
                    // A local frame is loaded when the entry's source is one of the listed tab
                    // codes or the path contains the storage prefix with a leading slash; all
                    // other entries go through the cover fallbacks below.
                    if (!TextUtils.isEmpty(imgUrl) &&
                            (video.getSource() == EnumTabType.本地视频.getCode() || video.getSource() == EnumTabType.我设置的来电秀.getCode()
                                    || video.getSource() == EnumTabType.锁屏.getCode()
                                    || video.getSource() == EnumTabType.壁纸.getCode()
                                    || video.getSource() == EnumTabType.创作.getCode()
                                    || imgUrl.contains("/storage/emulated/0/"))) {

                        // 文件不存在时，尝试补上或去掉 .mp4 后缀
                        if (imgUrl.startsWith(StoragePaths.getPackageStorageDir(activity)) && !new File(imgUrl).exists()) {
                            if (!imgUrl.endsWith(".mp4") && new File(imgUrl + ".mp4").exists()) {
                                imgUrl = imgUrl + ".mp4";
                            } else if (imgUrl.endsWith(".mp4")
                                    && new File(imgUrl.substring(0, imgUrl.lastIndexOf("."))).exists()) {
                                imgUrl = imgUrl.substring(0, imgUrl.lastIndexOf("."));
                            }
                        }

                        // Loads even when neither name variant exists; Glide then reports the
                        // failure on its own and the cover stays empty.
                        Glide.with(GlobalApp.getContext())
                                .load(Uri.fromFile(new File(imgUrl)))
                                .apply(
                                        new RequestOptions()
                                                .frame(500000)
                                                .centerCrop()
                                )
                                .into(ivVideoCover);
                    } else {
                        // Tries the standard cover first, then the plain cover, then a frame from
                        // an existing local file, then a frame from the video URL as a remote
                        // source; with none of these the view keeps its old image.
                        if (StringUtils.isNotEmpty(video.getCoverStand())) {
                            ImageLoader2.loadImage(ivVideoCover, video.getCoverStand());
                        } else if (!TextUtils.isEmpty(video.getCover())) {
                            ImageLoader2.loadImage(ivVideoCover, video.getCover());
                        } else if (!TextUtils.isEmpty(imgUrl) && imgUrl.contains("storage/emulated/0/") && new File(imgUrl).exists()) {
                            Glide.with(GlobalApp.getContext())
                                    .load(Uri.fromFile(new File(imgUrl)))
                                    .apply(
                                            new RequestOptions()
                                                    .frame(500000)
                                                    .centerCrop()
                                    )
                                    .into(ivVideoCover);
                        } else if (!TextUtils.isEmpty(imgUrl)) {
                            Glide.with(GlobalApp.getContext())
                                    .load(imgUrl)
                                    .apply(
                                            new RequestOptions()
                                                    .frame(500000)
                                                    .centerCrop()
                                    )
                                    .into(ivVideoCover);
                        }
                    }

                    // Stores the layout position in the entry, which can differ from the position
                    // argument once rows have moved.
                    video.setPosition(getLayoutPosition());
                    if (getItemClickListener() != null) {
                        itemView.setOnClickListener(v -> itemClickListener.onItemClick(VideoListAdapter.this, v, video, position));
                    }

                    // The title shows a contact name for entries from the incoming-call source, a
                    // "MM-dd HH:mm" time for draft-box lists or setting-history entries, and is
                    // hidden for all others.
                    tvVideoTitle.setVisibility(View.VISIBLE);
                    if (video.getSource() == EnumTabType.我设置的来电秀.getCode()) {
                        tvVideoTitle.setText(video.getContactName());
                    } else if (tabType == EnumTabType.草稿箱.getCode() || video.getSource() == EnumTabType.我的设置历史.getCode()) {
                        long time = video.getTime();
                        tvVideoTitle.setText(DateUtil.format(time, "MM-dd HH:mm"));
                    } else {
                        tvVideoTitle.setVisibility(View.GONE);
                    }

                    // The dynamic marker is hidden only for picture entries; every other type
                    // shows it.
                    mIvDynamic.setVisibility(video.getType() == EnumCollectQueryType.图片.getValue() ? View.GONE : View.VISIBLE);

                    // In edit mode the checkbox state comes from canEditVideo and a tap calls
                    // isVideoChecked. With no callback set, the checkbox keeps whatever checked
                    // state the recycled view had.
                    if (editMode) {
                        checkBox.setVisibility(View.VISIBLE);
                        if (videoCallback != null) {
                            checkBox.setChecked(videoCallback.canEditVideo(video));
                        }

                        checkBox.setOnClickListener(v -> {
                            if (videoCallback != null) {
                                videoCallback.isVideoChecked(video);
                            }
                        });
                    } else {
                        // Leaving edit mode clears and hides the checkbox so a recycled row does
                        // not show an old selection.
                        checkBox.setChecked(false);
                        checkBox.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    //    穿山甲视频广告
    private class VideoAdViewHolder extends AdViewHolder {

        /**
         * Holds the SDK's media view; bind moves that view in here.
         */
        FrameLayout mediaContainer;

        /**
         * Has no cover image, so bindTTData does not add one to the click views. The binder tells
         * the mediation layer which view IDs hold the title, description and media.
         */
        public VideoAdViewHolder(View view) {
            super(view);
            titleText = view.findViewById(2131233600);
            descText = view.findViewById(2131233598);
            dislikeLayout = view.findViewById(R.id.ll_feed_dislike);
            mediaContainer = view.findViewById(R.id.native_video_container);

            binder = new MediationViewBinder.Builder(2131427755)
                    .titleId(2131233600)
                    .descriptionTextId(2131233598)
                    .mediaViewIdId(R.id.native_video_container)
                    .build();
        }

        /**
         * Only the TT branch exists; an entry without a TT ad binds nothing. Exceptions, including
         * a null entry, are logged and swallowed, so a failed bind leaves the previous content on
         * screen.
         */
        public void bind(Video video, int position) {
            try {
                Logger.debug("neil", " -> VideoAdViewHolder");
                if (video.getTtFeedAd() != null) {
                    dislikeLayout.setVisibility(View.VISIBLE);
                    bindTTData(this, video.getTtFeedAd(), binder, position);
                    View videoView = video.getTtFeedAd().getAdView();//获得媒体素材视图
                    // If the media view sits in another container, it is moved here. Unless the
                    // container already holds it, the container's old content is replaced.
                    if (videoView != null) {
                        if (videoView.getParent() != mediaContainer) {
                            // The media view is detached from its old parent first because an
                            // Android view that already has a parent cannot be added to another
                            // one.
                            if (videoView.getParent() instanceof ViewGroup) {
                                ((ViewGroup) videoView.getParent()).removeView(videoView);
                            }
                            Logger.debug("neil", " -> removeAllViews");
                            // 不在本容器时移入本容器
                            mediaContainer.removeAllViews();
                            mediaContainer.addView(videoView);
                        }
                        Logger.debug("neil", " -> addView");
                    }

                }
            } catch (Exception e) {
                Logger.debug("neil", " VideoAdViewHolder -> ex : "+ e.getMessage());
                e.printStackTrace();
            }
        }
    }

    //    组图广告
    private class GroupAdViewHolder extends AdViewHolder {

        /**
         * imageOne doubles as the main image and first group image in the binder; imageTwo and
         * imageThree are the other two group images, and iconImage is filled only for GDT ads.
         */
        private ImageView imageOne;
        private ImageView imageTwo;
        private ImageView imageThree;
        private ImageView iconImage;

        public GroupAdViewHolder(View view) {
            super(view);
            titleText = view.findViewById(2131233600);
            descText = view.findViewById(2131233598);
            imageOne = view.findViewById(2131231586);
            imageTwo = view.findViewById(R.id.iv_feed_image_two);
            imageThree = view.findViewById(R.id.iv_feed_image_three);
            iconImage =  view.findViewById(R.id.iv_feed_group_icon);
            dislikeLayout = view.findViewById(R.id.ll_feed_dislike);

            binder = new MediationViewBinder.Builder(2131427735)
                    .titleId(2131233600)
                    .descriptionTextId(2131233598)
                    .mainImageId(2131231586)
                    .groupImage1Id(2131231586)
                    .groupImage2Id(R.id.iv_feed_image_two)
                    .groupImage3Id(R.id.iv_feed_image_three)
                    .build();
        }

        /**
         * Removes by the adapter position passed by the click handler; no close event is logged on
         * this path.
         */
        private void onCloseClicked(int position, View v) {
            removeAdItem(position);
        }

        /**
         * Binds a TT or GDT group ad. The TT branch loads images only when at least three are
         * present, so with fewer none of the three views change. The GDT branch loads each index
         * that exists and is non-empty; for example two URLs fill the first two views and leave
         * the third as it was.
         */
        public void bind(Video video, int position) {
            Logger.debug("neil", " -> GroupAdViewHolder");
            if (video.getTtFeedAd() != null) {
                bindTTData(this, video.getTtFeedAd(), binder, position);

                List<TTImage> imageList = video.getTtFeedAd().getImageList();
                if (imageList != null && imageList.size() >= 3) {
                    TTImage first = imageList.get(0);
                    TTImage second = imageList.get(1);
                    TTImage third = imageList.get(2);

                    if(first != null){
                        Glide.with(activity)
                                .load(first.getImageUrl())
                                .into(imageOne);
                    }
                    if(second != null){
                        Glide.with(activity)
                                .load(second.getImageUrl())
                                .into(imageTwo);
                    }
                    if(third != null){
                        Glide.with(activity)
                                .load(third.getImageUrl())
                                .into(imageThree);

                    }
                }
            } else if (video.getGdtFeedAd() != null) {
                // The GDT branch binds the ad itself here instead of going through bindTTData,
                // including the click area, the close handler and the show log.
                NativeUnifiedADData ad = video.getGdtFeedAd();
                List<String> imgList = ad.getImgList();
                if(imgList.size() > 0 && !TextUtils.isEmpty(imgList.get(0))){
                    Glide.with(activity).load(imgList.get(0)).into(imageOne);
                }
                if(imgList.size() > 1 && !TextUtils.isEmpty(imgList.get(1))){
                    Glide.with(activity).load(imgList.get(1)).into(imageTwo);
                }
                if(imgList.size() > 2 && !TextUtils.isEmpty(imgList.get(2))){
                    Glide.with(activity).load(imgList.get(2)).into(imageThree);
                }

                Glide.with(activity).load(ad.getIconUrl()).into(iconImage);

                titleText.setText(ad.getTitle());
                descText.setText(ad.getDesc());

                // The player area is the only clickable view, and the ad is bound to the native
                // container found in this layout.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(itemView.findViewById(R.id.rl_video_player));
                ad.bindAdToView(activity, itemView.findViewById(R.id.native_ad_container), null, clickableViews);

                // Reads the adapter position at click time so the right row is removed after
                // earlier changes to the list.
                dislikeLayout.setOnClickListener(view -> onCloseClicked(getAdapterPosition(), view));
                saveAdShowLog(null, EnumAdType.广点通.name());
            }
        }
    }

    /**
     * Serves the TT large-image, GDT large-image and Ks types; bind picks a branch by which ad the
     * entry carries.
     */
    private class LargeAdViewHolder extends AdViewHolder {

        /**
         * coverImage is assigned here, so bindTTData adds it to the click views for TT ads in this
         * holder.
         */
        public LargeAdViewHolder(View view) {
            super(view);
            titleText = view.findViewById(2131233600);
            descText = view.findViewById(2131233598);
            coverImage = view.findViewById(2131231585);
            dislikeLayout = view.findViewById(R.id.ll_feed_dislike);

            binder = new MediationViewBinder.Builder(2131427747)
                    .titleId(2131233600)
                    .descriptionTextId(2131233598)
                    .mainImageId(2131231585)
                    .build();
        }

        /**
         * Removes the GDT row without logging a close event.
         */
        private void onGdtCloseClicked(int position, View v) {
            removeAdItem(position);
        }

        /**
         * Removes the Ks row without logging a close event.
         */
        private void onKsCloseClicked(int position, View v) {
            removeAdItem(position);
        }

        /**
         * The TT branch gets its dislike handling from bindTTData, while the GDT and Ks branches
         * set their own close handler. Only the first image of the TT or Ks image list is shown.
         * Exceptions are printed and swallowed.
         */
        public void bind(Video video, int position) {
            try {
                Logger.debug("neil", " -> LargeAdViewHolder");
                if (video != null) {
                    if (video.getTtFeedAd() != null) {
                        bindTTData(this, video.getTtFeedAd(), binder, position);

                        List<TTImage> imageList = video.getTtFeedAd().getImageList();
                        if (imageList != null && !imageList.isEmpty()) {
                            TTImage image = imageList.get(0);
                            if (image != null) {
                                ImageLoader2.loadImage(coverImage, image.getImageUrl());
                            }
                        }
                    } else if (video.getGdtFeedAd() != null) {
                        // The GDT large ad shows its single image URL as the cover, then binds its
                        // view and logs a show on every bind.
                        NativeUnifiedADData ad = video.getGdtFeedAd();
                        ImageLoader2.loadImage(coverImage, ad.getImgUrl());
                        titleText.setText(ad.getTitle());
                        descText.setText(ad.getDesc());

                        List<View> clickableViews = new ArrayList<>();
                        clickableViews.add(itemView.findViewById(R.id.rl_video_player));
                        ad.bindAdToView(activity, itemView.findViewById(R.id.native_ad_container), null, clickableViews);


                        saveAdShowLog(null, EnumAdType.广点通.name());

                        dislikeLayout.setOnClickListener(view -> onGdtCloseClicked(getAdapterPosition(), view));
                    } else if (video.getKsFeedAd() != null) {
                        // bindKsAd sets the title and description and registers the view before
                        // the close handler and cover image are set.
                        bindKsAd(this, video.getKsFeedAd(), position);

                        dislikeLayout.setOnClickListener(view -> onKsCloseClicked(getAdapterPosition(), view));

                        List<KsImage> imageList = video.getKsFeedAd().getImageList();
                        if (imageList != null && !imageList.isEmpty()) {
                            KsImage image = imageList.get(0);
                            if (image != null) {
                                ImageLoader2.loadImage(coverImage, image.getImageUrl());
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Serves only the TT vertical-image type; its view set matches the large holder, with its own
     * binder layout ID.
     */
    private class VerticalAdViewHolder extends AdViewHolder {

        public VerticalAdViewHolder(View view) {
            super(view);
            titleText = view.findViewById(2131233600);
            descText = view.findViewById(2131233598);
            coverImage = view.findViewById(2131231585);
            dislikeLayout = view.findViewById(R.id.ll_feed_dislike);

            binder = new MediationViewBinder.Builder(2131427764)
                    .titleId(2131233600)
                    .descriptionTextId(2131233598)
                    .mainImageId(2131231585)
                    .build();
        }

        /**
         * Makes the dislike view visible before binding, then shows the first image of the ad. Any
         * Throwable, not just exceptions, is printed and swallowed.
         */
        public void bind(Video video, int position) {
            try {
                Logger.debug("neil", " -> VerticalAdViewHolder");
                if (video != null) {
                    if (video.getTtFeedAd() != null) {
                        dislikeLayout.setVisibility(View.VISIBLE);
                        bindTTData(this, video.getTtFeedAd(), binder, position);

                        List<TTImage> imageList = video.getTtFeedAd().getImageList();
                        if (imageList != null && !imageList.isEmpty()) {
                            TTImage image = imageList.get(0);
                            if (image != null) {
                                ImageLoader2.loadImage(coverImage, image.getImageUrl());
                            }
                        }
                    }
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    /**
     * Serves the TT and GDT small-image types; iconImage is bound to the binder's icon slot for TT
     * ads.
     */
    private class SmallAdViewHolder extends AdViewHolder {

        private ImageView iconImage;
        public SmallAdViewHolder(View view) {
            super(view);
            titleText = view.findViewById(2131233600);
            descText = view.findViewById(2131233598);
            coverImage = view.findViewById(2131231585);
            iconImage = view.findViewById(R.id.iv_feed_group_icon);
            dislikeLayout = view.findViewById(R.id.ll_feed_dislike);

            binder = new MediationViewBinder.Builder(2131427743)
                    .titleId(2131233600)
                    .descriptionTextId(2131233598)
                    .mainImageId(2131231585)
                    .iconImageId(R.id.iv_feed_group_icon)
                    .build();
        }

        private void onCloseClicked(int position, View v) {
            removeAdItem(position);
        }

        /**
         * The TT branch loads the first image into coverImage. The GDT branch loads the ad's image
         * URL into iconImage instead and leaves coverImage untouched. An entry with neither ad
         * binds nothing.
         */
        public void bind(Video video, int position) {
            Logger.debug("neil", " -> SmallAdViewHolder");
            if (video.getTtFeedAd() != null) {
                bindTTData(this, video.getTtFeedAd(), binder, position);

                List<TTImage> imageList = video.getTtFeedAd().getImageList();
                if (imageList != null && !imageList.isEmpty()) {
                    TTImage image = imageList.get(0);
                    if (image != null) {
                        Glide.with(activity)
                                .load(image.getImageUrl())
                                .into(coverImage);
                    }
                }
            } else if (video.getGdtFeedAd() != null) {
                NativeUnifiedADData ad = video.getGdtFeedAd();
                Glide.with(activity).load(ad.getImgUrl()).into(iconImage);

                titleText.setText(ad.getTitle());
                descText.setText(ad.getDesc());

                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(itemView.findViewById(R.id.rl_video_player));
                ad.bindAdToView(activity, itemView.findViewById(R.id.native_ad_container), null, clickableViews);

                dislikeLayout.setOnClickListener(view -> onCloseClicked(getAdapterPosition(), view));
                saveAdShowLog(null, EnumAdType.广点通.name());
            }
        }
    }

    // 瀑布流
    public class WaterFallVideoHolder extends BaseRecViewHolder {

        @BindView(R.id.iv_category_icon)
        SimpleDraweeView mIvCategoryIcon;

        @BindView(R.id.iv_hot)
        ImageView mIvHot;
        @BindView(R.id.iv_dynamic)
        ImageView mIvDynamic;

        @BindView(R.id.iv_high_res)
        ImageView mIvHighRes;

        @BindView(R.id.tv_collections)
        TextView mTvCollections;

        @BindView(R.id.constraint_layout)
        RelativeLayout constraintLayout;

        public View rootView;

        public WaterFallVideoHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }

        /**
         * All work runs inside a try, so a failure mid-bind is printed and the remaining views
         * keep their earlier state.
         */
        public void bind(Video item, int position) {
            if (item != null) {
                try {
                    // The hot marker shows when either the hotspot flag is set or the hotspot id
                    // is positive.
                    mIvHot.setVisibility(item.isHotspot() || item.getHotspotId() > 0 ? View.VISIBLE : View.GONE);
                    // The high-resolution marker takes the place of the dynamic marker; without
                    // it, the dynamic marker shows for every type except pictures.
                    if (item.isHasHdRes()) {
                        mIvHighRes.setVisibility(View.VISIBLE);
                        mIvDynamic.setVisibility(View.GONE);
                    } else {
                        mIvHighRes.setVisibility(View.GONE);
                        mIvDynamic.setVisibility(item.getType() == EnumCollectQueryType.图片.getValue() ? View.GONE : View.VISIBLE);
                    }

                    // The size passed to VideoUtils is read from the container's layout params
                    // each time, not from a measured size.
                    ViewGroup.LayoutParams layoutParams = constraintLayout.getLayoutParams();

                    // 根据showType 调整图片高度
                    mIvCategoryIcon.setLayoutParams(VideoUtils.getShowLayoutParams(item.getShowType(), layoutParams.width, layoutParams.height));


                    String url = item.getVideoUrl();
                    // Existing local files use a decoded video frame in RGB_565, which uses half
                    // the memory per pixel of ARGB_8888; other entries use the standard cover,
                    // falling back to the plain cover even when that is empty.
                    if (!TextUtils.isEmpty(url) && url.contains("storage/emulated/0/") && new File(url).exists()) {
                        Glide.with(GlobalApp.getContext())
                                .load(Uri.fromFile(new File(url)))
                                .apply(new RequestOptions()
                                        .frame(500000)
                                        .format(DecodeFormat.PREFER_RGB_565)
                                )
                                .into(mIvCategoryIcon);
                    } else {
                        if (StringUtils.isNotEmpty(item.getCoverStand())) {
                            ImageLoader2.loadImage(mIvCategoryIcon, item.getCoverStand());
                        } else {
                            ImageLoader2.loadImage(mIvCategoryIcon, item.getCover());
                        }
                    }

                    // Multi-image entries show their image count as text; others hide the count.
                    if (item.isMulit()) {
                        mTvCollections.setVisibility(View.VISIBLE);
                        mTvCollections.setText("" + item.getImageNum());
                    } else {
                        mTvCollections.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Local video row that shows a frame from the file path, the entry's name and, in edit mode, a
     * selection checkbox.
     */
    public class LocalVideoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_video_cover)
        ImageView ivVideoCover;

        @BindView(R.id.tv_video_title)
        TextView tvVideoTitle;

        @BindView(R.id.checkbox)
        CheckBox checkBox;

        public View rootView;

        public LocalVideoViewHolder(View view) {
            super(view);
            rootView = view;

            ButterKnife.bind(this, itemView);
        }

        /**
         * Reads the listener without a null check; bind installs this handler only when a listener
         * is set.
         */
        private void onItemClicked(Video video, int position, View v){
            getItemClickListener().onItemClick(VideoListAdapter.this, v, video, position);
        }

        private void onCheckboxClicked(Video video, View view){
            if (videoCallback != null) {
                videoCallback.isVideoChecked(video);
            }
        }

        /**
         * Loads the path as a file URI without checking that the file exists. The row's layout
         * position is stored in the entry before the click handler is attached.
         */
        public void bind(Video video, int position) {
            if (video != null) {
                String imgUrl = video.getVideoUrl();
                if (!TextUtils.isEmpty(imgUrl)) {
                    Glide.with(GlobalApp.getContext())
                            .load(Uri.fromFile(new File(imgUrl)))
                            .into(ivVideoCover);
                }
                video.setPosition(getLayoutPosition());

                if (getItemClickListener() != null) {
                    itemView.setOnClickListener(view -> onItemClicked(video, position, view));
                }

                tvVideoTitle.setText(video.getName());

                // Same edit-mode rule as VideoViewHolder: state from canEditVideo, taps go to
                // isVideoChecked, and the box is cleared and hidden outside edit mode.
                if (editMode) {
                    checkBox.setVisibility(View.VISIBLE);
                    if (videoCallback != null) {
                        checkBox.setChecked(videoCallback.canEditVideo(video));
                    }

                    checkBox.setOnClickListener(view -> onCheckboxClicked(video, view));
                } else {
                    checkBox.setChecked(false);
                    checkBox.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Wallpaper cell that sizes its image by show type and prefers the standard cover over the
     * plain one.
     */
    public class WallpaperViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_category_icon)
        SimpleDraweeView mIvCategoryIcon;
        @BindView(R.id.tv_hot)
        TextView mTvHot;
        @BindView(R.id.constraint_layout)
        RelativeLayout constraintLayout;


        public View rootView;

        public WallpaperViewHolder(View view) {
            super(view);
            rootView = view;

            ButterKnife.bind(this, itemView);
        }

        public void bind(Video item, int position) {
            if (item != null) {
                try {
                    // Same hot rule as the waterfall cell: flag set or positive hotspot id.
                    mTvHot.setVisibility(item.isHotspot() || item.getHotspotId() > 0 ? View.VISIBLE : View.GONE);

                    ViewGroup.LayoutParams layoutParams = constraintLayout.getLayoutParams();

                    // 根据showType 调整图片高度
                    mIvCategoryIcon.setLayoutParams(VideoUtils.getShowLayoutParams(item.getShowType(), layoutParams.width, layoutParams.height));
                    // The plain cover is loaded even when empty, so what shows then depends on
                    // ImageLoader2.
                    if (StringUtils.isNotEmpty(item.getCoverStand())) {
                        ImageLoader2.loadImage(mIvCategoryIcon, item.getCoverStand());
                    } else {
                        ImageLoader2.loadImage(mIvCategoryIcon, item.getCover());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //    排行榜列表
    public class RankViewHolder extends RecyclerView.ViewHolder {

        public View rootView;

        @BindView(R.id.constraint_layout)
        RelativeLayout constraintLayout;

        @BindView(R.id.iv_rank_background)
        SimpleDraweeView mIvRankBackground;

        @BindView(R.id.tv_rank_name)
        TextView mTvRankName;
        @BindView(2131231643)
        ImageView mIvVideoCover;

        public RankViewHolder(View view) {
            super(view);
            rootView = view;
            ButterKnife.bind(this, itemView);
        }

        /**
         * Each field is set only when its value is non-empty, so a recycled cell keeps the old
         * background, name or cover for entries that lack them.
         */
        public void bind(Video item, int position) {
            if (item != null) {
                try {
                    ViewGroup.LayoutParams layoutParams = constraintLayout.getLayoutParams();

                    // 根据showType 调整图片高度
                    mIvRankBackground.setLayoutParams(VideoUtils.getShowLayoutParams(item.getShowType(), layoutParams.width, layoutParams.height));

                    if (StringUtils.isNotEmpty(item.getRankListUrl())) {
                        ImageLoader2.loadImage(mIvRankBackground, item.getRankListUrl());
                    }
                    if (StringUtils.isNotEmpty(item.getRankName())) {
                        mTvRankName.setText(item.getRankName());
                        // The font is loaded from assets again on every bind that has a rank name.
                        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "font/AlimamaShuHeiTi-Bold.ttf");
                        mTvRankName.setTypeface(typeface);
                    }
                    if (StringUtils.isNotEmpty(item.getRankCoverUrl())) {
                        ImageLoader2.loadRounded(mIvVideoCover, item.getRankCoverUrl(), 6);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //    合集视频
    public class CollectionViewHolder extends RecyclerView.ViewHolder {

        public View rootView;

        @BindView(R.id.iv_first_collect_cover)
        ImageView mIvFirstCollectCover;
        @BindView(R.id.tv_first_collect_name)
        TextView mTvFirstCollectName;
        @BindView(R.id.iv_second_collect_cover)
        ImageView mIvSecondCollectCover;
        @BindView(R.id.tv_second_collect_name)
        TextView mTvSecondCollectName;
        @BindView(R.id.rl_second_collect_layout)
        RelativeLayout mRlSecondCollectLayout;
        @BindView(R.id.iv_third_collect_cover)
        ImageView mIvThirdCollectCover;
        @BindView(R.id.tv_third_collect_name)
        TextView mTvThirdCollectName;
        @BindView(R.id.rl_third_collect_layout)
        RelativeLayout mRlThirdCollectLayout;


        public CollectionViewHolder(View view) {
            super(view);
            rootView = view;
            ButterKnife.bind(this, itemView);
        }

        /**
         * Fills up to three collection slots from the compilation list. An empty list throws at
         * get(0), which the catch absorbs, leaving the cell as it was. With one entry, slots two
         * and three are hidden; with two, only slot three is hidden. Entries that are not
         * compilations, or whose list is null, change nothing.
         */
        public void bind(Video item, int position) {
            try {
                if (item != null) {
                    if (item.isCompilation() && item.getCompilationInfos() != null) {
                        ImageLoader2.loadRounded(mIvFirstCollectCover, item.getCompilationInfos().get(0).getCompilationImgUrl(), 6);
                        mTvFirstCollectName.setText(item.getCompilationInfos().get(0).getCompilationName());
                        if (item.getCompilationInfos().size() > 1) {
                            ImageLoader2.loadRounded(mIvSecondCollectCover, item.getCompilationInfos().get(1).getCompilationImgUrl(), 6);
                            mTvSecondCollectName.setText(item.getCompilationInfos().get(1).getCompilationName());

                            mRlSecondCollectLayout.setVisibility(View.VISIBLE);
                        } else {
                            mRlSecondCollectLayout.setVisibility(View.GONE);
                        }
                        if (item.getCompilationInfos().size() > 2) {
                            ImageLoader2.loadRounded(mIvThirdCollectCover, item.getCompilationInfos().get(2).getCompilationImgUrl(), 6);
                            mTvThirdCollectName.setText(item.getCompilationInfos().get(2).getCompilationName());
                            mRlThirdCollectLayout.setVisibility(View.VISIBLE);
                        } else {
                            mRlThirdCollectLayout.setVisibility(View.GONE);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //    栏目列表
    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        public View rootView;

        @BindView(R.id.tv_category_one)
        TextView tvCategoryOne;
        @BindView(R.id.tv_category_two)
        TextView tvCategoryTwo;
        @BindView(R.id.tv_category_three)
        TextView tvCategoryThree;
        @BindView(R.id.tv_category_four)
        TextView tvCategoryFour;
        @BindView(R.id.tv_category_five)
        TextView tvCategoryFive;

        public CategoryViewHolder(View view) {
            super(view);
            rootView = view;
            ButterKnife.bind(this, itemView);
        }

        /**
         * Reads entry 0 of the columns list at tap time, so it reflects the list as it is then,
         * not as it was at bind.
         */
        private void onCategory1Clicked(Video video, View view){
            if (categoryListener != null) {
                categoryListener.onCategoryClick(video.getColumnsList().get(0).getName(), video.getColumnsList().get(0).getParentId(), video.getColumnsList().get(0).getId());
            }
        }

        /**
         * Reads entry 1 at tap time.
         */
        private void onCategory2Clicked(Video video, View view){
            if (categoryListener != null) {
                categoryListener.onCategoryClick(video.getColumnsList().get(1).getName(), video.getColumnsList().get(1).getParentId(), video.getColumnsList().get(1).getId());
            }
        }

        /**
         * Reads entry 2 at tap time.
         */
        private void onCategory3Clicked(Video video, View view){
            if (categoryListener != null) {
                categoryListener.onCategoryClick(video.getColumnsList().get(2).getName(), video.getColumnsList().get(2).getParentId(), video.getColumnsList().get(2).getId());
            }
        }

        /**
         * Reads entry 3 at tap time.
         */
        private void onCategory4Clicked(Video video, View view){
            if (categoryListener != null) {
                categoryListener.onCategoryClick(video.getColumnsList().get(3).getName(), video.getColumnsList().get(3).getParentId(), video.getColumnsList().get(3).getId());
            }
        }

        /**
         * Reads entry 4 at tap time.
         */
        private void onCategory5Clicked(Video video, View view){
            if (categoryListener != null) {
                categoryListener.onCategoryClick(video.getColumnsList().get(4).getName(), video.getColumnsList().get(4).getParentId(), video.getColumnsList().get(4).getId());
            }
        }

        public void bind(Video item, int position) {
            if (item != null) {
                if (item.getColumnsList() != null) {
                    // The branches fill as many of the five slots as there are entries and make
                    // the rest INVISIBLE, so the hidden slots keep their space. For example, three
                    // entries fill slots one to three and hide four and five. An empty list only
                    // makes all five slots visible; a null list sets nothing.
                    tvCategoryOne.setVisibility(View.VISIBLE);
                    tvCategoryTwo.setVisibility(View.VISIBLE);
                    tvCategoryThree.setVisibility(View.VISIBLE);
                    tvCategoryFour.setVisibility(View.VISIBLE);
                    tvCategoryFive.setVisibility(View.VISIBLE);
                    if (item.getColumnsList().size() > 4) {
                        tvCategoryOne.setText(item.getColumnsList().get(0).getName());
                        tvCategoryTwo.setText(item.getColumnsList().get(1).getName());
                        tvCategoryThree.setText(item.getColumnsList().get(2).getName());
                        tvCategoryFour.setText(item.getColumnsList().get(3).getName());
                        tvCategoryFive.setText(item.getColumnsList().get(4).getName());
                    } else if (item.getColumnsList().size() > 3) {
                        tvCategoryOne.setText(item.getColumnsList().get(0).getName());
                        tvCategoryTwo.setText(item.getColumnsList().get(1).getName());
                        tvCategoryThree.setText(item.getColumnsList().get(2).getName());
                        tvCategoryFour.setText(item.getColumnsList().get(3).getName());
                        tvCategoryFive.setVisibility(View.INVISIBLE);
                    } else if (item.getColumnsList().size() > 2) {
                        tvCategoryOne.setText(item.getColumnsList().get(0).getName());
                        tvCategoryTwo.setText(item.getColumnsList().get(1).getName());
                        tvCategoryThree.setText(item.getColumnsList().get(2).getName());
                        tvCategoryFour.setVisibility(View.INVISIBLE);
                        tvCategoryFive.setVisibility(View.INVISIBLE);
                    } else if (item.getColumnsList().size() > 1) {
                        tvCategoryOne.setText(item.getColumnsList().get(0).getName());
                        tvCategoryTwo.setText(item.getColumnsList().get(1).getName());
                        tvCategoryThree.setVisibility(View.INVISIBLE);
                        tvCategoryFour.setVisibility(View.INVISIBLE);
                        tvCategoryFive.setVisibility(View.INVISIBLE);
                    } else if (item.getColumnsList().size() > 0) {
                        tvCategoryOne.setText(item.getColumnsList().get(0).getName());
                        tvCategoryTwo.setVisibility(View.INVISIBLE);
                        tvCategoryThree.setVisibility(View.INVISIBLE);
                        tvCategoryFour.setVisibility(View.INVISIBLE);
                        tvCategoryFive.setVisibility(View.INVISIBLE);
                    }
                }
                // The handlers are attached on every bind, even when the columns list is null, and
                // each captures the entry bound now.
                tvCategoryOne.setOnClickListener(view -> onCategory1Clicked(item, view));
                tvCategoryTwo.setOnClickListener(view -> onCategory2Clicked(item, view));
                tvCategoryThree.setOnClickListener(view -> onCategory3Clicked(item, view));
                tvCategoryFour.setOnClickListener(view -> onCategory4Clicked(item, view));
                tvCategoryFive.setOnClickListener(view -> onCategory5Clicked(item, view));
            }
        }

    }

    //    搞笑列表
    public class FunnyViewHolder extends RecyclerView.ViewHolder {

        public View rootView;

        @BindView(2131232557)
        RelativeLayout llRoot;

        @BindView(R.id.iv_video_cover)
        SimpleDraweeView ivVideoCover;

        @BindView(R.id.iv_image_hint)
        ImageView ivImageHint;

        @BindView(R.id.iv_phone_bg)
        ImageView ivPhoneBg;

        @BindView(R.id.iv_chat_bg)
        ImageView ivChatBg;

        @BindView(R.id.cv)
        CardView cardView;

        private Drawable rootBackground;

        public FunnyViewHolder(View view) {
            super(view);
            rootView = view;
            ButterKnife.bind(this, itemView);
            // The layout's own background is saved at creation so each bind can restore it before
            // a show type swaps it out.
            rootBackground = llRoot.getBackground();
        }

        private void onItemClicked(Video video, int position, View v){
            getItemClickListener().onItemClick(VideoListAdapter.this, v, video, position);
        }

        /**
         * Ids -2222 and -1111 show fixed drawables and hide all three overlays, then skip the
         * rest; other entries load a cover and then set the overlays by list show type.
         */
        public void bind(Video video, int position) {
            if (video != null) {
                if (video.getId() == -2222) {
                    ivChatBg.setVisibility(View.GONE);
                    ivImageHint.setVisibility(View.GONE);
                    ivPhoneBg.setVisibility(View.GONE);
                    ivVideoCover.setAlpha(1.0f);
                    ivVideoCover.setImageResource(2131166263);
                } else if (video.getId() == -1111) {
                    ivChatBg.setVisibility(View.GONE);
                    ivImageHint.setVisibility(View.GONE);
                    ivPhoneBg.setVisibility(View.GONE);
                    ivVideoCover.setAlpha(1.0f);
                    ivVideoCover.setImageResource(2131166264);
                } else {
                    String imgUrl = video.getVideoUrl();
                    // Prefers the WebP cover as an animation, then the standard cover, then the
                    // plain cover, then a frame from an existing local file, then a frame from the
                    // remote video URL.
                    if (StringUtils.isNotEmpty(video.getCoverWebp())) {
                        ImageLoader2.loadGif(ivVideoCover, video.getCoverWebp());
                    } else if (StringUtils.isNotEmpty(video.getCoverStand())) {
                        ImageLoader2.loadImage(ivVideoCover, video.getCoverStand());
                    } else if (!TextUtils.isEmpty(video.getCover())) {
                        ImageLoader2.loadImage(ivVideoCover, video.getCover());
                    } else if (!TextUtils.isEmpty(imgUrl) && imgUrl.contains("storage/emulated/0/") && new File(imgUrl).exists()) {
                        Glide.with(GlobalApp.getContext())
                                .load(Uri.fromFile(new File(imgUrl)))
                                .apply(
                                        new RequestOptions()
                                                .frame(500000)
                                                .centerCrop()
                                )
                                .into(ivVideoCover);
                    } else if (!TextUtils.isEmpty(imgUrl)) {
                        Glide.with(GlobalApp.getContext())
                                .load(imgUrl)
                                .apply(
                                        new RequestOptions()
                                                .frame(500000)
                                                .centerCrop()
                                )
                                .into(ivVideoCover);
                    }

                    // Chat-skin entries dim the cover to 0.6 alpha and show the chat background;
                    // every other type resets the alpha to 1.0 so recycled cells do not stay
                    // dimmed.
                    if (video.getListShowType() == EnumShowType.聊天皮肤.getValue()) {
                        ivVideoCover.setAlpha(0.6f);
                        ivChatBg.setVisibility(View.VISIBLE);
                    } else {
                        ivVideoCover.setAlpha(1.0f);
                        ivChatBg.setVisibility(View.GONE);
                    }

                    // Gravity wallpapers get their own hint icon first; otherwise only video
                    // entries with a list show type of 2 or less get the video hint, and the rest
                    // clear it.
                    if (video.getListShowType() == EnumShowType.重力壁纸.getValue()) {
                        ivImageHint.setVisibility(View.VISIBLE);
                        ivImageHint.setImageResource(2131558604);
                    } else if (video.getListShowType() <= 2 && video.getType() == EnumCollectQueryType.视频.getValue()) {
                        ivImageHint.setVisibility(View.VISIBLE);
                        ivImageHint.setImageResource(2131166236);
                    } else {
                        ivImageHint.setVisibility(View.GONE);
                        ivImageHint.setImageResource(0);
                    }

                    // Restored before the branches below, which may replace it, so a recycled cell
                    // does not keep another type's background.
                    llRoot.setBackground(rootBackground);
                    if (video.getListShowType() == EnumShowType.来电秀.getValue()) {
                        ivPhoneBg.setVisibility(View.VISIBLE);
                        ivPhoneBg.setImageResource(2131558607);
                    } else if (video.getListShowType() == EnumShowType.锁屏.getValue()) {
                        ivPhoneBg.setVisibility(View.VISIBLE);
                        ivPhoneBg.setImageResource(2131558605);
                    } else if (video.getListShowType() == EnumShowType.文字锁屏.getValue()) {
                        ivPhoneBg.setVisibility(View.VISIBLE);
                        ivPhoneBg.setImageResource(2131558608);
                    } else if (video.getListShowType() == EnumShowType.动态昵称.getValue()) {
                        ivPhoneBg.setVisibility(View.VISIBLE);
                        llRoot.setBackgroundResource(2131166913);
                        if (video.getCoverMask() != null && StringUtils.isNotEmpty(video.getCoverMask())) {
                            Glide.with(GlobalApp.getContext()).load(video.getCoverMask()).into(ivPhoneBg);
                        }
                    } else if (video.getListShowType() == EnumShowType.微信套装.getValue()) {
                        llRoot.setBackgroundResource(2131166916);
                    } else {
                        ivPhoneBg.setImageResource(0);
                        ivPhoneBg.setVisibility(View.GONE);
                    }
                }

                // The click handler is attached for the fixed-drawable ids as well, passing the
                // bind-time position.
                if (getItemClickListener() != null) {
                    itemView.setOnClickListener(v -> onItemClicked(video, position, v));
                }
            }
        }
    }

    // 热词列表
    public class HotWordsViewHolder extends RecyclerView.ViewHolder {

        public View rootView;

        @BindView(R.id.tv_position)
        TextView tvPosition;

        @BindView(R.id.iv_cover)
        ImageView ivCover;

        @BindView(R.id.tv_name)
        TextView tvName;


        public HotWordsViewHolder(View view) {
            super(view);
            rootView = view;
            ButterKnife.bind(this, itemView);
        }

        private void onItemClicked(Video video, int position, View v){
            getItemClickListener().onItemClick(VideoListAdapter.this, v, video, position);
        }

        /**
         * Positions 0, 1 and 2 each get their own colour and every later position shares a fourth.
         * The label adds 1 before converting, since the addition runs left to right before the
         * string join; position 0 shows "1". The font is loaded from assets on each bind.
         */
        public void bind(Video video, int position) {
            if (video != null) {
                Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "font/AlimamaShuHeiTi-Bold.ttf");
                tvPosition.setTypeface(typeface);
                if (position == 0) {
                    tvPosition.setTextColor(activity.getResources().getColor(2131034376));
                } else if (position == 1) {
                    tvPosition.setTextColor(activity.getResources().getColor(2131034393));
                } else if (position == 2) {
                    tvPosition.setTextColor(activity.getResources().getColor(2131034380));
                } else {
                    tvPosition.setTextColor(activity.getResources().getColor(2131034308));
                }
                tvPosition.setText(position+1 + "");

                // Loads the standard cover, else the plain cover, with corner radius 4; with
                // neither, the old image stays.
                if (StringUtils.isNotEmpty(video.getCoverStand())) {
                    ImageLoader2.loadRounded(ivCover, video.getCoverStand(), 4);
                } else if (StringUtils.isNotEmpty(video.getCover())) {
                    ImageLoader2.loadRounded(ivCover, video.getCover(), 4);
                }

                tvName.setText(video.getName());
                if (getItemClickListener() != null) {
                    itemView.setOnClickListener(v -> onItemClicked(video, position, v));
                }
            }
        }
    }

    //   微信套装
    public class WxSuitHolder extends RecyclerView.ViewHolder {

        public View rootView;

        @BindView(R.id.iv_video_cover)
        SimpleDraweeView ivVideoCover;

        @BindView(R.id.iv_image_hint)
        ImageView ivImageHint;

        @BindView(R.id.iv_phone_bg)
        ImageView ivPhoneBg;

        @BindView(R.id.iv_chat_bg)
        ImageView ivChatBg;

        @BindView(R.id.cv)
        CardView cardView;

        @BindView(2131232557)
        RelativeLayout rl_root;
        public WxSuitHolder(View view) {
            super(view);
            rootView = view;
            ButterKnife.bind(this, itemView);
        }

        private void onItemClicked(Video video, int position, View v){
            getItemClickListener().onItemClick(VideoListAdapter.this, v, video, position);

        }
        /**
         * Ids -2222 and -1111 show fixed drawables; others try the WebP, GIF, standard and plain
         * covers, then a frame from an existing local file or the remote video URL.
         */
        public void bind(Video video, int position) {
            if (video != null) {
                if (video.getId() == -2222) {
                    ivChatBg.setVisibility(View.GONE);
                    ivImageHint.setVisibility(View.GONE);
                    ivPhoneBg.setVisibility(View.GONE);
                    ivVideoCover.setAlpha(1.0f);
                    ivVideoCover.setImageResource(2131166263);
                } else if (video.getId() == -1111) {
                    ivChatBg.setVisibility(View.GONE);
                    ivImageHint.setVisibility(View.GONE);
                    ivPhoneBg.setVisibility(View.GONE);
                    ivVideoCover.setAlpha(1.0f);
                    ivVideoCover.setImageResource(2131166264);
                } else {
                    String imgUrl = video.getVideoUrl();
                    if (StringUtils.isNotEmpty(video.getCoverWebp())) {
                        ImageLoader2.loadGif(ivVideoCover, video.getCoverWebp());
                    } else if (StringUtils.isNotEmpty(video.getCoverGif())) {
                        ImageLoader2.loadGif(ivVideoCover, video.getCoverGif());
                    } else if (StringUtils.isNotEmpty(video.getCoverStand())) {
                        ImageLoader2.loadImage(ivVideoCover, video.getCoverStand());
                    } else if (!TextUtils.isEmpty(video.getCover())) {
                        ImageLoader2.loadImage(ivVideoCover, video.getCover());
                    } else if (!TextUtils.isEmpty(imgUrl) && imgUrl.contains("storage/emulated/0/") && new File(imgUrl).exists()) {
                        Glide.with(GlobalApp.getContext())
                                .load(Uri.fromFile(new File(imgUrl)))
                                .apply(
                                        new RequestOptions()
                                                .frame(500000)
                                                .centerCrop()
                                )
                                .into(ivVideoCover);
                    } else if (!TextUtils.isEmpty(imgUrl)) {
                        Glide.with(GlobalApp.getContext())
                                .load(imgUrl)
                                .apply(
                                        new RequestOptions()
                                                .frame(500000)
                                                .centerCrop()
                                )
                                .into(ivVideoCover);
                    }

                    if (video.getListShowType() == EnumShowType.聊天皮肤.getValue()) {
                        ivVideoCover.setAlpha(0.6f);
                        ivChatBg.setVisibility(View.VISIBLE);
                    } else {
                        ivVideoCover.setAlpha(1.0f);
                        ivChatBg.setVisibility(View.GONE);
                    }

                    if (video.getListShowType() == EnumShowType.重力壁纸.getValue()) {
                        ivImageHint.setVisibility(View.VISIBLE);
                        ivImageHint.setImageResource(2131558604);
                    } else if (video.getListShowType() <= 2 && video.getType() == EnumCollectQueryType.视频.getValue()) {
                        ivImageHint.setVisibility(View.VISIBLE);
                        ivImageHint.setImageResource(2131166236);
                    } else {
                        ivImageHint.setVisibility(View.GONE);
                        ivImageHint.setImageResource(0);
                    }
                    // Only this show type sets the root background, and nothing resets it for
                    // other types, so a recycled cell keeps the background from its last use.
                    if (video.getListShowType() == EnumShowType.微信套装.getValue()) {
                        this.rl_root.setBackgroundResource(2131166916);
                    }
                }
                if (getItemClickListener() != null) {
                    itemView.setOnClickListener(v -> onItemClicked(video, position, v));
                }
            }
        }
    }

    //    离屏
    public class OffLockScreenViewHolder extends RecyclerView.ViewHolder {

        public View rootView;

        @BindView(R.id.iv_video_cover)
        SimpleDraweeView ivVideoCover;

        public OffLockScreenViewHolder(View view) {
            super(view);
            rootView = view;
            ButterKnife.bind(this, itemView);
        }

        private void onItemClicked(Video video, int position, View v){
            getItemClickListener().onItemClick(VideoListAdapter.this, v, video, position);
        }

        public void bind(Video video, int position) {
            if (video != null) {
                if (StringUtils.isNotEmpty(video.getCoverGif())) {
                    ImageLoader2.loadGif(ivVideoCover, video.getCoverGif());
                }

                if (getItemClickListener() != null) {
                    itemView.setOnClickListener(v -> onItemClicked(video, position, v));
                }
            }
        }
    }

    //    充电
    public class ChargeViewHolder extends RecyclerView.ViewHolder {

        public View rootView;

        @BindView(R.id.iv_video_cover)
        SimpleDraweeView ivVideoCover;

        @BindView(R.id.iv_bottom)
        SimpleDraweeView ivBottom;

        @BindView(R.id.iv_video_cover_gif)
        SimpleDraweeView ivVideoCoverGif;

        public ChargeViewHolder(View view) {
            super(view);
            rootView = view;
            ButterKnife.bind(this, itemView);
        }

        private void onItemClicked(Video video, int position, View v){
            getItemClickListener().onItemClick(VideoListAdapter.this, v, video, position);
        }

        public void bind(Video video, int position) {
            if (video != null) {
                if (StringUtils.isNotEmpty(video.getCoverGif())) {
                    ImageLoader2.loadGif(ivVideoCoverGif, video.getCoverGif());
                }

                if (StringUtils.isNotEmpty(video.getCoverGifMask())) {
                    ImageLoader2.loadGif(ivBottom, video.getCoverGifMask());
                }

                if (StringUtils.isNotEmpty(video.getCover())) {
                    ImageLoader2.loadImage(ivVideoCover, video.getCover());
                }
                if (getItemClickListener() != null) {
                    itemView.setOnClickListener(v -> onItemClicked(video, position, v));
                }
            }
        }
    }

    //    一键换壁纸
    public class ImportAutoViewHolder extends RecyclerView.ViewHolder {

        public View rootView;

        @BindView(R.id.iv_video_cover)
        SimpleDraweeView ivVideoCover;

        @BindView(R.id.tv_add_wallpaper)
        TextView tvAddWallpaper;

        public ImportAutoViewHolder(View view) {
            super(view);
            rootView = view;
            ButterKnife.bind(this, itemView);
        }

        /**
         * Checks the listener itself, since the button handler is attached whether or not a
         * listener is set.
         */
        private void onItemClicked(Video video, int position, View v){
            if (getItemClickListener() != null) {
                getItemClickListener().onItemClick(VideoListAdapter.this, v, video, position);
            }
        }

        /**
         * Falls back from the standard cover to the plain cover to a frame of the video URL, which
         * is always loaded as a remote source here.
         */
        public void bind(Video video, int position) {
            if (video != null) {
                String imgUrl = video.getVideoUrl();
                if (StringUtils.isNotEmpty(video.getCoverStand())) {
                    ImageLoader2.loadImage(ivVideoCover, video.getCoverStand());
                } else if (!TextUtils.isEmpty(video.getCover())) {
                    ImageLoader2.loadImage(ivVideoCover, video.getCover());
                } else if (!TextUtils.isEmpty(imgUrl)) {
                    Glide.with(GlobalApp.getContext())
                            .load(imgUrl)
                            .apply(
                                    new RequestOptions()
                                            .frame(500000)
                                            .centerCrop()
                            )
                            .into(ivVideoCover);
                }

                tvAddWallpaper.setOnClickListener(view -> onItemClicked(video, position, view));
            }
        }
    }

    //    朋友圈
    public class PyqViewHolder extends RecyclerView.ViewHolder {

        public View rootView;

        @BindView(2131231558)
        SimpleDraweeView ivVideoCover;

        @BindView(R.id.tv_name)
        TextView tvName;

        public PyqViewHolder(View view) {
            super(view);
            rootView = view;
            ButterKnife.bind(this, itemView);
        }

        private void onItemClicked(Video video, int position, View v){
            getItemClickListener().onItemClick(VideoListAdapter.this, v, video, position);
        }

        public void bind(Video video, int position) {
            if (video != null) {
                String imgUrl = video.getVideoUrl();
                if (StringUtils.isNotEmpty(video.getCoverWebp())) {
                    ImageLoader2.loadGif(ivVideoCover, video.getCoverWebp());
                } else if (StringUtils.isNotEmpty(video.getCoverStand())) {
                    ImageLoader2.loadImage(ivVideoCover, video.getCoverStand());
                } else if (!TextUtils.isEmpty(video.getCover())) {
                    ImageLoader2.loadImage(ivVideoCover, video.getCover());
                } else if (!TextUtils.isEmpty(imgUrl) && imgUrl.contains("storage/emulated/0/") && new File(imgUrl).exists()) {
                    Glide.with(GlobalApp.getContext())
                            .load(Uri.fromFile(new File(imgUrl)))
                            .apply(
                                    new RequestOptions()
                                            .frame(500000)
                                            .centerCrop()
                            )
                            .into(ivVideoCover);
                } else if (!TextUtils.isEmpty(imgUrl)) {
                    Glide.with(GlobalApp.getContext())
                            .load(imgUrl)
                            .apply(
                                    new RequestOptions()
                                            .frame(500000)
                                            .centerCrop()
                            )
                            .into(ivVideoCover);
                }

                tvName.setText(video.getName());
                if (getItemClickListener() != null) {
                    itemView.setOnClickListener(v -> onItemClicked(video, position, v));
                }
            }
        }
    }

    //    导入皮肤
    public class InputSkinViewHolder extends RecyclerView.ViewHolder {

        public View rootView;

        @BindView(2131231558)
        SimpleDraweeView ivVideoCover;

        public InputSkinViewHolder(View view) {
            super(view);
            rootView = view;
            ButterKnife.bind(this, itemView);
        }

        private void onItemClicked(Video video, int position, View v){
            getItemClickListener().onItemClick(VideoListAdapter.this, v, video, position);
        }

        public void bind(Video video, int position) {
            if (video != null) {
                if (video.getId() == -1111) {
                    ivVideoCover.setAlpha(1.0f);
                    ivVideoCover.setImageResource(2131558877);
                } else {
                    // Alpha is set only when a cover is found, so an entry without one keeps the
                    // alpha from the view's last bind.
                    if (StringUtils.isNotEmpty(video.getCoverWebp())) {
                        ivVideoCover.setAlpha(0.6f);
                        ImageLoader2.loadGif(ivVideoCover, video.getCoverWebp());
                    } else if (StringUtils.isNotEmpty(video.getCoverStand())) {
                        ivVideoCover.setAlpha(0.6f);
                        ImageLoader2.loadImage(ivVideoCover, video.getCoverStand());
                    } else if (!TextUtils.isEmpty(video.getCover())) {
                        ivVideoCover.setAlpha(0.6f);
                        ImageLoader2.loadImage(ivVideoCover, video.getCover());
                    }
                }
                if (getItemClickListener() != null) {
                    itemView.setOnClickListener(v -> onItemClicked(video, position, v));
                }
            }
        }
    }

    //    热搜列表
    public class HotSearchViewHolder extends RecyclerView.ViewHolder {

        public View rootView;

        @BindView(R.id.iv_video_cover)
        SimpleDraweeView ivVideoCover;

        @BindView(R.id.iv_image_num)
        ImageView ivImageNum;

        @BindView(R.id.iv_image_hint)
        ImageView ivImageHint;

        @BindView(R.id.iv_phone_bg)
        ImageView ivPhoneBg;

        @BindView(R.id.iv_chat_bg)
        ImageView ivChatBg;

        @BindView(R.id.cv)
        CardView cardView;

        public HotSearchViewHolder(View view) {
            super(view);
            rootView = view;
            ButterKnife.bind(this, itemView);
        }

        private void onItemClicked(Video video, int position, View v){
            getItemClickListener().onItemClick(VideoListAdapter.this, v, video, position);
        }

        public void bind(Video video, int position) {
            if (video != null) {
                // Positions 0, 1 and 2 each get their own badge drawable, with position 0 taking
                // the final else; later positions hide the badge and clear its image.
                if (position < 3) {
                    int resNum = 0;
                    if (position == 1) {
                        resNum = 2131558630;
                    } else if (position == 2) {
                        resNum = 2131558631;
                    } else {
                        resNum = 2131558629;
                    }
                    ivImageNum.setVisibility(View.VISIBLE);
                    ivImageNum.setImageResource(resNum);
                } else {
                    ivImageNum.setVisibility(View.GONE);
                    ivImageNum.setImageResource(0);
                }
                String imgUrl = video.getVideoUrl();
                if (StringUtils.isNotEmpty(video.getCoverStand())) {
                    ImageLoader2.loadImage(ivVideoCover, video.getCoverStand());
                } else if (!TextUtils.isEmpty(video.getCover())) {
                    ImageLoader2.loadImage(ivVideoCover, video.getCover());
                } else if (!TextUtils.isEmpty(imgUrl) && imgUrl.contains("storage/emulated/0/") && new File(imgUrl).exists()) {
                    Glide.with(GlobalApp.getContext())
                            .load(Uri.fromFile(new File(imgUrl)))
                            .apply(
                                    new RequestOptions()
                                            .frame(500000)
                                            .centerCrop()
                            )
                            .into(ivVideoCover);
                } else if (!TextUtils.isEmpty(imgUrl)) {
                    Glide.with(GlobalApp.getContext())
                            .load(imgUrl)
                            .apply(
                                    new RequestOptions()
                                            .frame(500000)
                                            .centerCrop()
                            )
                            .into(ivVideoCover);
                }

                if (video.getListShowType() == EnumShowType.聊天皮肤.getValue()) {
                    ivVideoCover.setAlpha(0.6f);
                    ivChatBg.setVisibility(View.VISIBLE);
                } else {
                    ivVideoCover.setAlpha(1.0f);
                    ivChatBg.setVisibility(View.GONE);
                }

                if (video.getListShowType() == EnumShowType.重力壁纸.getValue()) {
                    ivImageHint.setVisibility(View.VISIBLE);
                    ivImageHint.setImageResource(2131558604);
                } else if (video.getListShowType() <= 2 && video.getType() == EnumCollectQueryType.视频.getValue()) {
                    ivImageHint.setVisibility(View.VISIBLE);
                    ivImageHint.setImageResource(2131166236);
                } else {
                    ivImageHint.setVisibility(View.GONE);
                    ivImageHint.setImageResource(0);
                }

                // Incoming-call, lock-screen and dynamic-nickname types each show their own phone
                // frame; all others clear and hide it.
                if (video.getListShowType() == EnumShowType.来电秀.getValue()) {
                    ivPhoneBg.setVisibility(View.VISIBLE);
                    ivPhoneBg.setImageResource(2131558607);
                } else if (video.getListShowType() == EnumShowType.锁屏.getValue()) {
                    ivPhoneBg.setVisibility(View.VISIBLE);
                    ivPhoneBg.setImageResource(2131558605);
                } else if (video.getListShowType() == EnumShowType.动态昵称.getValue()) {
                    ivPhoneBg.setVisibility(View.VISIBLE);
                    ivPhoneBg.setImageResource(2131558606);
                } else {
                    ivPhoneBg.setImageResource(0);
                    ivPhoneBg.setVisibility(View.GONE);
                }
                if (getItemClickListener() != null) {
                    itemView.setOnClickListener(v -> onItemClicked(video, position, v));
                }
            }
        }
    }

    /**
     * Removes the entry at position when it is flagged as an ad; otherwise removes the entry just
     * before it. For example, a close tap at 5 removes 5 when that entry is an ad, and 4 when it
     * is not; at 0 with a non-ad entry nothing is removed. A position of -1 or past the end throws
     * inside the try and is only printed.
     */
    public void removeAdItem(int position) {
        try {
            if (videos == null || videos.isEmpty()){
                return;
            }
            if (videos.get(position).isAdvertis()) {
                videos.remove(position);
                notifyItemRemoved(position);
            } else {
                if (position > 0) {
                    videos.remove(position - 1);
                    notifyItemRemoved(position - 1);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes each given entry by equals, skipping ones not in the list, then redraws all rows. A
     * null argument throws inside the outer try and is only printed, so nothing is removed.
     */
    public void remove(List<Video> items) {
        try {
            if (videos == null || videos.isEmpty()){
                return;
            }
            for (Video item : items) {
                try {
                    videos.remove(item);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            notifyDataSetChanged();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the list reference and redraws all rows. A null or empty argument is ignored, so
     * this cannot empty the list; clear does that.
     */
    public void setNewData(List<Video> videos) {
        if (videos != null && !videos.isEmpty()) {
            this.videos = videos;
            notifyDataSetChanged();
        }
    }

    public ItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    /**
     * 获取position位置的视频
     *
     * @param position
     * @return
     */
    public Video getVideo(int position) {
        // Returns null when there is no data, otherwise writes position into the entry and returns
        // it. An out-of-range position throws IndexOutOfBoundsException to the caller.
        if (videos == null || videos.isEmpty()) {
            return null;
        }
        Video video = videos.get(position);
        video.setPosition(position);
        return video;
    }

    /**
     * 分类列表点击事件
     */
    public interface CategoryListener {
        void onCategoryClick(String title, int parentId, int id);
    }

    /**
     * 设置分类点击事件
     *
     * @param itemClickListener
     */
    public void setCategoryListener(CategoryListener itemClickListener) {
        this.categoryListener = itemClickListener;
    }


    /**
     * Unboxes its Boolean argument, so passing null throws NullPointerException. Redraws every row
     * so the checkboxes appear or disappear at once.
     */
    public void setEditMode(Boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    /**
     * 设置点击事件
     *
     * @param itemClickListener
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        // Takes effect for holders created afterwards and for bind-time handlers on the next bind;
        // item views created earlier without a listener get no handler until they are bound again.
        this.itemClickListener = itemClickListener;
    }

    public void setVideoCallback(HistoryVideoFragment.VideoCallback callback) {
        this.videoCallback = callback;
    }

    /**
     * Sends no notify; only holders created after this call use the new layout variant.
     */
    public void setLayoutMode(int mode) {
        this.layoutMode = mode;
    }

    /**
     * Replaces the list reference, then with pos above 0 notifies only the inserted range, which
     * expects the new list to hold the old entries before pos. For example, 20 old entries
     * followed by 10 new ones with pos 20 and insertNum 10 notifies the range starting at 20 with
     * count 10. pos 0 or less redraws everything, and a null or empty list is ignored.
     */
    public void setNewData(List<Video> videos, int pos, int insertNum) {
        if (videos != null && !videos.isEmpty()) {
            this.videos = videos;
            // pos > 0 时增量刷新
            if (pos > 0) {
                notifyItemRangeInserted(pos, insertNum);
            } else {
                notifyDataSetChanged();
            }
        }
    }
}
