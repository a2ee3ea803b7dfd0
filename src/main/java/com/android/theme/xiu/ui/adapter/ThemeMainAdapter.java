/*
 * Drives a RecyclerView list in which theme entries and feed ads share one ThemeInfo list.
 * getItemViewType picks a row type from whether an entry carries a TTFeedAd and from that ad's
 * image mode. onCreateViewHolder inflates a layout chosen by row type and layoutStyle and attaches
 * click listeners, and onBindViewHolder passes the entry to the matching holder. Ad holders go
 * through bindAd, which registers views with the ad SDK, sets up the dislike button and, for
 * download ads, a per-holder download listener kept in a weak map. Ad clicks, shows and closes are
 * reported to the analytics tracker.
 */
package com.android.theme.xiu.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.theme.xiu.model.entity.ThemeInfo;
import com.android.theme.xiu.model.enums.EnumAdShowType;
import com.android.theme.xiu.model.enums.EnumAdType;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.beizi.ad.R;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.facebook.drawee.view.SimpleDraweeView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import ads.AdConfigManager;
import analytics.AnalyticsTracker;
import app.util2.ImageLoader2;
import app.util2.ImageLoader2;
import util.Logger;
import app.util2.StringUtils;
import app.util2.ToastUtils;

public class ThemeMainAdapter extends RecyclerView.Adapter {

    /**
     * Row types returned by getItemViewType. Theme entries, and ads whose image mode matches none
     * of the checked values, both use type 0.
     */
    private static final int ITEM_VIEW_TYPE_BLANK = 0;
    //大图
    private static final int ITEM_VIEW_TYPE_LARGE_PIC_AD = 1;
    //竖版大图
    private static final int ITEM_VIEW_TYPE_VERTICAL_IMG = 2;
    //视频
    private static final int ITEM_VIEW_TYPE_VIDEO_AD = 3;

    /**
     * The list is shared with the caller. removeAdItem removes entries from it directly, and
     * setNewData replaces the reference only when it is given a non-empty list.
     */
    private List<ThemeInfo> themes;
    private LayoutInflater inflater;
    private ApplyClickListener applyClickListener;
    private ItemClickListener itemClickListener;
    private Activity activity;
    /**
     * Chooses the layout variant at inflation. Values 2 and 4 select alternative theme layouts,
     * only 2 selects the alternative ad layouts, and any other value uses the defaults.
     */
    private int layoutStyle;
    /**
     * Byte count of the last pause that produced a toast. Every download listener of this adapter
     * shares it, so a repeated pause report at the same count shows nothing.
     */
    private long lastPausedSize = 0;

    /**
     * Read only in bindThemeInfo, so a change affects rows bound after it.
     */
    private boolean hideTitle = false;

    private boolean showApply = false;

    /**
     * Maps each ad holder to the download listener last registered for it. The weak keys let
     * recycled holders be collected, and a listener that is no longer the mapped one ignores its
     * callbacks.
     */
    private Map<AdHolder, TTAppDownloadListener> downloadListeners = new WeakHashMap<>();

    public ThemeMainAdapter(Activity activity, List<ThemeInfo> themes, int layoutStyle) {
        this.activity = activity;
        this.themes = themes;
        this.inflater = LayoutInflater.from(activity);
        this.layoutStyle = layoutStyle;
    }

    public interface ItemClickListener {
        void onItemClick(ThemeMainAdapter adapter, View view, ThemeInfo theme, int position);
    }

    public interface ApplyClickListener {
        void onApply(ThemeMainAdapter adapter, View view, ThemeInfo theme, int position);
    }


    /**
     * Returns null only when the list is null or empty; otherwise an out-of-range position throws
     * from List.get.
     */
    public ThemeInfo getThemeInfo(int position) {
        if (themes != null && !themes.isEmpty()) {
            return themes.get(position);
        } else {
            return null;
        }
    }

    public void setHideTitle(boolean hideTitle) {
        this.hideTitle = hideTitle;
    }

    /**
     * A new listener is created for each bind. Clicks and shows are both logged under the 穿山甲 ad
     * type.
     */
    private TTNativeAd.AdInteractionListener getInteractionListener() {
        return new TTNativeAd.AdInteractionListener() {

            @Override
            public void onAdClicked(View view, TTNativeAd nativeAd) {
                Logger.d("neil", " -> feed click");
                saveAdClickLog(EnumAdType.穿山甲.name());
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd nativeAd) {
                Logger.d("neil", " -> feed onAdCreativeClick");
            }

            @Override
            public void onAdShow(TTNativeAd nativeAd) {
                // ecpmInfo stays null when the ad has no mediation manager or no show ecpm.
                // saveAdShowLog then sends empty strings for ecpm, sdk name and slot id.
                MediationAdEcpmInfo ecpmInfo = null;
                Logger.d("neil", " -> feed onAdShow");
                MediationBaseManager baseManager = nativeAd.getMediationManager();
                if (baseManager != null) {
                    ecpmInfo = baseManager.getShowEcpm();
                    if (ecpmInfo != null) {
                        Logger.d("neil", " -> feed onAdShow -> ecpm : " + ecpmInfo.getEcpm());
                        Logger.d("neil", " -> ADN平台 : " + ecpmInfo.getSdkName());
                    }
                }
                saveAdShowLog(ecpmInfo, EnumAdType.穿山甲.name());
            }
        };
    }

    /**
     * The whole row, the title and the description are registered as click views, and only the row
     * as a creative view. The title and description text are then filled from the ad.
     */
    private void bindAd(AdHolder holder, TTFeedAd ttFeedAd, MediationViewBinder adBinder, int postion) {
        Logger.d("neil", " -> bindTTData : " + holder);
        List<View> clickViewList =
                new ArrayList<>();

        clickViewList.add(holder.itemView);
        clickViewList.add(holder.titleView);
        clickViewList.add(holder.descView);

        List<View> creativeViewList =
                new ArrayList<>();
        creativeViewList.add(holder.itemView);

        // The cast requires every ad layout's root view to be a ViewGroup.
        ttFeedAd.registerViewForInteraction(activity, (ViewGroup) holder.itemView, clickViewList,
                creativeViewList, null, getInteractionListener(), adBinder);

        holder.titleView.setText(ttFeedAd.getTitle());
        holder.descView.setText(ttFeedAd.getDescription());

        // The position passed here is not used for removal, because bindDislike reads the position
        // again when the click happens.
        bindDislike(holder, ttFeedAd, postion);

        // interaction type 4: download ad
        if (ttFeedAd.getInteractionType() == 4) {
            bindDownloadListener(holder, ttFeedAd);
        }
    }

    private void bindDislike(AdHolder holder, TTNativeAd ttFeedAd, int position) {
        // A layout without the dislike container gets no dislike handling.
        if (holder.adContainer == null) {
            return;
        }
        TTAdDislike ttAdDislike = ttFeedAd.getDislikeDialog(activity);
        // The position is read when the click happens, not captured at bind time.
        holder.adContainer.setOnClickListener(v -> onDislikeClick(ttAdDislike, holder.getAdapterPosition(), v));
    }

    private void bindDownloadListener(AdHolder holder, TTNativeAd ad) {
        // The listener holds the holder only weakly, so a pending download callback does not keep
        // a recycled row alive.
        WeakReference<AdHolder> holderRef = new WeakReference<>(holder);
        TTAppDownloadListener downloadListener = new TTAppDownloadListener() {

            // True only while the holder still exists and this listener is still the one stored
            // for it. Rebinding the same holder to another download ad replaces the map entry,
            // which turns every older listener into a no-op.
            boolean isCurrentListener() {
                AdHolder current = holderRef.get();
                return current != null && downloadListeners.get(current) == this;
            }

            @Override
            public void onIdle() {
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
                // Example: pauses reported at 500 bytes and then again at 500 give one toast, and
                // a later pause at 800 gives another. Because the field is shared, a pause from a
                // different ad at the same byte count is also suppressed.
                if (currBytes == lastPausedSize) {
                    return;
                }

                lastPausedSize = currBytes;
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
        };

        ad.setDownloadListener(downloadListener);
        // put replaces any earlier listener for this holder. That replacement is what
        // isCurrentListener checks against.
        downloadListeners.put(holder, downloadListener);
    }

    /**
     * The dialog is shown and the row is removed in the same click, without waiting for a choice
     * in the dialog, and then the close is logged.
     */
    private void onDislikeClick(TTAdDislike dislike, int position, View v) {
        if (dislike != null) {
            dislike.showDislikeDialog();
        }
        // If the holder is no longer bound, the position is -1 (NO_POSITION). themes.get then
        // throws inside removeAdItem, and the exception is swallowed there.
        removeAdItem(position);
        saveAdCloseLog(EnumAdType.穿山甲.name());
    }

    private void onApplyClick(RecyclerView.ViewHolder holder, View view) {
        // The layout position is read at click time, so the callback gets the row's current index
        // after earlier inserts or removals.
        applyClickListener.onApply(this, view, getThemeInfo(holder.getLayoutPosition()), holder.getLayoutPosition());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case ITEM_VIEW_TYPE_BLANK:
                // Style 2 and style 4 each have their own theme layout; every other style shares
                // the default one.
                if (layoutStyle == 2) {
                    holder = new ThemeHolder(inflater.inflate(2131427904, parent, false));
                } else if (layoutStyle == 4) {
                    holder = new ThemeHolder(inflater.inflate(2131427903, parent, false));
                } else {
                    holder = new ThemeHolder(inflater.inflate(2131427902, parent, false));
                }
                break;
            case ITEM_VIEW_TYPE_LARGE_PIC_AD:
                Logger.d("arthur", "onCreateViewHolder : ITEM_VIEW_TYPE_LARGE_PIC_AD");
                if (layoutStyle == 2) {
                    holder = new LargeAdHolder(inflater.inflate(2131427754, parent, false));
                } else {
                    holder = new LargeAdHolder(inflater.inflate(2131427753, parent, false));
                }

                break;
            case ITEM_VIEW_TYPE_VERTICAL_IMG:
                Logger.d("arthur", "onCreateViewHolder : ITEM_VIEW_TYPE_VERTICAL_IMG");
                if (layoutStyle == 2) {
                    holder = new VerticalAdHolder(inflater.inflate(2131427771, parent, false));
                } else {
                    holder = new VerticalAdHolder(inflater.inflate(2131427770, parent, false));
                }

                break;
            case ITEM_VIEW_TYPE_VIDEO_AD:
                Logger.d("arthur", "onCreateViewHolder : ITEM_VIEW_TYPE_VIDEO_AD");
                if (layoutStyle == 2) {
                    holder = new VideoAdHolder(inflater.inflate(2131427763, parent, false));
                } else {
                    holder = new VideoAdHolder(inflater.inflate(2131427762, parent, false));
                }
                break;
            // getItemViewType returns only values 0 to 3, because the inherited method returns 0,
            // so this branch is a fallback that builds a theme row.
            default:
                if (layoutStyle == 2) {
                    holder = new ThemeHolder(inflater.inflate(2131427904, parent, false));
                } else {
                    holder = new ThemeHolder(inflater.inflate(2131427902, parent, false));
                }
                break;
        }
        // Listeners are attached only when the holder is created, so a listener set later reaches
        // only holders created after that. Theme rows replace this listener with their own in
        // bindThemeInfo.
        if (itemClickListener != null) {
            RecyclerView.ViewHolder finalHolder = holder;
            holder.itemView.setOnClickListener(view -> itemClickListener.onItemClick(ThemeMainAdapter.this, view, getThemeInfo(finalHolder.getLayoutPosition()), finalHolder.getLayoutPosition()));
        }
        // only theme items have an apply button
        if (applyClickListener != null && holder instanceof ThemeHolder) {
            RecyclerView.ViewHolder finalHolder = holder;
            ((ThemeHolder) holder).mTvApply.setOnClickListener(view -> onApplyClick(finalHolder, view));
        }
        return holder;
    }


    //数据填充
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int postion) {
        // The dispatch follows the holder's type. A null entry gets type 0 and goes to
        // bindThemeInfo, which ignores null.
        switch (holder.getItemViewType()) {
            case ITEM_VIEW_TYPE_BLANK:
                ((ThemeHolder) holder).bindThemeInfo(themes.get(postion), postion);
                break;
            case ITEM_VIEW_TYPE_LARGE_PIC_AD:
                ((LargeAdHolder) holder).bindLargeAd(themes.get(postion), postion);
                break;
            case ITEM_VIEW_TYPE_VERTICAL_IMG:
                ((VerticalAdHolder) holder).bindVerticalAd(themes.get(postion), postion);
                break;
            case ITEM_VIEW_TYPE_VIDEO_AD:
                ((VideoAdHolder) holder).bindVideoAd(themes.get(postion), postion);
                break;
            default:

                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so none of the other callbacks run.
        return themes != null ? themes.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: an ad with image mode 15 gets type 3 (video), mode 16 gets type 2, and mode 7
        // falls back to type 0 and is bound as a theme row. A null entry gets the inherited value,
        // 0.
        if (themes != null) {
            ThemeInfo theme = themes.get(position);
            if (theme != null && theme.getTtFeedAd() == null) {
                return ITEM_VIEW_TYPE_BLANK;
            } else if (theme != null && theme.getTtFeedAd() != null) {
                if (theme.getTtFeedAd().getImageMode() == 3) {
                    return ITEM_VIEW_TYPE_LARGE_PIC_AD;
                } else if (theme.getTtFeedAd().getImageMode() == 16) {
                    return ITEM_VIEW_TYPE_VERTICAL_IMG;
                } else if (theme.getTtFeedAd().getImageMode() == 5
                        || theme.getTtFeedAd().getImageMode() == 15
                        || theme.getTtFeedAd().getImageMode() == 166) {
                    return ITEM_VIEW_TYPE_VIDEO_AD;
                } else {
                    return ITEM_VIEW_TYPE_BLANK;
                }
            } else {
                return super.getItemViewType(position);
            }
        }
        return super.getItemViewType(position);
    }

    public ItemClickListener getItemClickListener() {
        return itemClickListener;
    }


    /**
     * Removes a row and notifies its removal. Any exception, such as a position out of range,
     * is printed and swallowed.
     */
    public void removeAdItem(int pos) {
        try {
            // Example: with rows [theme, ad, theme], removeAdItem(1) removes the ad.
            // removeAdItem(2) finds no ad at 2 and removes the row at 1 instead. At position 0
            // without an ad, nothing is removed.
            if (themes == null || themes.isEmpty()) {
                return;
            }
            if (themes.get(pos).getTtFeedAd() != null) {
                themes.remove(pos);
                notifyItemRemoved(pos);
            } else if (pos > 0) {
                themes.remove(pos - 1);
                notifyItemRemoved(pos - 1);
            }
        } catch (
                Throwable e) {
            e.printStackTrace();
        }
    }

    public void setNewData(List<ThemeInfo> data) {
        // Null or empty input is ignored, and the old list stays displayed.
        if (data != null && !data.isEmpty()) {
            this.themes = data;
            notifyDataSetChanged();
        }
    }

    public void setNewData(List<ThemeInfo> data, int positionStart, int itemCount) {
        if (data != null && !data.isEmpty()) {
            this.themes = data;
            // With positionStart above 0, only itemCount rows are announced as inserted at that
            // index, so data must already contain them there. With 0 or less, the whole list is
            // refreshed.
            if (positionStart > 0) {
                notifyItemRangeInserted(positionStart, itemCount);
            } else {
                notifyDataSetChanged();
            }
        }
    }

    public void setApplyClickListener(ApplyClickListener applyClickListener) {
        this.applyClickListener = applyClickListener;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setShowApply(boolean showApply) {
        this.showApply = showApply;
    }

    /**
     * View fields are injected by the generated ViewBinding when ButterKnife.bind runs in the
     * constructor.
     */
    public class ThemeHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_apply)
        TextView mTvApply;

        @BindView(2131231713)
        SimpleDraweeView mIvThemeCover;

        @BindView(R.id.iv_dynamic)
        ImageView mIvDynamic;

        public View rootView;

        public ThemeHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, itemView);
        }

        private void onCoverClick(ThemeInfo theme, int position, View v) {
            // Uses the entry and position captured at bind time, not the position at click time.
            getItemClickListener().onItemClick(ThemeMainAdapter.this, v, theme, position);
        }

        /**
         * A null entry leaves the views as they were last bound. Any exception from the views or
         * the loaders is printed, and the rest of the bind is skipped.
         */
        public void bindThemeInfo(ThemeInfo themeInfo, int position) {
            if (themeInfo != null) {
                try {
                    if (showApply) {
                        mTvApply.setVisibility(View.VISIBLE);
                    } else {
                        mTvApply.setVisibility(View.GONE);
                    }
                    mTvTitle.setText(themeInfo.getName());
                    if (hideTitle) {
                        mTvTitle.setVisibility(View.GONE);
                    } else {
                        mTvTitle.setVisibility(View.VISIBLE);
                    }

                    // The live cover is preferred; the static cover is loaded only when the live
                    // URL is empty.
                    if (StringUtils.isNotEmpty(themeInfo.getLiveCoverUrl())) {
                        ImageLoader2.loadLiveCover(mIvThemeCover, themeInfo.getLiveCoverUrl());
                    } else {
                        ImageLoader2.loadCover(mIvThemeCover, themeInfo.getCoverUrl());
                    }

                    // The dynamic marker is shown only for entries of type 1.
                    mIvDynamic.setVisibility(themeInfo.getType() == 1 ? View.VISIBLE : View.GONE);

                    // Replaces the listener set in onCreateViewHolder whenever an item listener
                    // exists.
                    if (getItemClickListener() != null) {
                        itemView.setOnClickListener(v -> onCoverClick(themeInfo, position, v));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }

    }

    /**
     * Row for large-picture ads. The ids given to the MediationViewBinder match the views found
     * here, so mediated networks render into the same views.
     */
    private class LargeAdHolder extends AdHolder {
        private ImageView mainImage;

        public LargeAdHolder(View convertView) {
            super(convertView);
            titleView = convertView.findViewById(R.id.iv_theme_name);
            descView = convertView.findViewById(R.id.iv_theme_amount);
            mainImage = convertView.findViewById(2131231585);
            adContainer = convertView.findViewById(R.id.rl_ad_dislike);
            adBinder = new MediationViewBinder.
                    Builder(2131427753)
                    .titleId(R.id.iv_theme_name)
                    .descriptionTextId(R.id.iv_theme_amount)
                    .mainImageId(2131231585)
                    .build();
        }


        /**
         * Returns early for a null entry or an entry without an ad. Only the first image in the
         * ad's image list is loaded into mainImage.
         */
        public void bindLargeAd(ThemeInfo card, int position) {
            try {
                Logger.d("neil", " -> LargeAdViewHolder");
                if (card == null) {
                    return;
                }
                if (card.getTtFeedAd() == null) {
                    return;
                }
                bindAd(this, card.getTtFeedAd(), adBinder, position);
                List<TTImage> image_list = card.getTtFeedAd().getImageList();
                if (image_list != null && image_list.size() > 0) {
                    TTImage image = image_list.get(0);
                    if (image != null) {
                        ImageLoader2.loadImage(mainImage, image.getImageUrl());
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Row for vertical-image ads, built in the same way as the large-picture row but with its own
     * layout.
     */
    private class VerticalAdHolder extends AdHolder {
        private ImageView mainImage;

        public VerticalAdHolder(View convertView) {
            super(convertView);
            titleView = convertView.findViewById(R.id.iv_theme_name);
            descView = convertView.findViewById(R.id.iv_theme_amount);
            mainImage = convertView.findViewById(2131231585);
            adContainer = convertView.findViewById(R.id.rl_ad_dislike);
            adBinder = new MediationViewBinder.
                    Builder(2131427770)
                    .titleId(R.id.iv_theme_name)
                    .descriptionTextId(R.id.iv_theme_amount)
                    .mainImageId(2131231585)
                    .build();
        }


        public void bindVerticalAd(ThemeInfo card, int position) {
            try {
                Logger.d("neil", " -> VerticalAdViewHolder");
                if (card == null) {
                    return;
                }
                if (card.getTtFeedAd() == null) {
                    return;
                }
                // Makes the dislike container visible each time before the ad is bound.
                adContainer.setVisibility(View.VISIBLE);
                bindAd(this, card.getTtFeedAd(), adBinder, position);
                List<TTImage> image_list = card.getTtFeedAd().getImageList();
                if (image_list != null && image_list.size() > 0) {
                    TTImage image = image_list.get(0);
                    if (image != null) {
                        ImageLoader2.loadImage(mainImage, image.getImageUrl());
                    }
                }

            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Row for video ads. The ad supplies its own view, which is placed into mediaContainer instead
     * of an image.
     */
    private class VideoAdHolder extends AdHolder {

        FrameLayout mediaContainer;

        public VideoAdHolder(View convertView) {
            super(convertView);
            titleView = convertView.findViewById(R.id.iv_theme_name);
            descView = convertView.findViewById(R.id.iv_theme_amount);
            adContainer = convertView.findViewById(R.id.rl_ad_dislike);
            mediaContainer = ((FrameLayout) convertView.findViewById(R.id.media_container));
            adBinder = new MediationViewBinder.
                    Builder(2131427762)
                    .titleId(R.id.iv_theme_name)
                    .descriptionTextId(R.id.iv_theme_amount)
                    .mediaViewIdId(R.id.media_container)
                    .build();
        }

        public void bindVideoAd(ThemeInfo card, int position) {
            try {
                Logger.d("neil", " -> VideoAdViewHolder");
                if (card.getTtFeedAd() == null) {
                    return;
                }
                adContainer.setVisibility(View.VISIBLE);
                bindAd(this, card.getTtFeedAd(), adBinder, position);
                // getAdView is read after bindAd has registered the row, so the ad view is
                // attached to a registered row.
                View adView = card.getTtFeedAd().getAdView();
                if (adView != null) {
                    // If the ad view sits in another container, it is moved here. Unless the
                    // container already holds it, the container's old content is replaced.
                    if (adView.getParent() != mediaContainer) {
                        if (adView.getParent() instanceof ViewGroup) {
                            ((ViewGroup) adView.getParent()).removeView(adView);
                        }
                        Logger.d("neil", " -> removeAllViews");
                        mediaContainer.removeAllViews();
                        mediaContainer.addView(adView);
                    }
                    Logger.d("neil", " -> addView");
                }
            } catch (Exception e) {
                Logger.d("neil", " VideoAdViewHolder -> ex : " + e.getMessage());
                e.printStackTrace();
            }
        }

    }

    /**
     * Fields shared by the ad rows. Subclass constructors fill them in, and bindAd and bindDislike
     * read them.
     */
    private static class AdHolder extends RecyclerView.ViewHolder {
        protected TextView titleView;
        protected TextView descView;
        protected LinearLayout adContainer;
        /**
         * Stays null until a subclass constructor builds it; bindAd passes it to the SDK's
         * registration.
         */
        protected MediationViewBinder adBinder = null;

        public AdHolder(View itemView) {
            super(itemView);
        }
    }

    private void saveAdClickLog(String name) {
        // Reports an ad click. name must be the name of an EnumAdType constant, because valueOf
        // throws for anything else.
        AnalyticsTracker.getInstance().
                track(new UserActionLogSaveReq("adv_click")
                        .buildProperties("adv_space_type", EnumAdShowType.视频图片列表信息流.getValue())
                        .buildProperties("adv_plat_type", EnumAdType.valueOf(name).getValue())
                        .buildProperties("gromore", AdConfigManager.getInstance().isUnionAdEnabled(EnumAdShowType.视频图片列表信息流.getValue()))
                        .buildProperties("adv_type", 4));
    }


    //穿山甲广告关闭时上报
    private void saveAdCloseLog(String name) {
        // Sends the same properties as the click log under the "adv_close" event. It is called
        // right after a dislike click removes the row.
        AnalyticsTracker.getInstance().
                track(new UserActionLogSaveReq("adv_close")
                        .buildProperties("adv_space_type", EnumAdShowType.视频图片列表信息流.getValue())
                        .buildProperties("adv_plat_type", EnumAdType.valueOf(name).getValue())
                        .buildProperties("gromore", AdConfigManager.getInstance().isUnionAdEnabled(EnumAdShowType.视频图片列表信息流.getValue()))
                        .buildProperties("adv_type", 4));
    }

    //穿山甲广告展示时上报
    private void saveAdShowLog(MediationAdEcpmInfo ecpmInfo, String name) {
        // Like the other ad logs, but it also sends ecpm, sdk name and slot id, with empty strings
        // when no ecpm info was available.
        AnalyticsTracker.getInstance().
                track(new UserActionLogSaveReq("adv_show")
                        .buildProperties("adv_space_type", EnumAdShowType.视频图片列表信息流.getValue())
                        .buildProperties("ecpm", ecpmInfo == null ? "" : ecpmInfo.getEcpm())
                        .buildProperties("sdk_name", ecpmInfo == null ? "" : ecpmInfo.getSdkName())
                        .buildProperties("slot_id", ecpmInfo == null ? "" : ecpmInfo.getSlotId())
                        .buildProperties("adv_plat_type", EnumAdType.valueOf(name).getValue())
                        .buildProperties("gromore", AdConfigManager.getInstance().isUnionAdEnabled(EnumAdShowType.视频图片列表信息流.getValue()))
                        .buildProperties("adv_type", 4));
    }
}
