/*
 * Shows a list of Video items as plain sound rows, two-sound suit rows, cover-only home rows and
 * feed-ad rows whose layout follows the ad's image mode. getItemViewType maps each item to a code
 * from 0 to 6, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder
 * hands the item to that holder's bind. Taps change the playing and selected flags on the shared
 * Video objects, post play or stop events or start sound players, and redraw rows; each bind then
 * draws from those flags. The adapter-level fields selectedPosition, lastSelectedPosition and
 * clickedPosition are shared by all holders and carry the selection from one tap to the next. Ad
 * rows register their views with the ad SDK and send show, click and close events to
 * AnalyticsTracker.
 */
package com.android.theme.xiu.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.themewidget.utils.SoundPlayer;
import com.android.theme.xiu.app.themewidget.utils.SoundPlayerTwo;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumAdShowType;
import com.android.theme.xiu.model.enums.EnumAdType;
import com.android.theme.xiu.model.enums.EnumShowType;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.beizi.ad.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.galmevio.client.service.PlayerService;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import app.util2.ImageLoader2;
import util.Logger;
import app.util2.ToastUtils;

import org.simple.eventbus.EventBus;

import app.message.EventMessage;
import event.PlayerEvent;

import analytics.AnalyticsTracker;

import ads.AdConfigManager;

import player.PlayerManager;

import ring2.RingHelper;

/**
 * Implements PlayerStateListener so the player can report state changes back here; playVideo
 * registers the adapter with the player before it acts on a tap.
 */
public class SoundAdapter extends RecyclerView.Adapter implements PlayerService.PlayerStateListener {
    /**
     * Set to the application context in the constructor and used for colour lookups and stop
     * events; the activity is kept separately for the ad SDK and Glide.
     */
    Context context;
    private List<Video> videos;
    /**
     * Row selected before the current tap. It starts at 0, so the first tap in SoundViewHolder
     * clears the selected flag of row 0.
     */
    int lastSelectedPosition = 0;
    /**
     * -1 means no row is selected yet; the range checks in playVideo, stopPlaying and
     * onPlayerStateChanged skip list access for it.
     */
    int selectedPosition = -1;
    /**
     * Adapter-wide mode set through setViewType. 5 makes every row a home cover row. 6 changes the
     * colours and tap behaviour of plain sound rows. It is separate from the per-item view type
     * codes.
     */
    int viewType = -1;
    /**
     * Position of the suit row whose child was tapped last, so the next suit tap can clear that
     * row's flags and redraw it.
     */
    int clickedPosition = 0;
    /**
     * These three flags are read only in SoundViewHolder.bind. Their setters do not notify, so a
     * change shows on the next bind or refresh.
     */
    boolean showTopLabel = true;
    boolean showTagLabel = true;
    boolean showPlayingIcon = false;
    private Activity activity;
    private LayoutInflater inflater;
    /**
     * Holds the download listener most recently bound to each ad holder. The keys are weak, so an
     * entry goes away once its holder is no longer reachable. Rebinding a holder replaces its
     * entry, which silences the older listener.
     */
    private Map<BaseAdViewHolder, TTAppDownloadListener> adListeners = new WeakHashMap<>();
    /**
     * Byte count of the last paused download. It is shared by every download listener this adapter
     * creates.
     */
    private long pausedProgress = 0;
    /**
     * May be null; each call site checks it before use.
     */
    OnItemSettingListener settingListener;

    /**
     * Keeps the caller's list itself rather than a copy, so removeAdItem and the flag changes act
     * on the caller's list.
     */
    public SoundAdapter(Activity activity, List<Video> items) {
        this.videos = items;
        this.activity = activity;
        this.context = GlobalApp.getContext();
        this.inflater = LayoutInflater.from(this.activity);
    }

    /**
     * Builds a new listener for each ad bind. A click logs an adv_click event. A show reads the
     * eCPM from the mediation manager when there is one and logs an adv_show event.
     */
    private TTNativeAd.AdInteractionListener getInteractionListener() {
        return new TTNativeAd.AdInteractionListener() {

            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                Logger.log("neil", " -> feed click");
                saveAdClickLog(EnumAdType.穿山甲.name());
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                Logger.log("neil", " -> feed onAdCreativeClick");
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                Logger.log("neil", " -> feed onAdShow");
                // Stays null when the ad has no mediation manager or no show eCPM; saveAdShowLog
                // then writes empty strings for the eCPM fields.
                MediationAdEcpmInfo mediationAdEcpmInfo = null;
                //展示广告后获取showEcpm
                MediationBaseManager manager = ad.getMediationManager();
                if (manager != null) {
                    mediationAdEcpmInfo = manager.getShowEcpm();
                    if (mediationAdEcpmInfo != null) {
                        Logger.log("neil", " -> feed onAdShow -> ecpm : " + mediationAdEcpmInfo.getEcpm());
                    }
                }
                saveAdShowLog(mediationAdEcpmInfo, EnumAdType.穿山甲.name());
            }
        };
    }

    /**
     * bind feed ad
     *
     * @param viewHolder ViewHolder
     * @param ad         TTFeedAd
     * @param binder     MediationViewBinder
     * @param position   position
     */
    private void bindFeedAd(BaseAdViewHolder viewHolder, TTFeedAd ad, MediationViewBinder binder, int position) {
        // The whole item, the title and the description are registered as click targets, while
        // only the item view is a creative target. The SDK gets the item view as the container and
        // the holder's binder to find its children.
        List<View> clickViews = new ArrayList<>();
        clickViews.add(viewHolder.itemView);
        clickViews.add(viewHolder.titleView);
        clickViews.add(viewHolder.descriptionView);
        List<View> creativeViews = new ArrayList<>();
        creativeViews.add(viewHolder.itemView);
        ad.registerViewForInteraction(activity, (ViewGroup) viewHolder.itemView, clickViews, creativeViews, null, getInteractionListener(), binder);
        // The text is set here, after registration, so a reused holder shows this ad's title and
        // description.
        viewHolder.titleView.setText(ad.getTitle());
        viewHolder.descriptionView.setText(ad.getDescription());
        bindDislike(viewHolder, ad, position);
        // 4: download interaction type
        if (ad.getInteractionType() == 4) {
            bindDownloadListener(viewHolder, ad);
        }
    }

    /**
     * click dislike to delete ad
     *
     * @param viewHolder ViewHolder
     * @param ad         TTNativeAd
     */
    private void bindDislike(final BaseAdViewHolder viewHolder, TTNativeAd ad, final int position) {
        // Layouts that have no action view get no dislike handling.
        if (viewHolder.actionView == null) {
            return;
        }
        // A dislike dialog is fetched from the ad on every bind, so each click listener holds the
        // dialog for the ad bound at that moment.
        TTAdDislike ttAdDislike = ad.getDislikeDialog(activity);
        // The lambda reads the holder's adapter position at click time, and that value is passed
        // to removeAdItem.
        viewHolder.actionView.setOnClickListener(view -> onDislikeClick(ttAdDislike, viewHolder.getAbsoluteAdapterPosition(), view));
    }

    /**
     * 绑定下载监听器
     *
     * @param viewHolder 视图持有者
     * @param ad         Ad内容
     */
    private void bindDownloadListener(final BaseAdViewHolder viewHolder, TTNativeAd ad) {
        // Weak reference, so the listener does not keep a recycled holder alive; once the holder
        // is collected, isCurrentListener returns false.
        final WeakReference<BaseAdViewHolder> holderRef = new WeakReference<>(viewHolder);
        TTAppDownloadListener downloadListener = new TTAppDownloadListener() {

            @Override
            public void onIdle() {
                // Every callback first returns unless this listener is still the one recorded for
                // its holder.
                if (!isCurrentListener()) {
                    return;
                }
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isCurrentListener()) {
                    return;
                }
                // Skips repeated pause reports for the same progress. Example: a pause at 1024
                // bytes shows the toast, a second report at 1024 shows nothing, and a later pause
                // at 2048 shows it again. The value is shared, so pauses from two ads at equal
                // byte counts also count as repeats.
                if (currBytes == pausedProgress) return;
                pausedProgress = currBytes;
                ToastUtils.getInstance().show("下载已暂停");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isCurrentListener()) {
                    return;
                }
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                if (!isCurrentListener()) {
                    return;
                }
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                if (!isCurrentListener()) {
                    return;
                }
            }

            // True only while the holder is still reachable and adListeners still maps it to this
            // very instance. After a rebind the map holds the newer listener, so callbacks for the
            // older ad do nothing.
            private boolean isCurrentListener() {
                BaseAdViewHolder holder = holderRef.get();
                return holder != null && adListeners.get(holder) == this;
            }
        };

        ad.setDownloadListener(downloadListener);
        // Recording the listener replaces any earlier one for this holder; that is what
        // isCurrentListener compares against.
        adListeners.put(viewHolder, downloadListener);
    }

    /**
     * 不喜欢原因点击
     */
    private void onDislikeClick(TTAdDislike ad, int position, View view) {
        // Shows the dialog when there is one, but removes the row at once whatever the user then
        // picks, and logs the close event.
        if (ad != null) {
            ad.showDislikeDialog();
        }
        // The position is read when the click happens. Any failure from a position that no longer
        // fits the list is caught inside removeAdItem.
        removeAdItem(position);
        saveAdCloseLog(EnumAdType.穿山甲.name());
    }

    /**
     * Builds an adv_click event: the ad space type from the EnumAdShowType constant, the platform
     * value from EnumAdType.valueOf, the union-ad flag from AdConfigManager for the same space,
     * and adv_type fixed at 4. valueOf needs an exact constant name; the callers here pass
     * EnumAdType constant names.
     */
    private void saveAdClickLog(String adTypeName) {
        AnalyticsTracker tracker = AnalyticsTracker.getInstance();
        UserActionLogSaveReq req = new UserActionLogSaveReq("adv_click");
        tracker.track(req.buildProperties("adv_space_type", EnumAdShowType.横屏视频图片信息流.getValue()).
                buildProperties("adv_plat_type", EnumAdType.valueOf(adTypeName).getValue()).
                buildProperties("gromore", AdConfigManager.getInstance().isUnionAdEnabled(EnumAdShowType.横屏视频图片信息流.getValue())).
                buildProperties("adv_type", 4));
    }

    /**
     * 广告关闭事件
     */
    private void saveAdCloseLog(String adTypeName) {
        // Same properties as the click log, sent under the adv_close event name.
        AnalyticsTracker tracker = AnalyticsTracker.getInstance();
        UserActionLogSaveReq req = new UserActionLogSaveReq("adv_close");
        tracker.track(req.buildProperties("adv_space_type", EnumAdShowType.横屏视频图片信息流.getValue()).
                buildProperties("adv_plat_type", EnumAdType.valueOf(adTypeName).getValue()).
                buildProperties("gromore", AdConfigManager.getInstance().isUnionAdEnabled(EnumAdShowType.横屏视频图片信息流.getValue())).
                buildProperties("adv_type", 4));
    }

    /**
     * 广告展示事件
     */
    private void saveAdShowLog(MediationAdEcpmInfo mediationAdEcpmInfo, String adTypeName) {
        // Adds ecpm, sdk_name and slot_id to the adv_show event. Each of these is an empty string
        // when no eCPM info was found.
        AnalyticsTracker tracker = AnalyticsTracker.getInstance();
        UserActionLogSaveReq req = new UserActionLogSaveReq("adv_show");
        tracker.track(req.buildProperties("adv_space_type", EnumAdShowType.横屏视频图片信息流.getValue()).
                buildProperties("ecpm", mediationAdEcpmInfo != null ? mediationAdEcpmInfo.getEcpm() : "").
                buildProperties("sdk_name", mediationAdEcpmInfo != null ? mediationAdEcpmInfo.getSdkName() : "").
                buildProperties("slot_id", mediationAdEcpmInfo != null ? mediationAdEcpmInfo.getSlotId() : "").
                buildProperties("adv_plat_type", EnumAdType.valueOf(adTypeName).getValue()).
                buildProperties("gromore", AdConfigManager.getInstance().isUnionAdEnabled(EnumAdShowType.横屏视频图片信息流.getValue())).
                buildProperties("adv_type", 4));
    }

    /**
     * Returns the live list, so changes made by the caller show on the next notify.
     */
    public List<Video> getData() {
        return videos;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return videos != null ? videos.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Checks in order: adapter mode 5 wins for every row, then a suit detail show type gives
        // 6, then an item with no feed ad gives 0. Otherwise the ad's image mode picks the code: 2
        // gives 1, 3 gives 2, 16 gives 3, and 15, 5 or 166 give 4; any other mode gives 0.
        // Example: an ad item with image mode 5 returns 4 and gets a VideoAdViewHolder.
        if (videos != null) {
            if (viewType == 5) {
                return 5;
            } else {
                Video video = videos.get(position);
                if (video.getDetailShowType() == EnumShowType.提示音套装.getValue()) {
                    return 6;
                }
                if (video.getTtFeedAd() == null) {
                    return 0;
                } else {
                    if (video.getTtFeedAd() != null) {
                        // map the feed ad's image mode to a view type
                        if (video.getTtFeedAd().getImageMode() == 2) {
                            return 1;
                        } else if (video.getTtFeedAd().getImageMode() == 3) {
                            return 2;

                        } else if (video.getTtFeedAd().getImageMode() == 16) {
                            return 3;
                        } else if (video.getTtFeedAd().getImageMode() == 15
                                || video.getTtFeedAd().getImageMode() == 5
                                || video.getTtFeedAd().getImageMode() == 166) {
                            return 4;
                        } else {
                            return 0;
                        }
                    } else {
                        return 0;
                    }
                }
            }
        } else {
            // With no list, this falls back to RecyclerView's default type of 0.
            return super.getItemViewType(position);
        }
    }

    /**
     * Returns null for a null or empty list. Other out-of-range positions still throw from
     * List.get.
     */
    public Video getItem(int position) {
        if (videos != null && !videos.isEmpty()) {
            return videos.get(position);
        }

        return null;
    }

    /**
     * Called from a sound-row tap after selectedPosition has been updated and before
     * lastSelectedPosition is. It does nothing when there is no player, and otherwise registers
     * this adapter with the player on each call.
     */
    public void playVideo(SoundViewHolder holder, Video video) {
        if (PlayerManager.getInstance().getPlayer() == null) {
            return;
        }
        PlayerManager.getInstance().getPlayer().addListener(this);
        if (PlayerManager.getInstance().getPlayer() != null) {
            int state = PlayerManager.getInstance().getPlayer().getPlayState();
            switch (state) {
                case 1:
                case 2:
                case 3:
                case 4: {
                    // Idle, buffering, ready and ended (the previous sound played out) all take a
                    // tap the same way. When the selection moved, the previous row is cleared and
                    // redrawn first, so that only one row shows as playing. Example: last = 2 and
                    // selected = 5 redraws row 2 as stopped, then toggles row 5.
                    if (lastSelectedPosition != selectedPosition) {
                        if (videos != null && videos.size() > lastSelectedPosition && lastSelectedPosition >= 0) {
                            if (videos.get(lastSelectedPosition).isPlaying()) {
                                videos.get(lastSelectedPosition).setPlaying(false);
                            }
                            notifyItemChanged(lastSelectedPosition);
                        }
                    }
                    // Toggles the tapped row. A playing row is marked stopped and a stop event
                    // goes out. A stopped row is marked playing and a player_play event carrying
                    // the tapped video's audio URL is posted for PlayerService.
                    if (videos != null && videos.size() > selectedPosition && selectedPosition >= 0) {
                        if (videos.get(selectedPosition).isPlaying()) {
                            videos.get(selectedPosition).setPlaying(false);
                            RingHelper.postStopEvent(context);
                        } else {
                            videos.get(selectedPosition).setPlaying(true);
                            EventBus.getDefault().post(new EventMessage(PlayerService.class.getSimpleName(), new PlayerEvent("player_play", video.getAudioUrl())));
                        }
                        // Redraws the row so bind swaps the icon and colours to match the new
                        // flag.
                        notifyItemChanged(selectedPosition);
                    }
                    break;
                }
                default: {
                    if (videos != null && videos.size() > selectedPosition && selectedPosition >= 0) {
                        // In any other state the selected row is marked stopped, and a stop event
                        // is posted.
                        videos.get(selectedPosition).setPlaying(false);
                    }
                    notifyItemChanged(selectedPosition);
                    RingHelper.postStopEvent(context);
                    break;
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Switches on the holder's own view type, which onCreateViewHolder paired with exactly one
        // holder class, so each cast matches. A code outside 0–6 binds nothing.
        switch (holder.getItemViewType()) {
            case 0:
                ((SoundViewHolder) holder).bind(videos.get(position), position);
                break;
            case 1:
                ((SmallAdViewHolder) holder).bind(videos.get(position), position);
                break;
            case 2:
                ((LargeAdViewHolder) holder).bind(videos.get(position), position);
                break;
            case 3:
                ((VerticalAdViewHolder) holder).bind(videos.get(position), position);
                break;
            case 4:
                ((VideoAdViewHolder) holder).bind(videos.get(position), position);
                break;
            case 5:
                ((SoundHomeViewHolder) holder).bind(videos.get(position), position);
                break;
            case 6:
                ((SoundSuitViewHolder) holder).bind(videos.get(position), position);
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types 1, 2 and 3 inflate the same layout and differ only in holder class. Type 4 has its
        // own layout with a media container. Type 5 is the home cover row and 6 the suit row. Code
        // 0 and any unknown code get a plain sound row.
        switch (viewType) {
            case 1: {
                View itemView = inflater.inflate(2131427742, parent, false);
                return new SmallAdViewHolder(itemView);
            }
            case 2: {
                View itemView = inflater.inflate(2131427742, parent, false);
                return new LargeAdViewHolder(itemView);
            }
            case 3: {
                View itemView = inflater.inflate(2131427742, parent, false);
                return new VerticalAdViewHolder(itemView);
            }
            case 4: {
                View itemView = inflater.inflate(2131427759, parent, false);
                return new VideoAdViewHolder(itemView);
            }
            case 5: {
                View itemView = inflater.inflate(2131427817, parent, false);
                return new SoundHomeViewHolder(itemView);
            }
            case 6: {
                View itemView = inflater.inflate(2131427885, parent, false);
                return new SoundSuitViewHolder(itemView);
            }
            default: {
                View itemView = inflater.inflate(2131427884, parent, false);
                return new SoundViewHolder(itemView);
            }

        }
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Logger.log("arthur", "onPlayerStateChanged -> " + playbackState);
        // 4: playback completed
        if (playbackState == 4) {
            // Clears the selected row's playing flag so its icon goes back to idle once the sound
            // has played out. All other states are ignored here.
            if (videos != null && videos.size() > selectedPosition && selectedPosition >= 0) {
                videos.get(selectedPosition).setPlaying(false);
            }
            notifyItemChanged(selectedPosition);
        }
    }

    /**
     * Takes effect on the next bind; call it before data is set or follow it with a refresh.
     */
    public void setPlayingIconVisible(boolean showPlayingIcon) {
        this.showPlayingIcon = showPlayingIcon;
    }

    public void setSettingListener(OnItemSettingListener settingListener) {
        this.settingListener = settingListener;
    }

    public void setTagLabelVisible(boolean showTagLabel) {
        this.showTagLabel = showTagLabel;
    }

    /**
     * An ad item at the given position is removed directly. Any failure, for example a stale or
     * out-of-range position, is caught and printed so a late dislike click cannot crash the list.
     */
    public void removeAdItem(int position) {
        try {
            if (videos == null || videos.isEmpty()) {
                return;
            }
            if (videos.get(position).getTtFeedAd() != null) {
                videos.remove(position);
            } else {
                if (position > 0) {
                    videos.remove(position - 1);
                }
            }
            // Tells RecyclerView about the removal so it can update only the affected rows instead
            // of redrawing everything.
            notifyItemRemoved(position);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setTopLabelVisible(boolean showTopLabel) {
        this.showTopLabel = showTopLabel;
    }


    /**
     * Null or empty input is ignored, so this cannot clear the list. A new list replaces the
     * reference and refreshes every row; the selection fields keep their values.
     */
    public void setNewData(List<Video> data) {
        if (data != null && !data.isEmpty()) {
            Logger.log("arthur", "setNewData");
            this.videos = data;
            notifyDataSetChanged();
        }
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void stopPlaying() {
        // Runs only while a row is selected and inside the list. It clears the playing flag of
        // that row and of all its children, posts a stop event, stops both sound players used by
        // suit rows, and redraws the row.
        if (selectedPosition >= 0 && selectedPosition < videos.size()) {
            RingHelper.postStopEvent(context);
            Video parentVideo = videos.get(selectedPosition);
            parentVideo.setPlaying(false);
            if (parentVideo.getChildList() != null && parentVideo.getChildList().size() > 0) {
                for (Video childVideo : parentVideo.getChildList()) {
                    childVideo.setPlaying(false);
                }
            }
            SoundPlayer.getInstance().stopSound();
            SoundPlayerTwo.getInstance().stopSound();
            notifyItemChanged(selectedPosition);
        }
    }


    /**
     * A positionStart above 0 is treated as an append of itemCount rows. Example: a list that grew
     * from 20 to 30 items, passed with (list, 20, 10), inserts rows 20 to 29. A start of 0 or
     * below refreshes everything. The new list must keep the old items in the same order for the
     * range insert to match.
     */
    public void setNewData(List<Video> data, int positionStart, int itemCount) {
        if (data != null && !data.isEmpty()) {
            this.videos = data;
            if (positionStart > 0) {
                notifyItemRangeInserted(positionStart, itemCount);
            } else {
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Called with the tapped Video from the setting views and, in adapter mode 6, from plain
     * sound-row taps.
     */
    public interface OnItemSettingListener {
        void onSettingClick(Video video);
    }

    /**
     * Shared fields for ad rows, filled in by each subclass constructor. actionView can be null
     * when the layout lacks it; bindDislike checks for that. binder names the layout and child ids
     * the SDK uses when the views are registered.
     */
    private static class BaseAdViewHolder extends RecyclerView.ViewHolder {
        protected TextView titleView;
        protected TextView descriptionView;
        protected LinearLayout actionView;
        protected MediationViewBinder binder = null;

        public BaseAdViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Ad row for image modes 15, 5 and 166. The ad supplies its own view, which goes into
     * mediaContainer; the binder also names that container as the media view.
     */
    private class VideoAdViewHolder extends BaseAdViewHolder {
        FrameLayout mediaContainer;

        public VideoAdViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(2131233600);
            descriptionView = itemView.findViewById(2131233598);
            actionView = itemView.findViewById(2131232506);
            mediaContainer = itemView.findViewById(2131232909);
            binder = new MediationViewBinder.Builder(2131427759)
                    .titleId(2131233600)
                    .descriptionTextId(2131233598)
                    .mediaViewIdId(2131232909)
                    .build();
        }

        /**
         * Makes the action view visible, binds the ad, then moves the ad's own view into the
         * container. Any exception is logged and printed, so the row stays up with whatever it
         * already held.
         */
        public void bind(Video video, int position) {
            try {
                Logger.log("neil", " -> VideoAdViewHolder");
                if (video.getTtFeedAd() != null) {
                    actionView.setVisibility(View.VISIBLE);
                    bindFeedAd(this, video.getTtFeedAd(), binder, position);
                    View adView = video.getTtFeedAd().getAdView();
                    if (adView != null) {
                        // A view cannot have two parents. Unless this container already holds
                        // the ad view, it is detached from any parent it still has, and the
                        // container is cleared first so it holds just this view.
                        if (adView.getParent() != mediaContainer) {
                            if (adView.getParent() instanceof ViewGroup) {
                                ((ViewGroup) adView.getParent()).removeView(adView);
                            }
                            Logger.log("neil", " -> removeAllViews");
                            mediaContainer.removeAllViews();
                            mediaContainer.addView(adView);
                        }
                        Logger.log("neil", " -> addView");
                    }

                }
            } catch (Exception ex) {
                Logger.log("neil", " VideoAdViewHolder -> ex : " + ex.getMessage());
                ex.printStackTrace();
            }
        }
    }

    /**
     * Ad row for image mode 2. It loads the first image of the ad into mainImage with a centre
     * crop.
     */
    private class SmallAdViewHolder extends BaseAdViewHolder {
        private ImageView mainImage;
        private ImageView iconImage;

        public SmallAdViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(2131233600);
            descriptionView = itemView.findViewById(2131233598);
            mainImage = itemView.findViewById(2131231585);
            iconImage = itemView.findViewById(2131231589);
            actionView = itemView.findViewById(2131232506);
            binder = new MediationViewBinder.Builder(2131427742)
                    .titleId(2131233600)
                    .descriptionTextId(2131233598)
                    .mainImageId(2131231585)
                    .build();
        }

        public void bind(Video video, int position) {
            Logger.log("neil", " -> SmallAdViewHolder");
            // With no feed ad the holder is left as it was, since nothing here resets the recycled
            // views.
            if (video.getTtFeedAd() == null) {
                return;
            }
            bindFeedAd(this, video.getTtFeedAd(), binder, position);

            List<TTImage> imageList = video.getTtFeedAd().getImageList();
            if (imageList == null || imageList.isEmpty()) {
                return;
            }
            // Only the first image is shown; a null first entry leaves the image view as it was.
            TTImage image = imageList.get(0);
            if (image != null) {
                Glide.with(activity)
                        .load(image.getImageUrl())
                        .apply(new RequestOptions().centerCrop())
                        .into(mainImage);
            }
        }
    }

    /**
     * Uses the same layout and ids as the small ad row, but loads the image through ImageLoader2
     * and catches exceptions from binding.
     */
    private class LargeAdViewHolder extends BaseAdViewHolder {
        private ImageView mainImage;

        public LargeAdViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(2131233600);
            descriptionView = itemView.findViewById(2131233598);
            mainImage = itemView.findViewById(2131231585);
            actionView = itemView.findViewById(2131232506);
            binder = new MediationViewBinder.Builder(2131427742)
                    .titleId(2131233600)
                    .descriptionTextId(2131233598)
                    .mainImageId(2131231585)
                    .build();
        }

        public void bind(Video video, int position) {
            try {
                Logger.log("neil", " -> LargeAdViewHolder");
                if (video == null || video.getTtFeedAd() == null) {
                    return;
                }
                bindFeedAd(this, video.getTtFeedAd(), binder, position);
                List<TTImage> imageList = video.getTtFeedAd().getImageList();
                if (imageList == null || imageList.isEmpty()) {
                    return;
                }
                TTImage image = imageList.get(0);
                if (image != null) {
                    ImageLoader2.loadImage(mainImage, image.getImageUrl());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Ad row for image mode 16. Unlike the large row, it forces the action view visible before
     * binding; any Throwable is printed and swallowed.
     */
    private class VerticalAdViewHolder extends BaseAdViewHolder {
        private ImageView mainImage;

        public VerticalAdViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(2131233600);
            descriptionView = itemView.findViewById(2131233598);
            mainImage = itemView.findViewById(2131231585);
            actionView = itemView.findViewById(2131232506);
            binder = new MediationViewBinder.Builder(2131427742)
                    .titleId(2131233600)
                    .descriptionTextId(2131233598)
                    .mainImageId(2131231585)
                    .build();
        }

        public void bind(Video video, int position) {
            try {
                Logger.log("neil", " -> VerticalAdViewHolder");
                if (video == null || video.getTtFeedAd() == null) {
                    return;
                }
                actionView.setVisibility(View.VISIBLE);
                bindFeedAd(this, video.getTtFeedAd(), binder, position);
                List<TTImage> imageList = video.getTtFeedAd().getImageList();
                if (imageList == null || imageList.isEmpty()) {
                    return;
                }
                TTImage image = imageList.get(0);
                if (image != null) {
                    ImageLoader2.loadImage(mainImage, image.getImageUrl());
                }
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Plain sound row. It draws the name, tags, cover and playing state from its Video, and routes
     * taps into the adapter's selection and playback logic.
     */
    public class SoundViewHolder extends RecyclerView.ViewHolder {
        private final ImageView coverImage;
        private final ImageView playingIcon;
        private final ImageView playingIndicator;
        private final TextView titleView;
        private final TextView tagsView;
        private final TextView settingView;
        private final ConstraintLayout rootLayout;
        private final View divider;

        SoundViewHolder(View v) {
            super(v);
            this.coverImage = v.findViewById(2131231558);
            this.playingIcon = v.findViewById(2131231632);
            this.titleView = v.findViewById(R.id.tv_title);
            this.tagsView = v.findViewById(R.id.tv_name);
            this.settingView = v.findViewById(2131233772);
            this.rootLayout = v.findViewById(2131231098);
            this.divider = v.findViewById(2131234059);
            this.playingIndicator = v.findViewById(2131233184);

        }

        /**
         * The order matters. selectedPosition is set first, then the old row loses its selected
         * flag and this one gains it, then playVideo compares both positions, and only after that
         * does lastSelectedPosition move. Example: last 2, tap row 5 sets selected to 5, playVideo
         * clears and redraws row 2 and toggles row 5, then last becomes 5. Moving the last
         * assignment earlier would make the positions equal, so row 2 would stay marked playing.
         */
        private void onItemClick(Video video, View view) {
            Logger.log("arthur", "click");
            selectedPosition = getAbsoluteAdapterPosition();
            getItem(lastSelectedPosition).setSelected(false);
            video.setSelected(true);
            playVideo(this, video);
            lastSelectedPosition = selectedPosition;
            // In adapter mode 6, a row tap also opens the setting action for the tapped video.
            if (viewType == 6) {
                if (settingListener != null) {
                    settingListener.onSettingClick(video);
                }
            }
        }

        private void onSettingClick(Video video, View view) {
            Logger.log("arthur", "tvSetting click");
            if (settingListener != null) {
                settingListener.onSettingClick(video);
            }
        }

        public void bind(final Video video, final int position) {
            // The divider and setting view visibility are applied before the null check, so they
            // follow the flags even for a null item.
            if (showTopLabel) {
                divider.setVisibility(View.VISIBLE);
            } else {
                divider.setVisibility(View.GONE);
            }
            if (showTagLabel) {
                settingView.setVisibility(View.VISIBLE);
            } else {
                settingView.setVisibility(View.GONE);
            }
            if (video == null) return;
            this.titleView.setText(video.getName());
            this.tagsView.setText(video.getTags());
            ImageLoader2.loadCover(coverImage, video.getCover());
            // A playing row gets the playing icon and highlight colours; the animated indicator
            // appears only when showPlayingIcon is set. A stopped row gets the idle icon and
            // normal colours.
            if (video.isPlaying()) {
                playingIcon.setImageResource(2131166956);
                titleView.setTextColor(context.getResources().getColor(2131034337));
                tagsView.setTextColor(context.getResources().getColor(2131034337));
                if (showPlayingIcon) {
                    playingIndicator.setVisibility(View.VISIBLE);
                    ImageLoader2.loadResource(playingIndicator, 2131166027);
                } else {
                    playingIndicator.setVisibility(View.GONE);
                }
            } else {
                playingIndicator.setVisibility(View.GONE);
                playingIcon.setImageResource(2131166955);
                titleView.setTextColor(context.getResources().getColor(2131034236));
                tagsView.setTextColor(context.getResources().getColor(2131034270));
            }
            // In mode 6 this runs last and overrides the playing colours, so the text colour
            // follows the selected flag rather than the playing flag.
            if (viewType == 6) {
                if (video.isSelected()) {
                    titleView.setTextColor(context.getResources().getColor(2131034337));
                    tagsView.setTextColor(context.getResources().getColor(2131034337));
                } else {
                    titleView.setTextColor(context.getResources().getColor(2131034236));
                    tagsView.setTextColor(context.getResources().getColor(2131034270));
                }
            }
            // Listeners are set again on every bind so they capture the video bound now, not one
            // from an earlier use of this holder.
            this.rootLayout.setOnClickListener(view -> onItemClick(video, view));
            settingView.setOnClickListener(view -> onSettingClick(video, view));
        }
    }

    /**
     * Suit row holding two child sounds. The first child plays through SoundPlayer and the second
     * through SoundPlayerTwo. firstItemLayout and firstIcon go with the second child, and
     * secondItemLayout and secondIcon go with the first. Taps only change flags and redraw; bind
     * starts or stops the players from those flags.
     */
    public class SoundSuitViewHolder extends RecyclerView.ViewHolder {
        private final ImageView coverImage;
        private final ImageView firstIcon;
        private final ImageView secondIcon;
        private final TextView titleView;
        private final TextView tagsView;
        private final TextView settingView;
        private final ConstraintLayout rootLayout;
        private final RelativeLayout firstItemLayout;
        private final RelativeLayout secondItemLayout;

        SoundSuitViewHolder(View v) {
            super(v);
            this.coverImage = v.findViewById(2131231558);
            this.secondIcon = v.findViewById(2131231632);
            this.firstIcon = v.findViewById(2131231477);
            this.titleView = v.findViewById(R.id.tv_title);
            this.tagsView = v.findViewById(R.id.tv_open_vip_sub_title);
            this.settingView = v.findViewById(2131233772);
            this.firstItemLayout = v.findViewById(2131232861);
            this.secondItemLayout = v.findViewById(2131232970);
            this.rootLayout = v.findViewById(2131231098);
        }

        private void onSettingClick(final Video video, View view) {
            Logger.log("arthur", "tvSetting click");
            if (settingListener != null) {
                settingListener.onSettingClick(video);
            }
        }

        /**
         * The text and cover are always set. Child playback, click handlers and the setting
         * listener are set up only when the item has exactly two children, so other suit rows are
         * display-only.
         */
        public void bind(final Video video, final int position) {
            if (video == null) return;
            this.titleView.setText(video.getName());
            this.tagsView.setText(video.getTags());
            Glide.with(GlobalApp.getContext()).load(video.getCover()).into(coverImage);
            // Both icons reset to the idle image first; the branches below change only the one
            // that should show as playing.
            firstIcon.setImageResource(2131166964);
            secondIcon.setImageResource(2131166964);
            List<Video> chargeVideos = video.getChildList();
            if (chargeVideos != null && chargeVideos.size() == 2) {
                Video firstVideo = chargeVideos.get(0);
                Video secondVideo = chargeVideos.get(1);
                // A redraw is what drives the audio. While the parent is flagged playing, a
                // playing child is started from its URL, and a child that is not playing has its
                // player stopped.
                if (video.isPlaying()) {
                    if (firstVideo.isPlaying()) {
                        secondIcon.setImageResource(2131166965);
                        firstIcon.setImageResource(2131166964);
                        // On completion the child and parent flags are cleared and the icon reset
                        // directly, without a notify, so the row needs no redraw to look idle.
                        SoundPlayer.getInstance().playSoundFromUrl(firstVideo.getAudioUrl(), new SoundPlayer.OnVoiceCompletionListener() {
                            @Override
                            public void onCompletion() {
                                firstVideo.setPlaying(false);
                                video.setPlaying(false);
                                secondIcon.setImageResource(2131166964);
                            }
                        }, false);
                    } else {
                        SoundPlayer.getInstance().stopSound();
                        secondIcon.setImageResource(2131166964);
                    }
                    if (secondVideo.isPlaying()) {
                        firstIcon.setImageResource(2131166965);
                        secondIcon.setImageResource(2131166964);
                        Logger.log("SoundAdapter", "chargeVideo.isPlaying()播放");
                        SoundPlayerTwo.getInstance().playSoundFromUrl(secondVideo.getAudioUrl(), new SoundPlayerTwo.OnVoiceCompletionListener() {
                            @Override
                            public void onCompletion() {
                                secondVideo.setPlaying(false);
                                video.setPlaying(false);
                                firstIcon.setImageResource(2131166964);
                            }
                        }, false);
                    } else {
                        Logger.log("SoundAdapter", "chargeVideo.isPlaying()关闭");
                        SoundPlayerTwo.getInstance().stopSound();
                        firstIcon.setImageResource(2131166964);
                    }
                } else {
                    // With the parent not playing, both icons show idle and neither player is
                    // touched.
                    secondIcon.setImageResource(2131166964);
                    firstIcon.setImageResource(2131166964);
                    Logger.log("SoundAdapter", "chargeVideo.isPlaying()关闭");
                }
                firstItemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When a different suit row was tapped last and is still playing, its
                        // parent and both child flags are cleared so that row redraws as idle. The
                        // tap then toggles the second child: if it is playing, all three flags are
                        // cleared and SoundPlayerTwo stops; otherwise the parent and second child
                        // are marked playing and the first child stopped.
                        selectedPosition = getAbsoluteAdapterPosition();
                        if (clickedPosition != position && clickedPosition >= 0 && clickedPosition < videos.size()
                                && videos.get(clickedPosition).getChildList() != null && videos.get(clickedPosition).getChildList().size() > 1) {
                            Video lastVideo = videos.get(clickedPosition);
                            Video lastChargeVideo2 = lastVideo.getChildList().get(1);
                            Video lastCharge1Video = lastVideo.getChildList().get(0);
                            if (lastVideo.isPlaying()) {
                                lastVideo.setPlaying(false);
                                lastCharge1Video.setPlaying(false);
                                lastChargeVideo2.setPlaying(false);
                            }
                        }
                        if (secondVideo.isPlaying()) {
                            firstVideo.setPlaying(false);
                            secondVideo.setPlaying(false);
                            video.setPlaying(false);
                            SoundPlayerTwo.getInstance().stopSound();
                            Logger.log("SoundAdapter", "chargeVideo.isPlaying()");
                        } else {
                            video.setPlaying(true);
                            secondVideo.setPlaying(true);
                            firstVideo.setPlaying(false);
                            Logger.log("SoundAdapter", "chargeVideo.isPlaying() false");
                        }
                        // Redrawing the previous row and then this one makes bind apply the new
                        // flags. Example: row 1's second child plays and row 3 is tapped here; row
                        // 1 is cleared, row 3's parent and second child are set, and rows 1 and 3
                        // redraw.
                        notifyItemChanged(clickedPosition);
                        notifyItemChanged(position);
                        clickedPosition = position;
                    }
                });
                secondItemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Mirror of the handler above for the first child. If the first child is
                        // playing, all three flags are cleared and SoundPlayer stops; otherwise
                        // the parent and first child are marked playing.
                        selectedPosition = getAbsoluteAdapterPosition();
                        if (clickedPosition != position && clickedPosition >= 0 && clickedPosition < videos.size()
                                && videos.get(clickedPosition).getChildList() != null && videos.get(clickedPosition).getChildList().size() > 1) {
                            Video lastVideo = videos.get(clickedPosition);
                            Video lastChargeVideo2 = lastVideo.getChildList().get(1);
                            Video lastCharge1Video = lastVideo.getChildList().get(0);
                            if (lastVideo.isPlaying()) {
                                lastVideo.setPlaying(false);
                                lastCharge1Video.setPlaying(false);
                                lastChargeVideo2.setPlaying(false);
                            }
                        }
                        if (firstVideo.isPlaying()) {
                            firstVideo.setPlaying(false);
                            secondVideo.setPlaying(false);
                            video.setPlaying(false);
                            SoundPlayer.getInstance().stopSound();
                        } else {
                            video.setPlaying(true);
                            firstVideo.setPlaying(true);
                            secondVideo.setPlaying(false);
                        }
                        notifyItemChanged(clickedPosition);
                        notifyItemChanged(position);
                        // clickedPosition takes the position captured at bind time, which the next
                        // suit tap uses to find this row.
                        clickedPosition = position;
                    }
                });
                settingView.setOnClickListener(view -> onSettingClick(video, view));
            }


        }
    }

    /**
     * Home cover row used when the adapter mode is 5. It shows only the cover and has no click
     * handling.
     */
    public class SoundHomeViewHolder extends RecyclerView.ViewHolder {
        private final ImageView coverImage;
        private final ConstraintLayout rootLayout;

        SoundHomeViewHolder(View v) {
            super(v);
            this.coverImage = v.findViewById(2131231558);
            this.rootLayout = v.findViewById(2131231098);
        }

        public void bind(final Video video, final int position) {
            if (video == null) return;
            ImageLoader2.loadCover(coverImage, video.getCover());
        }
    }

}
