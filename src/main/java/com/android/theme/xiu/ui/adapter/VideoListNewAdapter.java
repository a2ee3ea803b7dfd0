/*
 * Supplies a RecyclerView with one row per Video from a list it shares with the caller, choosing
 * for each row either a content layout or a feed-ad layout. getItemViewType picks the layout from
 * which ad object the Video carries (TTFeedAd, NativeUnifiedADData or KsNativeAd), or for content
 * rows from the rank id and the listType given to the constructor. onCreateViewHolder inflates the
 * matching holder, and onBindViewHolder calls that holder's bind method with videos.get(position).
 * Ad holders register their views with the ad SDK through bindTTData, bindKsData or bindAdToView,
 * and report show, click and close events through the three save*Log methods. Content holders load
 * covers with Glide or ImageLoader2 and pass taps to the VideoClickListener, while inEditMode and
 * selectionListener drive the checkboxes.
 */
package com.android.theme.xiu.ui.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Typeface;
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
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ads.AdConfigManager;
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
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import analytics.AnalyticsTracker;
import app.util2.DateUtil;
import app.util2.ImageLoader2;
import app.util2.ImageLoader2;
import util.Logger;
import app.util2.StoragePaths;
import app.util2.StringUtils;
import app.util2.ToastUtils;
import app.util2.VideoUtils;

public class VideoListNewAdapter extends RecyclerView.Adapter {


    /**
     * View-type ids. RecyclerView pools holders by these values, so each must stay distinct.
     * getItemViewType compares listType against the literals 6, 10, 11, 15, 17 and 18, which equal
     * the constants they return, so renumbering a tab constant without changing those literals
     * breaks the mapping.
     */
    private static final int ITEM_VIEW_TYPE_VIDEO = 0;

    private static final int ITEM_VIEW_TYPE_VIDEO_GROUP_GDT = 9;

    private static final int ITEM_VIEW_TYPE_VIDEO_SMALL_GDT = 7;

    private static final int ITEM_VIEW_TYPE_VIDEO_LARGE_GDT = 8;

    private static final int ITEM_VIEW_TYPE_VIDEO_LARGE_KS = 4;

    private static final int ITEM_VIEW_TYPE_VIDEO_VERTICAL = 5;

    private static final int ITEM_VIEW_TYPE_TAB_WATERFALL = 6;
    private static final int ITEM_VIEW_TYPE_TAB_RANK = 13;
    private static final int ITEM_VIEW_TYPE_TAB_WALLPAPER = 11;
    private static final int ITEM_VIEW_TYPE_TAB_LOCAL = 10;

    private static final int ITEM_VIEW_TYPE_VIDEO_SMALL_TT = 2;

    private static final int ITEM_VIEW_TYPE_VIDEO_LARGE_TT = 3;

    private static final int ITEM_VIEW_TYPE_VIDEO_GROUP_TT = 1;

    /**
     * Used for TTFeedAd image modes 15, 5 and 166. It inflates item_ad_double, whose container
     * receives the view the SDK renders itself, instead of views filled in by this adapter.
     */
    private static final int ITEM_VIEW_TYPE_AD = 12;
    private static final int ITEM_VIEW_TYPE_TAB_FUNNY = 15;
    private static final int ITEM_VIEW_TYPE_TAB_HOT_SEARCH = 17;
    private static final int ITEM_VIEW_TYPE_TAB_SEARCH = 18;

    private LayoutInflater inflater;
    private Activity activity;
    private VideoClickListener clickListener;
    private VideoActionListener actionListener;
    private HistoryVideoFragment.VideoCallback selectionListener;
    /**
     * Set only by the (Activity, int) constructor. With the list constructor it stays 0, which
     * matches none of the tab literals, so content rows there become ITEM_VIEW_TYPE_VIDEO unless
     * they carry a rank id.
     */
    private int listType;
    /**
     * The adapter holds the caller's list itself, not a copy, so addItems and removeAdItem change
     * the caller's list, and the caller's own edits show up here once a notify call runs.
     */
    private List<Video> videos;
    /**
     * Read at bind time by VideoViewHolder and LocalVideoViewHolder to show or hide the selection
     * checkbox.
     */
    private boolean inEditMode;
    /**
     * Byte count of the last pause toast. One field serves every TT download listener of this
     * adapter, so a repeated pause callback at the same count shows no second toast.
     */
    private long pausedBytes = 0;
    /**
     * Read only while a VideoViewHolder binds, so a change through setShowMask reaches rows bound
     * after it and leaves rows already on screen unchanged.
     */
    boolean showMask = true;


    /**
     * Latest TT download listener for each ad holder. A recycled holder gets a new listener on
     * rebind, so the old listener finds its entry replaced and ignores its callbacks. Weak keys
     * let holders the RecyclerView drops be collected.
     */
    private Map<BaseAdViewHolder, TTAppDownloadListener> downloadListeners = new WeakHashMap<>();


    /**
     * Compared in bindVideoItem with the draft-tab code to decide whether the title shows a
     * timestamp. It stays 0 unless assigned elsewhere.
     */
    private int tabType;


    /**
     * Keeps the given list reference as the backing data. listType stays 0.
     */
    public VideoListNewAdapter(Activity activity, List<Video> videos) {
        this.activity = activity;
        this.videos = videos;
        inflater = LayoutInflater.from(activity);
    }

    /**
     * Inserts the rows at position, which must be within 0..size or addAll throws. A null backing
     * list is created first. Null or empty input changes nothing and sends no notify. Example:
     * with 10 rows, adding 4 at position 10 fills rows 10..13 and calls
     * notifyItemRangeInserted(10, 4).
     */
    public void addItems(int position, List<Video> videos) {
        if (this.videos == null) {
            this.videos = new ArrayList<>();
        }
        if (videos != null && videos.size() > 0) {
            this.videos.addAll(position, videos);
            notifyItemRangeInserted(position, videos.size());
        }
    }

    /**
     * Fixes the tab style through listType. videos stays null, so getItemCount returns 0 until
     * addItems or setNewData supplies rows.
     */
    public VideoListNewAdapter(Activity activity, int type) {
        this.activity = activity;
        this.listType = type;
        inflater = LayoutInflater.from(activity);
    }

    /**
     * Maps each view type to a layout and a holder class. Some holder classes serve more than one
     * layout (SmallAdViewHolder for TT and GDT, LargeAdViewHolder for TT, KS and GDT), so those
     * layouts must share the view ids the holder looks up. Unknown types fall back to the plain
     * video row.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        switch (viewType) {
            case ITEM_VIEW_TYPE_VIDEO:
                viewHolder = new VideoViewHolder(inflater.inflate(R.layout.item_vertical_list, parent, false));
                break;
            case ITEM_VIEW_TYPE_VIDEO_GROUP_TT:
                viewHolder = new GroupAdViewHolder(inflater.inflate(R.layout.item_ad_multi_tt, parent, false));
                break;
            case ITEM_VIEW_TYPE_VIDEO_SMALL_TT:
                viewHolder = new SmallAdViewHolder(inflater.inflate(R.layout.item_ad_single_small_tt, parent, false));
                break;
            case ITEM_VIEW_TYPE_VIDEO_LARGE_TT:
                viewHolder = new LargeAdViewHolder(inflater.inflate(R.layout.item_ad_single_large_tt, parent, false));
                break;
            case ITEM_VIEW_TYPE_VIDEO_LARGE_KS:
                viewHolder = new LargeAdViewHolder(inflater.inflate(R.layout.item_ad_single_large_ks, parent, false));
                break;
            case ITEM_VIEW_TYPE_VIDEO_GROUP_GDT:
                viewHolder = new GroupAdViewHolder(inflater.inflate(R.layout.item_ad_multi_gdt, parent, false));
                break;
            case ITEM_VIEW_TYPE_VIDEO_SMALL_GDT:
                viewHolder = new SmallAdViewHolder(inflater.inflate(R.layout.item_ad_single_small_gdt, parent, false));
                break;
            case ITEM_VIEW_TYPE_VIDEO_LARGE_GDT:
                viewHolder = new LargeAdViewHolder(inflater.inflate(R.layout.item_ad_single_large_gdt, parent, false));
                break;
            case ITEM_VIEW_TYPE_VIDEO_VERTICAL:
                viewHolder = new VerticalAdViewHolder(inflater.inflate(R.layout.item_ad_single_vertical_tt, parent, false));
                break;
            case ITEM_VIEW_TYPE_TAB_WATERFALL:
                viewHolder = new WaterFallVideoHolder(inflater.inflate(R.layout.item_offset_waterfall_video, parent, false));
                break;
            case ITEM_VIEW_TYPE_TAB_FUNNY:
                viewHolder = new FunnyViewHolder(inflater.inflate(R.layout.item_funny, parent, false));
                break;
            case ITEM_VIEW_TYPE_TAB_RANK:
                viewHolder = new RankViewHolder(inflater.inflate(R.layout.item_rank, parent, false));
                break;
            case ITEM_VIEW_TYPE_TAB_LOCAL:
                viewHolder = new LocalVideoViewHolder(inflater.inflate(R.layout.item_local_video, parent, false));
                break;
            case ITEM_VIEW_TYPE_TAB_HOT_SEARCH:
                viewHolder = new HotSearchViewHolder(inflater.inflate(R.layout.item_hot_search, parent, false));
                break;
            case ITEM_VIEW_TYPE_TAB_WALLPAPER:
                viewHolder = new WallpaperViewHolder(inflater.inflate(R.layout.item_wallpaper, parent, false));
                break;
            case ITEM_VIEW_TYPE_TAB_SEARCH:
                viewHolder = new SearchResultVideoHolder(inflater.inflate(R.layout.item_search_result, parent, false));
                break;
            case ITEM_VIEW_TYPE_AD:
                viewHolder = new VideoAdViewHolder(inflater.inflate(R.layout.item_ad_double, parent, false));
                break;
            default:
                viewHolder = new VideoViewHolder(inflater.inflate(R.layout.item_vertical_list, parent, false));
                break;
        }

        // The row click is wired only if a listener is set before the holder is created. The
        // lambda reads getLayoutPosition when tapped, so it follows rows that have moved since
        // creation. Holders that set their own itemView listener during bind replace this one.
        if (clickListener != null) {
            viewHolder.itemView.setOnClickListener(v -> clickListener.onItemClick(VideoListNewAdapter.this, v, getVideo(viewHolder.getLayoutPosition()), viewHolder.getLayoutPosition()));
        }

        return viewHolder;
    }

    /**
     * A null list counts as zero rows, so an adapter built without data shows an empty list.
     */
    @Override
    public int getItemCount() {
        if (videos != null) {
            return videos.size();
        } else {
            return 0;
        }
    }

    /**
     * Content rows, meaning those with no ad object, are checked first. A rank id above 0 wins
     * over listType, so with listType 6 and rankId 3 the row is ITEM_VIEW_TYPE_TAB_RANK. Ad rows
     * check TT before GDT before KS, so a Video carrying two ad objects is laid out for the first
     * one found.
     */
    @Override
    public int getItemViewType(int position) {
        if (videos == null) {
            // The base adapter returns 0 here, which is ITEM_VIEW_TYPE_VIDEO.
            return super.getItemViewType(position);
        }

        // A null element fails every item != null test and ends as ITEM_VIEW_TYPE_VIDEO.
        // bindVideoItem then receives null and leaves the row untouched.
        Video item = videos.get(position);
        if (item != null && item.getTtFeedAd() == null && item.getGdtFeedAd() == null && item.getKsFeedAd() == null) {
            if (item.getRankId() > 0) {
                return ITEM_VIEW_TYPE_TAB_RANK;
            }
            if (listType == 18) {
                return ITEM_VIEW_TYPE_TAB_SEARCH;
            }
            if (listType == 17) {
                return ITEM_VIEW_TYPE_TAB_HOT_SEARCH;
            }
            if (listType == 15) {
                return ITEM_VIEW_TYPE_TAB_FUNNY;
            }
            if (listType == 6) {
                return ITEM_VIEW_TYPE_TAB_WATERFALL;
            }
            if (listType == 10) {
                return ITEM_VIEW_TYPE_TAB_LOCAL;
            }
            if (listType == 11) {
                return ITEM_VIEW_TYPE_TAB_WALLPAPER;
            }
            return ITEM_VIEW_TYPE_VIDEO;
        }
        // 穿山甲广告按图片模式选择样式
        if (item != null && item.getTtFeedAd() != null) {
            // Each image mode listed maps to one layout. Any other mode falls back to the plain
            // video row, so the ad Video is then bound as content by VideoViewHolder.
            if (item.getTtFeedAd().getImageMode() == 2) {
                return ITEM_VIEW_TYPE_VIDEO_SMALL_TT;
            } else if (item.getTtFeedAd().getImageMode() == 3) {
                return ITEM_VIEW_TYPE_VIDEO_LARGE_TT;
            } else if (item.getTtFeedAd().getImageMode() == 4) {
                return ITEM_VIEW_TYPE_VIDEO_GROUP_TT;
            } else if (item.getTtFeedAd().getImageMode() == 16) {
                return ITEM_VIEW_TYPE_VIDEO_VERTICAL;
            } else if (item.getTtFeedAd().getImageMode() == 15 ||
                    item.getTtFeedAd().getImageMode() == 5 ||
                    item.getTtFeedAd().getImageMode() == 166) {
                return ITEM_VIEW_TYPE_AD;
            } else {
                return ITEM_VIEW_TYPE_VIDEO;
            }
        }

        // 广点通广告按素材类型选择样式
        if (item != null && item.getGdtFeedAd() != null) {
            // Pattern types 4, 1 and 3 choose the small, large and group GDT layouts. Other
            // pattern types fall back to the plain video row.
            if (item.getGdtFeedAd().getAdPatternType() == 4) {
                return ITEM_VIEW_TYPE_VIDEO_SMALL_GDT;
            } else if (item.getGdtFeedAd().getAdPatternType() == 1) {
                return ITEM_VIEW_TYPE_VIDEO_LARGE_GDT;
            } else if (item.getGdtFeedAd().getAdPatternType() == 3) {
                return ITEM_VIEW_TYPE_VIDEO_GROUP_GDT;
            } else {
                return ITEM_VIEW_TYPE_VIDEO;
            }
        }

        // Every KS ad uses the large layout, whatever its image list holds.
        if (item != null && item.getKsFeedAd() != null) {
            return ITEM_VIEW_TYPE_VIDEO_LARGE_KS;
        }

        return ITEM_VIEW_TYPE_VIDEO;
    }

    /**
     * Switches on the type the holder was created with, not on a fresh getItemViewType call. Each
     * cast must therefore match the class that onCreateViewHolder builds for that type. Types with
     * no case are left unbound.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case ITEM_VIEW_TYPE_VIDEO:
                ((VideoViewHolder) holder).bindVideoItem(videos.get(position), position);
                break;
            // TT and GDT group ads share GroupAdViewHolder, which branches on the ad object inside
            // bindGroupAd.
            case ITEM_VIEW_TYPE_VIDEO_GROUP_TT:
            case ITEM_VIEW_TYPE_VIDEO_GROUP_GDT:
                ((GroupAdViewHolder) holder).bindGroupAd(videos.get(position), position);
                break;
            case ITEM_VIEW_TYPE_VIDEO_SMALL_TT:
            case ITEM_VIEW_TYPE_VIDEO_SMALL_GDT:
                ((SmallAdViewHolder) holder).bindSmallAd(videos.get(position), position);
                break;
            // Three ad networks share LargeAdViewHolder. bindLargeAd checks TT, then GDT, then KS,
            // the same order getItemViewType uses.
            case ITEM_VIEW_TYPE_VIDEO_LARGE_TT:
            case ITEM_VIEW_TYPE_VIDEO_LARGE_KS:
            case ITEM_VIEW_TYPE_VIDEO_LARGE_GDT:
                ((LargeAdViewHolder) holder).bindLargeAd(videos.get(position), position);
                break;
            case ITEM_VIEW_TYPE_VIDEO_VERTICAL:
                ((VerticalAdViewHolder) holder).bindVerticalAd(videos.get(position), position);
                break;
            case ITEM_VIEW_TYPE_TAB_RANK:
                ((RankViewHolder) holder).bindRankItem(videos.get(position), position);
                break;
            case ITEM_VIEW_TYPE_TAB_WALLPAPER:
                ((WallpaperViewHolder) holder).bindWallpaperItem(videos.get(position), position);
                break;
            case ITEM_VIEW_TYPE_TAB_LOCAL:
                ((LocalVideoViewHolder) holder).bindLocalItem(videos.get(position), position);
                break;
            case ITEM_VIEW_TYPE_AD:
                ((VideoAdViewHolder) holder).bindAd(videos.get(position), position);
                break;
            case ITEM_VIEW_TYPE_TAB_WATERFALL:
                ((WaterFallVideoHolder) holder).bindWaterfallItem(videos.get(position), position);
                break;
            case ITEM_VIEW_TYPE_TAB_FUNNY:
                ((FunnyViewHolder) holder).bindFunnyItem(videos.get(position), position);
                break;
            case ITEM_VIEW_TYPE_TAB_HOT_SEARCH:
                ((HotSearchViewHolder) holder).bindHotSearchItem(videos.get(position), position);
                break;
            case ITEM_VIEW_TYPE_TAB_SEARCH:
                ((SearchResultVideoHolder) holder).bindSearchItem(videos.get(position), position);
                break;
            default:
                break;

        }
    }

    /**
     * 移除广告条目
     *
     * @param position 条目位置
     */
    public void removeAdItem(int position) {
        // The ad close handlers call this with the position captured when they were bound. If that
        // row is itself an advertisement it is removed. Otherwise the scan starts one row earlier
        // and removes the first isAdVideo row found at or after it. Example: position 5 is not an
        // ad and row 4 is an ad video, so row 4 goes. A non-ad row at position 0 removes nothing.
        try {

            if (videos == null || videos.isEmpty()) {
                return;
            }
            if (videos.get(position).isAdvertis()) {
                videos.remove(position);
                notifyItemRemoved(position);
            } else if (position > 0) {
                for (int index = position - 1; index < videos.size(); index++) {
                    if (videos.get(index).isAdVideo()) {
                        videos.remove(index);
                        notifyItemRemoved(index);
                        break;
                    }
                }
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    public VideoClickListener getClickListener() {
        return clickListener;
    }

    /**
     * Null or empty input is ignored, so this method cannot clear the list. Otherwise the adapter
     * takes the caller's list itself and redraws every row.
     */
    public void setNewData(List<Video> videos) {
        if (videos != null && !videos.isEmpty()) {
            this.videos = videos;
            notifyDataSetChanged();
        }
    }

    /**
     * Stamps the index onto the Video before returning it, so the receiver can read the row from
     * the Video. Returns null only when the list is null or empty. An out-of-range index on a
     * non-empty list throws.
     */
    public Video getVideo(int position) {
        if (videos != null && !videos.isEmpty()) {
            Video video = videos.get(position);
            video.setPosition(position);
            return video;
        } else {
            return null;
        }
    }

    public void setActionListener(VideoActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setClickListener(VideoClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Receives the adapter, the tapped view, the row's Video and a position. The position is the
     * layout position for clicks set in onCreateViewHolder and the bind-time position for clicks
     * set by the holders.
     */
    public interface VideoClickListener {

        void onItemClick(VideoListNewAdapter adapter, View view, Video video, int position);
    }

    public interface VideoActionListener {
    }

    /**
     * Takes effect only for rows bound later, since no notify call follows.
     */
    public void setShowMask(boolean showMask) {
        this.showMask = showMask;
    }

    /**
     * A startIndex above 0 is treated as an append of count rows, so newVideos must keep the old
     * rows unchanged at 0..startIndex-1. Example: 20 rows become 30 with startIndex 20 and count
     * 10, giving notifyItemRangeInserted(20, 10). startIndex 0 redraws everything. Null or empty
     * input changes nothing.
     */
    public void setNewData(List<Video> newVideos, int startIndex, int count) {
        if (newVideos != null && !newVideos.isEmpty()) {
            this.videos = newVideos;
            if (startIndex > 0) {
                notifyItemRangeInserted(startIndex, count);
            } else {
                notifyDataSetChanged();
            }
        }
    }

    //////////////////////////////////////////////////
    // 广告 ViewHolder
    private class SmallAdViewHolder extends BaseAdViewHolder {

        /**
         * Filled only on the GDT path, which loads the ad's main image here instead of into
         * coverView.
         */
        private ImageView iconView;


        /**
         * The view binder names the TT small layout even when this holder was inflated from the
         * GDT small layout. Only the TT path passes the binder on, through bindTTData.
         */
        public SmallAdViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_listitem_ad_title);
            descView = itemView.findViewById(R.id.tv_listitem_ad_desc);
            coverView = itemView.findViewById(R.id.iv_listitem_icon);
            iconView = itemView.findViewById(R.id.iv_listitem_ad_icon);
            clickArea = itemView.findViewById(R.id.btn_listitem_ad_action);

            viewBinder = new MediationViewBinder.Builder(R.layout.item_ad_single_small_tt)
                    .titleId(R.id.tv_listitem_ad_title)
                    .descriptionTextId(R.id.tv_listitem_ad_desc)
                    .mainImageId(R.id.iv_listitem_icon)
                    .iconImageId(R.id.iv_listitem_ad_icon)
                    .build();
        }

        /**
         * The GDT close button only removes the row. Unlike the TT dislike path, it sends no close
         * log.
         */
        private void onCloseClick(int position, View view) {
            removeAdItem(position);
        }

        /**
         * The TT path registers views and texts through bindTTData, then loads the first image of
         * the ad's image list into coverView. The GDT path fills title, description and image by
         * hand and binds the ad to its NativeAdContainer. A Video carrying neither ad leaves the
         * recycled views as they were.
         */
        public void bindSmallAd(Video video, int position) {
            Logger.d("adfeed", " -> SmallAdViewHolder");

            if (video.getTtFeedAd() != null) {
                bindTTData(this, video.getTtFeedAd(), viewBinder, position);

                List<TTImage> imageList = video.getTtFeedAd().getImageList();
                if (imageList != null && !imageList.isEmpty()) {
                    TTImage image = imageList.get(0);
                    if (image != null) {
                        Glide.with(activity).load(image.getImageUrl()).into(coverView);
                    }
                }

            } else if (video.getGdtFeedAd() != null) {
                NativeUnifiedADData item = video.getGdtFeedAd();
                Glide.with(activity).load(item.getImgUrl()).into(iconView);
                titleView.setText(item.getTitle());
                descView.setText(item.getDesc());
                List<View> clickViews = new ArrayList<>();
                clickViews.add(itemView.findViewById(2131230799));
                // bindAdToView receives a single click view and a null third argument. The close
                // button is wired on the next line, separately from the ad's click views.
                item.bindAdToView(activity, (NativeAdContainer) itemView.findViewById(R.id.native_ad_container), null, clickViews);
                clickArea.setOnClickListener(v -> onCloseClick(position, v));

                // The GDT show is logged when the row binds, not from an SDK callback, so each
                // rebind while scrolling logs again. The ecpm fields are empty strings because no
                // ecpm info is passed.
                saveAdShowLog(null, EnumAdType.广点通.name());

            }
        }
    }


    /**
     * Serves only TTFeedAd image mode 16. It has no icon view, and its binder maps title,
     * description and main image.
     */
    private class VerticalAdViewHolder extends BaseAdViewHolder {
        public VerticalAdViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_listitem_ad_title);
            descView = itemView.findViewById(R.id.tv_listitem_ad_desc);
            coverView = itemView.findViewById(R.id.iv_listitem_icon);
            clickArea = itemView.findViewById(R.id.btn_listitem_ad_action);

            viewBinder = new MediationViewBinder.Builder(R.layout.item_ad_single_vertical_tt)
                    .titleId(R.id.tv_listitem_ad_title)
                    .descriptionTextId(R.id.tv_listitem_ad_desc)
                    .mainImageId(R.id.iv_listitem_icon)
                    .build();
        }

        /**
         * The close area is made visible before binding, since the dislike handler is attached to
         * it. Rows without a TT ad are left as recycled. Any Throwable, including SDK errors, is
         * printed and the row stays partly bound.
         */
        public void bindVerticalAd(Video video, int position) {
            try {
                Logger.d("adfeed", " -> VerticalAdViewHolder");
                if (video != null && video.getTtFeedAd() != null) {
                    clickArea.setVisibility(View.VISIBLE);
                    bindTTData(this, video.getTtFeedAd(), viewBinder, position);

                    //绑定自渲染数据和监听
                    List<TTImage> imageList = video.getTtFeedAd().getImageList();
                    if (imageList != null && !imageList.isEmpty()) {
                        TTImage image = imageList.get(0);
                        if (image != null) {
                            ImageLoader2.loadImage(coverView, image.getImageUrl());
                        }
                    }
                }
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }
    }

    private class GroupAdViewHolder extends BaseAdViewHolder {

        /**
         * Three slots for the group images, filled in list order.
         */
        private ImageView image1;
        private ImageView image2;
        private ImageView image3;
        private ImageView iconView;

        public GroupAdViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_listitem_ad_title);
            descView = itemView.findViewById(R.id.tv_listitem_ad_desc);
            image1 = itemView.findViewById(R.id.iv_listitem_image1);
            image2 = itemView.findViewById(R.id.iv_listitem_image2);
            image3 = itemView.findViewById(R.id.iv_listitem_image3);
            iconView = itemView.findViewById(R.id.iv_listitem_ad_icon);
            clickArea = itemView.findViewById(R.id.btn_listitem_ad_action);

            viewBinder = new MediationViewBinder.Builder(R.layout.item_ad_multi_tt)
                    .titleId(R.id.tv_listitem_ad_title)
                    .descriptionTextId(R.id.tv_listitem_ad_desc)
                    .mainImageId(R.id.iv_listitem_image1)
                    .groupImage1Id(R.id.iv_listitem_image1)
                    .groupImage2Id(R.id.iv_listitem_image2)
                    .groupImage3Id(R.id.iv_listitem_image3).build();
        }

        /**
         * The GDT group close only removes the row and sends no close log.
         */
        private void onCloseClick(int position, View view) {
            removeAdItem(position);
        }

        /**
         * TT ads need at least three images. With fewer, none of the three image views is touched.
         * With three or more, each image loads only if it is non-null and valid. GDT ads load up
         * to three images by index, skipping empty URLs, plus the icon, then bind the ad to its
         * container.
         */
        public void bindGroupAd(Video video, int position) {
            Logger.d("adfeed", " -> GroupAdViewHolder");
            if (video.getTtFeedAd() != null) {
                bindTTData(this, video.getTtFeedAd(), viewBinder, position);
                List<TTImage> imageList = video.getTtFeedAd().getImageList();
                if (imageList != null && imageList.size() >= 3) {
                    TTImage image1 = imageList.get(0);
                    TTImage image2 = imageList.get(1);
                    TTImage image3 = imageList.get(2);
                    if (image1 != null && image1.isValid()) {
                        Glide.with(activity).load(image1.getImageUrl()).into(this.image1);
                    }
                    if (image2 != null && image2.isValid()) {
                        Glide.with(activity).load(image2.getImageUrl()).into(this.image2);
                    }
                    if (image3 != null && image3.isValid()) {
                        Glide.with(activity).load(image3.getImageUrl()).into(this.image3);
                    }
                }
            } else if (video.getGdtFeedAd() != null) {
                NativeUnifiedADData item = video.getGdtFeedAd();
                List<String> images = item.getImgList();
                // Size checks guard each index, so a GDT list with two images fills image1 and
                // image2 and leaves image3 as recycled.
                if (images.size() > 0 && !TextUtils.isEmpty(images.get(0))) {
                    Glide.with(activity).load(images.get(0)).into(this.image1);
                }
                if (images.size() > 1 && !TextUtils.isEmpty(images.get(1))) {
                    Glide.with(activity).load(images.get(1)).into(this.image2);
                }
                if (images.size() > 2 && !TextUtils.isEmpty(images.get(2))) {
                    Glide.with(activity).load(images.get(2)).into(this.image3);
                }
                Glide.with(activity).load(item.getIconUrl()).into(this.iconView);
                titleView.setText(item.getTitle());
                descView.setText(item.getDesc());
                List<View> clickViews = new ArrayList<>();
                clickViews.add(itemView.findViewById(2131230799));
                item.bindAdToView(activity, (NativeAdContainer) itemView.findViewById(R.id.native_ad_container), null, clickViews);
                clickArea.setOnClickListener(v -> onCloseClick(position, v));
                saveAdShowLog(null, EnumAdType.广点通.name());
            }
        }
    }

    /**
     * Shared by the TT, KS and GDT large layouts. The binder names the TT layout and is used only
     * on the TT path.
     */
    private class LargeAdViewHolder extends BaseAdViewHolder {
        public LargeAdViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_listitem_ad_title);
            descView = itemView.findViewById(R.id.tv_listitem_ad_desc);
            coverView = itemView.findViewById(R.id.iv_listitem_icon);
            clickArea = itemView.findViewById(R.id.btn_listitem_ad_action);

            viewBinder = new MediationViewBinder.Builder(R.layout.item_ad_single_large_tt)
                    .titleId(R.id.tv_listitem_ad_title)
                    .descriptionTextId(R.id.tv_listitem_ad_desc)
                    .mainImageId(R.id.iv_listitem_icon)
                    .build();
        }

        /**
         * A null Video returns at once. TT ads go through bindTTData and load their first image.
         * GDT ads fill texts, register a single click view and log a show. KS ads go through
         * bindKsData and load their first KsImage. Exceptions are printed.
         */
        public void bindLargeAd(Video video, int position) {
            try {
                Logger.d("adfeed", " -> LargeAdViewHolder");
                if (video == null) {
                    return;
                }
                if (video.getTtFeedAd() != null) {
                    bindTTData(this, video.getTtFeedAd(), viewBinder, position);

                    //绑定自渲染数据和监听
                    List<TTImage> imageList = video.getTtFeedAd().getImageList();
                    if (imageList != null && !imageList.isEmpty()) {
                        TTImage image = imageList.get(0);
                        if (image != null) {
                            ImageLoader2.loadImage(coverView, image.getImageUrl());
                        }
                    }
                } else if (video.getGdtFeedAd() != null) {
                    NativeUnifiedADData item = video.getGdtFeedAd();
                    ImageLoader2.loadImage(coverView, item.getImgUrl());

                    titleView.setText(item.getTitle());
                    descView.setText(item.getDesc());
                    List<View> clickViews = new ArrayList<>();
                    clickViews.add(itemView.findViewById(2131230799));
                    item.bindAdToView(activity, (NativeAdContainer) itemView.findViewById(R.id.native_ad_container), null, clickViews);
                    // The GDT close button removes the row without a close log.
                    clickArea.setOnClickListener(v -> onGdtCloseClick(position, v));
                    saveAdShowLog(null, EnumAdType.广点通.name());

                } else if (video.getKsFeedAd() != null) {
                    // bindKsData leaves clickArea alone, so the close listener set next is the
                    // only handler on it for KS rows.
                    bindKsData(this, video.getKsFeedAd(), position);
                    clickArea.setOnClickListener(v -> onKsCloseClick(position, v));
                    List<KsImage> imageList = video.getKsFeedAd().getImageList();
                    if (imageList != null && !imageList.isEmpty()) {
                        KsImage image = imageList.get(0);
                        if (image != null) {
                            ImageLoader2.loadImage(coverView, image.getImageUrl());
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        /**
         * Removes the GDT ad row, using the position from bind time.
         */
        private void onGdtCloseClick(int position, View view) {
            removeAdItem(position);
        }

        /**
         * Removes the KS ad row, using the position from bind time. No close log is sent for KS
         * ads.
         */
        private void onKsCloseClick(int position, View view) {
            removeAdItem(position);
        }
    }


    /**
     * Holds the views that bindTTData and bindKsData read. Subclass constructors must set
     * titleView and descView, because both methods use them without a null check. coverView may
     * stay null and is then left out of the click list. A null clickArea makes bindDislikeAction
     * skip the close handler.
     */
    private static class BaseAdViewHolder extends RecyclerView.ViewHolder {
        protected TextView titleView;
        protected TextView descView;
        protected LinearLayout clickArea;
        protected ImageView coverView;
        /**
         * Stays null unless a subclass builds one. bindTTData passes it to
         * registerViewForInteraction unchanged.
         */
        protected MediationViewBinder viewBinder = null;

        public BaseAdViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    private class VideoAdViewHolder extends BaseAdViewHolder {
        /**
         * Receives the ad view the TT SDK renders itself, for the image modes mapped to
         * ITEM_VIEW_TYPE_AD.
         */
        FrameLayout adContainer;

        public VideoAdViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_listitem_ad_title);
            descView = itemView.findViewById(R.id.tv_listitem_ad_desc);
            clickArea = itemView.findViewById(R.id.btn_listitem_ad_action);
            adContainer = itemView.findViewById(R.id.adContainer);

            viewBinder = new MediationViewBinder.Builder(R.layout.item_ad_double)
                    .titleId(R.id.tv_listitem_ad_title).descriptionTextId(R.id.tv_listitem_ad_desc)
                    .mediaViewIdId(R.id.adContainer)
                    .build();

        }

        /**
         * Handles TT ads only. After bindTTData registers the row, the SDK's own view is placed
         * into adContainer. A null getAdView leaves the container as it was. Exceptions are logged
         * with their message and printed.
         */
        public void bindAd(Video video, int position) {
            try {
                Logger.d("adfeed", " -> VideoAdViewHolder");
                if (video.getTtFeedAd() != null) {
                    clickArea.setVisibility(View.VISIBLE);
                    bindTTData(this, video.getTtFeedAd(), viewBinder, position);
                    View adView = video.getTtFeedAd().getAdView();
                    if (adView != null) {
                        // addView throws IllegalStateException for a view that has a parent, so
                        // an ad view still in another container is detached first. A view already
                        // shown in this container is left untouched.
                        if (adView.getParent() != adContainer) {
                            if (adView.getParent() instanceof ViewGroup) {
                                ((ViewGroup) adView.getParent()).removeView(adView);
                            }
                            Logger.d("adfeed", " -> removeAllViews");
                            adContainer.removeAllViews();
                            adContainer.addView(adView);
                        }
                        Logger.d("adfeed", " -> addView");

                    }
                }
            } catch (Exception e) {
                Logger.d("adfeed", " VideoAdViewHolder -> ex : " + e.getMessage());
                e.printStackTrace();
            }
        }

    }

    /**
     * Runs on every bind, building new click lists and a new interaction listener each time. The
     * whole row, title, description and the cover, if present, count as click views, while only
     * the row counts as a creative view. The ad's title and description are then written, the
     * close handler is attached, and download tracking is added for interaction type 4.
     */
    private void bindTTData(BaseAdViewHolder videoHolder, TTFeedAd feedAd, MediationViewBinder viewBinder, int position) {
        Logger.d("adfeed", " -> bindTTData : " + videoHolder);
        //可以被点击的view, 也可以把convertView放进来意味item可被点击
        List<View> clickViewList = new ArrayList<>();
        clickViewList.add(videoHolder.itemView);
        clickViewList.add(videoHolder.titleView);
        clickViewList.add(videoHolder.descView);
        if (videoHolder.coverView != null) {
            clickViewList.add(videoHolder.coverView);
        }

        /**
         * 触发创意广告的view（点击下载或拨打电话）
         */
        List<View> creativeViewList = new ArrayList<>();
        creativeViewList.add(videoHolder.itemView);
        feedAd.registerViewForInteraction(activity, (ViewGroup) videoHolder.itemView, clickViewList, creativeViewList, null, getInteractionListener(), viewBinder);
        videoHolder.titleView.setText(feedAd.getTitle());
        videoHolder.descView.setText(feedAd.getDescription());
        bindDislikeAction(videoHolder, feedAd, position);
        // Only ads whose interaction type is 4 get a download listener. Other ads have no entry in
        // downloadListeners.
        if (feedAd.getInteractionType() == 4) {
            bindDownloadListener(videoHolder, feedAd);
        }
    }

    /**
     * Builds a new listener for each bind. Clicks and shows go to the analytics logs under the TT
     * ad type, while creative clicks only write a debug line.
     */
    private TTNativeAd.AdInteractionListener getInteractionListener() {
        return new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                Logger.d("adfeed", " -> feed click");
                saveAdClickLog(EnumAdType.穿山甲.name());
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                Logger.d("adfeed", " -> feed onAdCreativeClick");
            }

            // The show log carries ecpm, SDK name and slot id only when the ad has a mediation
            // manager that reports show ecpm. Otherwise those fields are logged as empty strings.
            @Override
            public void onAdShow(TTNativeAd ad) {
                Logger.d("adfeed", " -> feed onAdShow");
                MediationBaseManager baseManager = ad.getMediationManager();
                MediationAdEcpmInfo showEcpm = null;
                if (baseManager != null) {
                    showEcpm = baseManager.getShowEcpm();
                    if (showEcpm != null) {
                        Logger.d("adfeed", " -> feed onAdShow -> ecpm : " + showEcpm.getEcpm());
                    }
                }
                saveAdShowLog(showEcpm, EnumAdType.穿山甲.name());
            }
        };
    }

    /**
     * Registers only the row itself as the KS click view. The row's context is cast to Activity,
     * which holds here because every row is inflated through the Activity's LayoutInflater. Show
     * and click callbacks feed the analytics logs under the KS ad type.
     */
    private void bindKsData(BaseAdViewHolder videoHolder, KsNativeAd feedAd, int position) {
        List<View> clickViewList = new ArrayList<>();
        clickViewList.add(videoHolder.itemView);
        feedAd.registerViewForInteraction((Activity) videoHolder.itemView.getContext(), (ViewGroup) videoHolder.itemView, clickViewList, new KsNativeAd.AdInteractionListener() {

            @Override
            public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                return false;
            }

            @Override
            public void onAdClicked(View view, KsNativeAd ad) {
                saveAdClickLog(EnumAdType.快手.name());
            }

            @Override
            public void onAdShow(KsNativeAd ad) {
                saveAdShowLog(null, EnumAdType.快手.name());
            }


            @Override
            public void onDownloadTipsDialogDismiss() {
            }

            @Override
            public void onDownloadTipsDialogShow() {
            }
        });
        // Interaction type 1 shows the app name as the title, and any other type shows the product
        // name.
        videoHolder.titleView.setText(feedAd.getInteractionType() == 1 ? feedAd.getAppName() : feedAd.getProductName());
        videoHolder.descView.setText(feedAd.getAdDescription());
        // 下载类广告，可以监听下载的过程
        if (feedAd.getInteractionType() == 4) {
            // Progress text replaces the ad description in descView for as long as the download
            // listener keeps updating it.
            bindKsDownloadListener(videoHolder.descView, feedAd);
        }
    }

    /**
     * The dislike dialog is fetched when the row binds. On a tap the dialog is shown if the SDK
     * returned one, and the row is then removed and a close logged at once, without waiting for a
     * choice in the dialog.
     */
    private void bindDislikeAction(BaseAdViewHolder videoHolder, TTNativeAd feedAd, int position) {
        if (videoHolder.clickArea == null) {
            return;
        }
        final TTAdDislike ttAdDislike = feedAd.getDislikeDialog(activity);
        videoHolder.clickArea.setOnClickListener(v -> {
            if (ttAdDislike != null) {
                ttAdDislike.showDislikeDialog();
            }
            removeAdItem(position);
            saveAdCloseLog(EnumAdType.穿山甲.name());
        });
    }


    /**
     * The listener holds the holder only through a WeakReference, so it does not keep a recycled
     * holder alive. isCurrentDownload compares itself with the map entry for that holder. After a
     * rebind the entry points to a newer listener, and after the holder is collected the lookup
     * returns null, so in both cases the callbacks return early.
     */
    private void bindDownloadListener(BaseAdViewHolder videoHolder, TTNativeAd feedAd) {
        final WeakReference<BaseAdViewHolder> holderRef = new WeakReference<>(videoHolder);
        TTAppDownloadListener downloadListener = new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                if (!isCurrentDownload()) {
                    return;
                }
            }

            private boolean isCurrentDownload() {
                TTAppDownloadListener downloadListener = downloadListeners.get(holderRef.get());
                return downloadListener == this;
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                if (!isCurrentDownload()) {
                    return;
                }
                // Example: a pause at 1024 bytes shows the toast and stores 1024. A second pause
                // callback at 1024 shows nothing, and a later pause at 4096 shows it again. The
                // stored value is shared with every other TT download in this adapter.
                if (currBytes == pausedBytes) {
                    return;
                }
                pausedBytes = currBytes;
                ToastUtils.getInstance().show("下载已暂停");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {


                if (!isCurrentDownload()) {
                    return;
                }
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {


                if (!isCurrentDownload()) {
                    return;
                }
            }

            @Override
            public void onInstalled(String fileName, String appName) {


                if (!isCurrentDownload()) {
                    return;
                }
            }
        };
        // The listener is stored in the map after it is handed to the ad. isCurrentDownload
        // depends on that map entry.
        feedAd.setDownloadListener(downloadListener);
        downloadListeners.put(videoHolder, downloadListener);
    }

    /**
     * Writes the download state into the given text view. Idle and failure restore the ad's own
     * action description, and progress shows as a fraction of 100, so an update of 42 reads
     * "42/100". Start, finish and install set fixed labels.
     */
    private void bindKsDownloadListener(TextView actionView, KsNativeAd ksNativeAd) {
        ksNativeAd.setDownloadListener(new KsAppDownloadListener() {
            @Override
            public void onIdle() {
                actionView.setText(ksNativeAd.getActionDescription());
            }

            @Override
            public void onDownloadStarted() {
                actionView.setText("开始下载");
            }

            @Override
            public void onProgressUpdate(int i) {
                actionView.setText(String.format("%s/100", i));
            }

            @Override
            public void onDownloadFinished() {
                actionView.setText("立即安装");
            }

            @Override
            public void onDownloadFailed() {
                actionView.setText(ksNativeAd.getActionDescription());
            }

            @Override
            public void onInstalled() {
                actionView.setText("立即打开");
            }
        });
    }

    /**
     * adType must be the exact name of an EnumAdType constant, because valueOf throws
     * IllegalArgumentException for any other string. Every caller passes EnumAdType.X.name().
     * Without ecpm info the ecpm, SDK name and slot id fields are empty strings. The ad space, its
     * mediation flag and the fixed adv_type 4 are the same on every show log.
     */
    private void saveAdShowLog(@Nullable MediationAdEcpmInfo showEcpm, String adType) {
        AnalyticsTracker.getInstance().track(new UserActionLogSaveReq("adv_show")
                .buildProperties("adv_space_type", EnumAdShowType.视频图片列表信息流.getValue())
                .buildProperties("ecpm", showEcpm != null ? showEcpm.getEcpm() : "")
                .buildProperties("sdk_name", showEcpm != null ? showEcpm.getSdkName() : "")
                .buildProperties("slot_id", showEcpm != null ? showEcpm.getSlotId() : "")
                .buildProperties("adv_plat_type", EnumAdType.valueOf(adType).getValue())
                .buildProperties("gromore", AdConfigManager.getInstance().isUnionAdEnabled(EnumAdShowType.视频图片列表信息流.getValue()))
                .buildProperties("adv_type", 4)
        );
    }

    /**
     * Same ad space, platform, mediation flag and adv_type as the show log, without ecpm fields.
     * adType must be an EnumAdType constant name.
     */
    private void saveAdClickLog(String adType) {
        AnalyticsTracker.getInstance().track(new UserActionLogSaveReq("adv_click")
                .buildProperties("adv_space_type", EnumAdShowType.视频图片列表信息流.getValue())
                .buildProperties("adv_plat_type", EnumAdType.valueOf(adType).getValue())
                .buildProperties("gromore", AdConfigManager.getInstance().isUnionAdEnabled(EnumAdShowType.视频图片列表信息流.getValue()))
                .buildProperties("adv_type", 4)
        );
    }

    /**
     * Sent only from the TT dislike handler. adType must be an EnumAdType constant name, as for
     * the other logs.
     */
    private void saveAdCloseLog(String adType) {
        AnalyticsTracker.getInstance().track(new UserActionLogSaveReq("adv_close")
                .buildProperties("adv_space_type", EnumAdShowType.视频图片列表信息流.getValue())
                .buildProperties("adv_plat_type", EnumAdType.valueOf(adType).getValue())
                .buildProperties("gromore", AdConfigManager.getInstance().isUnionAdEnabled(EnumAdShowType.视频图片列表信息流.getValue()))
                .buildProperties("adv_type", 4)
        );
    }

    //////////////////////////////////////////////////
    // view holder
    public class VideoViewHolder extends RecyclerView.ViewHolder {

        /**
         * ButterKnife fills these fields in the constructor, and every id here must exist in
         * item_vertical_list because the bindings are required.
         */
        @BindView(R.id.iv_video_cover)
        SimpleDraweeView ivVideoCover;
        @BindView(R.id.checkbox)
        CheckBox checkBox;
        @BindView(R.id.tv_video_title)
        TextView tvVideoTitle;
        @BindView(R.id.cv)
        CardView cardView;
        @BindView(R.id.cv_draft)
        CardView cvDraft;
        @BindView(R.id.iv_draft_cover)
        ImageView ivDraftCover;
        @BindView(R.id.tv_draft_count)
        TextView tvDraftCount;
        @BindView(R.id.iv_mengceng)
        View mengceng;
        @BindView(R.id.iv_dynamic)
        ImageView mIvDynamic;

        /**
         * The same view as itemView, kept as a public field.
         */
        public View rootView;

        public VideoViewHolder(@NonNull View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, itemView);
        }

        /**
         * Three kinds of row share this layout. Id -7777 is the create tile. Id -9999 shows the
         * draft card with its count and cover. Any other id shows the main card with cover, title,
         * type icon and checkbox. Because holders are recycled, each branch sets the visibility of
         * both cards. A null Video leaves the row untouched.
         */
        public void bindVideoItem(Video video, int position) {

            if (video != null) {

                // -7777 marks the "create video" tile: the main card is shown and the draft card
                // hidden, a fixed drawable plus the mask, then an early return. The title and
                // checkbox views keep whatever state the recycled holder had.
                if (video.getId() == -7777) {
                    cardView.setVisibility(View.VISIBLE);
                    cvDraft.setVisibility(View.GONE);
                    ImageLoader2.loadResourceImage(ivVideoCover, R.drawable.create_video);
                    if (showMask) {
                        mengceng.setVisibility(View.VISIBLE);
                    } else {
                        mengceng.setVisibility(View.INVISIBLE);
                    }
                    return;
                }
                // The mask applies to both draft and normal rows, following the showMask value at
                // bind time.
                if (showMask) {
                    mengceng.setVisibility(View.VISIBLE);
                } else {
                    mengceng.setVisibility(View.INVISIBLE);
                }

                // Draft row. The count comes from the Video's duration field, so a duration of 3
                // reads "3个视频".
                if (video.getId() == -9999) {
                    //草稿箱
                    cardView.setVisibility(View.GONE);
                    cvDraft.setVisibility(View.VISIBLE);
                    tvDraftCount.setText(video.getDuration() + "个视频");
                    String url = video.getVideoUrl();

                    // A local draft file is used only if its path contains the storage prefix and
                    // the file exists. The four fixed file names load with no disk or memory
                    // cache, so a file rewritten at the same path shows its new content. Other
                    // files show the frame at 500000 microseconds, which is half a second into the
                    // video.
                    if (!TextUtils.isEmpty(url) && url.contains("storage/emulated/0/") && new File(url).exists()) {
                        //草稿箱封面
                        if (url.endsWith("weChatSkin.mp4") || url.endsWith("lockScreen.mp4")
                                || url.endsWith("qqSkin.mp4") || url.endsWith("wallpaper.mp4")) {
                            Glide.with(GlobalApp.getContext()).load(url).apply(new RequestOptions().diskCacheStrategy
                                            (DiskCacheStrategy.NONE).skipMemoryCache(true))
                                    .into(ivDraftCover);
                        } else {
                            Glide.with(GlobalApp.getContext()).load(Uri.fromFile(new File(url))).apply(new RequestOptions().frame(500000).centerCrop()).into(ivDraftCover);
                        }

                    } else if (!TextUtils.isEmpty(video.getCover())) {
                        Glide.with(GlobalApp.getContext()).load(video.getCover()).into(ivDraftCover);
                    }

                    if (getClickListener() != null) {
                        // Replaces the row click from onCreateViewHolder with one that passes the
                        // bind-time position.
                        itemView.setOnClickListener(v -> onDraftClick(video, position, v));
                    }
                } else {

                    cardView.setVisibility(View.VISIBLE);
                    cvDraft.setVisibility(View.GONE);

                    String storageUrl = video.getVideoUrl();
                    // A non-empty URL counts as local if the source is one of five tab codes or
                    // the path contains the storage prefix. Local rows always take a frame from
                    // the file, ahead of any remote cover.
                    if (!TextUtils.isEmpty(storageUrl) && (video.getSource() == EnumTabType.本地视频.getCode()
                            || video.getSource() == EnumTabType.我设置的来电秀.getCode() || video.getSource() == EnumTabType.锁屏.getCode()
                            || video.getSource() == EnumTabType.壁纸.getCode() || video.getSource() == EnumTabType.创作.getCode()
                            || storageUrl.contains("/storage/emulated/0/"))) {
                        // The extension repair applies only to missing files under the app's video
                        // directory. Example: a missing ".../abc" becomes ".../abc.mp4" if that
                        // file exists, and a missing ".../abc.mp4" becomes ".../abc" if that
                        // exists. lastIndexOf cuts at the last dot. If neither exists, the
                        // original path is loaded unchanged.
                        if (storageUrl.startsWith(StoragePaths.getVideoDir(activity)) && !new File(storageUrl).exists()) {
                            //文件不存在时尝试补上或去掉 .mp4 后缀
                            if (!storageUrl.endsWith(".mp4") && new File(storageUrl + ".mp4").exists()) {
                                storageUrl = storageUrl + ".mp4";
                            } else if (storageUrl.endsWith(".mp4") && new File(storageUrl.substring(0, storageUrl.lastIndexOf("."))).exists()) {
                                storageUrl = storageUrl.substring(0, storageUrl.lastIndexOf("."));
                            }
                        }
                        Glide.with(GlobalApp.getContext()).load(Uri.fromFile(new File(storageUrl))).apply(new RequestOptions().frame(500000).centerCrop()).into(ivVideoCover);
                    } else if (StringUtils.isNotEmpty(video.getCoverStand())) {
                        ImageLoader2.loadImage(ivVideoCover, video.getCoverStand());
                    } else if (!TextUtils.isEmpty(video.getCover())) {
                        ImageLoader2.loadImage(ivVideoCover, video.getCover());
                    } else if (!TextUtils.isEmpty(storageUrl) && storageUrl.contains("storage/emulated/0/") && new File(storageUrl).exists()) {
                        Glide.with(GlobalApp.getContext()).load(Uri.fromFile(new File(storageUrl))).apply(new RequestOptions().frame(500000).centerCrop()).into(ivVideoCover);
                    } else if (!TextUtils.isEmpty(storageUrl)) {
                        Glide.with(GlobalApp.getContext()).load(storageUrl).apply(new RequestOptions().frame(500000).centerCrop()).into(ivVideoCover);
                    }

                    // Stores the layout position on the Video so that later readers of the Video
                    // see the current row index.
                    video.setPosition(getLayoutPosition());

                    if (getClickListener() != null) {
                        itemView.setOnClickListener(v -> onVideoClick(video, position, v));
                    }

                    // Calls set up from this app's call settings show the contact name. The draft
                    // tab and the settings history show the time as month-day hour:minute. Every
                    // other row hides the title.
                    tvVideoTitle.setVisibility(View.VISIBLE);
                    if (video.getSource() ==EnumTabType.我设置的来电秀.getCode()) {
                        tvVideoTitle.setText(video.getContactName());

                    } else if (tabType == EnumTabType.草稿箱.getCode() || video.getSource() ==EnumTabType.我的设置历史.getCode()) {
                            long mills = video.getTime();

                            tvVideoTitle.setText(DateUtil.format(mills, "MM-dd HH:mm"));

                    } else {
                        tvVideoTitle.setVisibility(View.GONE);
                    }

                    // The motion icon is hidden only for picture items, so every other type shows
                    // it.
                    if (video.getType() == EnumCollectQueryType.图片.getValue()) {
                        mIvDynamic.setVisibility(View.GONE);
                    } else {
                        mIvDynamic.setVisibility(View.VISIBLE);
                    }
                    // In edit mode the checked state comes from selectionListener.canEditVideo.
                    // With no selectionListener the checkbox keeps the state it had. Outside edit
                    // mode it is unchecked and hidden, so a recycled holder does not carry a check
                    // into normal mode.
                    if (inEditMode) {
                        checkBox.setVisibility(View.VISIBLE);
                        if (selectionListener != null) {
                            checkBox.setChecked(selectionListener.canEditVideo(video));
                        }
                        checkBox.setOnClickListener(v -> onCheckClick(video, v));
                    } else {
                        checkBox.setChecked(false);
                        checkBox.setVisibility(View.GONE);
                    }
                }

            }
        }

        /**
         * Passes the bind-time position, not the layout position, to the click listener.
         */
        private void onDraftClick(Video video, int position, View view) {
            getClickListener().onItemClick(VideoListNewAdapter.this, view, video, position);
        }

        private void onVideoClick(Video video, int position, View view) {
            getClickListener().onItemClick(VideoListNewAdapter.this, view, video, position);
        }

        /**
         * Only reports the tap to selectionListener. The checkbox toggles its own checked state.
         */
        private void onCheckClick(Video video, View view) {
            if (selectionListener != null) {
                selectionListener.isVideoChecked(video);
            }
        }

    }

    /**
     * Rank rows are chosen whenever the Video has a rank id above 0, whatever the listType. This
     * holder sets no click listener, so taps rely on the one set in onCreateViewHolder.
     */
    public class RankViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.constraint_layout)
        RelativeLayout constraintLayout;


        @BindView(R.id.iv_rank_background)
        SimpleDraweeView mIvRankBackground;

        @BindView(2131231643)
        ImageView mIvVideoCover;

        @BindView(R.id.tv_rank_name)
        TextView mTvRankName;


        public View rootView;

        public RankViewHolder(@NonNull View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, itemView);
        }

        /**
         * The background is sized through VideoUtils.getCoverLayoutParams from the Video's show
         * type and the container's layout-param width and height. Background, name and cover each
         * update only when their value is non-empty, so an empty field leaves the recycled content
         * in place. The font is loaded from assets on every bind. A missing font asset raises an
         * exception, which is printed here.
         */
        public void bindRankItem(Video video, int position) {
            if (video != null) {
                try {

                    ViewGroup.LayoutParams layoutParams = constraintLayout.getLayoutParams();
                    mIvRankBackground.setLayoutParams(VideoUtils.getCoverLayoutParams(video.getShowType(), layoutParams.width, layoutParams.height));
                    //列表背景
                    if (StringUtils.isNotEmpty(video.getRankListUrl())) {
                        ImageLoader2.loadImage(mIvRankBackground, video.getRankListUrl());
                    }
                    //排行榜榜名称
                    if(StringUtils.isNotEmpty(video.getRankName())){
                        mTvRankName.setText(video.getRankName());
                        Typeface fontFace = Typeface.createFromAsset(activity.getAssets(), "font/AlimamaShuHeiTi-Bold.ttf");
                        mTvRankName.setTypeface(fontFace);
                    }
                    //图片封面
                    if(StringUtils.isNotEmpty(video.getRankCoverUrl())){
                        ImageLoader2.loadImageWithOption(mIvVideoCover, video.getRankCoverUrl(), 2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }

    }

    /**
     * Chosen when listType is 11. No click listener is set here, so taps use the one from
     * onCreateViewHolder.
     */
    public class WallpaperViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.constraint_layout)
        RelativeLayout constraintLayout;

        @BindView(R.id.iv_category_icon)
        SimpleDraweeView mIvCategoryIcon;
        @BindView(R.id.tv_hot)
        TextView mTvHot;

        public View rootView;

        public WallpaperViewHolder(@NonNull View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, itemView);
        }

        /**
         * The hot badge shows when the Video is flagged hot or has a hotspot id above 0. The cover
         * uses the standard cover when present and otherwise the plain cover, even if that is
         * empty.
         */
        public void bindWallpaperItem(Video video, int position) {
            if (video != null) {
                try {
                    mTvHot.setVisibility(video.isHotspot() || video.getHotspotId() > 0 ? View.VISIBLE : View.GONE);
                    ViewGroup.LayoutParams layoutParams = constraintLayout.getLayoutParams();
                    mIvCategoryIcon.setLayoutParams(VideoUtils.getCoverLayoutParams(video.getShowType(), layoutParams.width, layoutParams.height));
                    if (StringUtils.isNotEmpty(video.getCoverStand())) {
                        ImageLoader2.loadImage(mIvCategoryIcon, video.getCoverStand());
                    } else {
                        ImageLoader2.loadImage(mIvCategoryIcon, video.getCover());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }
    }

    /**
     * Chosen when listType is 10. The cover comes from the file at videoUrl, with no check that it
     * exists.
     */
    public class LocalVideoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_video_cover)
        ImageView ivVideoCover;
        @BindView(R.id.checkbox)
        CheckBox checkBox;
        @BindView(R.id.tv_video_title)
        TextView tvVideoTitle;
        public View rootView;

        public LocalVideoViewHolder(@NonNull View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, itemView);
        }

        /**
         * The cover loads as a file URI straight from the path, unlike other rows, which test that
         * the file exists first. Titles come from the Video's name. The checkbox follows the same
         * edit-mode rules as VideoViewHolder.
         */
        public void bindLocalItem(Video video, int position) {
            if (video != null) {

                String url = video.getVideoUrl();
                if (!TextUtils.isEmpty(url)) {
                    Glide.with(GlobalApp.getContext()).load(Uri.fromFile(new File(url))).into(ivVideoCover);
                }

                video.setPosition(getLayoutPosition());
                if (getClickListener() != null) {
                    itemView.setOnClickListener(v -> onItemClick(video, position, v));
                }

                tvVideoTitle.setText(video.getName());

                if (inEditMode) {
                    checkBox.setVisibility(View.VISIBLE);
                    if (selectionListener != null) {
                        checkBox.setChecked(selectionListener.canEditVideo(video));
                    }
                    checkBox.setOnClickListener(v -> onCheckClick(video, v));
                } else {
                    checkBox.setChecked(false);
                    checkBox.setVisibility(View.GONE);
                }


            }

        }

        /**
         * Passes the bind-time position to the click listener.
         */
        private void onItemClick(Video video, int position, View view) {
            getClickListener().onItemClick(VideoListNewAdapter.this, view, video, position);
        }

        /**
         * Only reports the tap to selectionListener. The checkbox toggles its own checked state.
         */
        private void onCheckClick(Video video, View view) {
            if (selectionListener != null) {
                selectionListener.isVideoChecked(video);
            }
        }
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {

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

        protected CategoryViewHolder() {
            super(null);
        }

    }

    public class CollectionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_first_collect_cover)
        ImageView mIvFirstCollectCover;

        @BindView(R.id.tv_first_collect_name)
        TextView mTvFirstCollectName;


        @BindView(R.id.rl_second_collect_layout)
        RelativeLayout mRlSecondCollectLayout;

        @BindView(R.id.iv_second_collect_cover)
        ImageView mIvSecondCollectCover;

        @BindView(R.id.tv_second_collect_name)
        TextView mTvSecondCollectName;

        @BindView(R.id.rl_third_collect_layout)
        RelativeLayout mRlThirdCollectLayout;

        @BindView(R.id.iv_third_collect_cover)
        ImageView mIvThirdCollectCover;

        @BindView(R.id.tv_third_collect_name)
        TextView mTvThirdCollectName;


        protected CollectionViewHolder() {
            super(null);
        }

    }

    /**
     * Chosen when listType is 6. This holder sets no click listener, so taps use the one from
     * onCreateViewHolder.
     */
    public class WaterFallVideoHolder extends BaseRecViewHolder {

        @BindView(R.id.iv_category_icon)
        SimpleDraweeView mIvCategoryIcon;

        @BindView(R.id.iv_hot)
        ImageView mIvHot;

        @BindView(R.id.iv_dynamic)
        ImageView mIvDynamic;

        @BindView(R.id.iv_theme)
        ImageView mIvTheme;

        @BindView(R.id.iv_template)
        ImageView mIvTemplate;

        @BindView(R.id.tv_collections)
        TextView mTvCollections;

        @BindView(R.id.constraint_layout)
        RelativeLayout constraintLayout;

        public View rootView;

        public WaterFallVideoHolder(@NonNull View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, itemView);
        }

        /**
         * Badges are set first: hot, motion (hidden for pictures), theme, and template (which
         * needs both the template show type and template info). The cover is sized like the rank
         * background. It then loads from the first source that applies: the template webp, the
         * theme webp, an existing local file, the standard cover, then the plain cover.
         */
        public void bindWaterfallItem(Video video, int position) {
            if (video != null) {
                try {
                    //是否热门
                    mIvHot.setVisibility(video.isHotspot() || video.getHotspotId() > 0 ? View.VISIBLE : View.GONE);
                    //动态壁纸、彩铃、视频
                    mIvDynamic.setVisibility(video.getType() == EnumCollectQueryType.图片.getValue() ? View.GONE : View.VISIBLE);
                    //是否是主题
                    mIvTheme.setVisibility(video.getListShowType() == EnumShowType.主题.getValue() ? View.VISIBLE : View.GONE);
                    //是否是创作模版
                    if (video.getListShowType() == EnumShowType.创作模版.getValue() && video.getCreateTemplateInfo() != null) {
                        mIvTemplate.setVisibility(View.VISIBLE);
                    } else {
                        mIvTemplate.setVisibility(View.GONE);
                    }
                    //图片封面
                    ViewGroup.LayoutParams layoutParams = constraintLayout.getLayoutParams();
                    mIvCategoryIcon.setLayoutParams(VideoUtils.getCoverLayoutParams(video.getShowType(), layoutParams.width, layoutParams.height));
                    String url = video.getVideoUrl();
                    if (video.getListShowType() == EnumShowType.创作模版.getValue() && video.getCreateTemplateInfo() != null && StringUtils.isNotEmpty(video.getCoverWebp())) {
                        //列表展示webp
                        ImageLoader2.loadWebpImage(mIvCategoryIcon, video.getCoverWebp());
                    } else if (video.getListShowType() == EnumShowType.主题.getValue() && StringUtils.isNotEmpty(video.getCoverWebp())) {
                        ImageLoader2.loadWebpImage(mIvCategoryIcon, video.getCoverWebp());
                    } else if (!TextUtils.isEmpty(url) && url.contains("storage/emulated/0/") && new File(url).exists()) {
                        // Local files decode a frame half a second in, preferring RGB_565, which
                        // takes two bytes per pixel instead of four.
                        Glide.with(GlobalApp.getContext()).load(Uri.fromFile(new File(url))).apply(new RequestOptions().frame(500000).format(DecodeFormat.PREFER_RGB_565)).into(mIvCategoryIcon);
                    } else if (StringUtils.isNotEmpty(video.getCoverStand())) {
                        ImageLoader2.loadImage(mIvCategoryIcon, video.getCoverStand());
                    } else {
                        ImageLoader2.loadImage(mIvCategoryIcon, video.getCover());
                    }

                    // Multi-image items show their image count, so 6 images read "6". Other items
                    // hide the counter.
                    if (video.isMulit()) {
                        mTvCollections.setVisibility(View.VISIBLE);
                        mTvCollections.setText(video.getImageNum() + "");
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
     * Chosen when listType is 18. It matches the waterfall row plus a high-resolution badge, and
     * likewise relies on the click from onCreateViewHolder.
     */
    public class SearchResultVideoHolder extends BaseRecViewHolder {
        @BindView(R.id.iv_category_icon)
        SimpleDraweeView mIvCategoryIcon;
        @BindView(R.id.iv_hot)
        ImageView mIvHot;

        @BindView(R.id.tv_high_res)
        ImageView mIvHighRes;

        @BindView(R.id.iv_dynamic)
        ImageView mIvDynamic;

        @BindView(R.id.tv_collections)
        TextView mTvCollections;

        @BindView(R.id.iv_theme)
        ImageView mIvTheme;

        @BindView(R.id.iv_template)
        ImageView mIvTemplate;

        @BindView(R.id.constraint_layout)
        RelativeLayout constraintLayout;

        public View rootView;

        public SearchResultVideoHolder(@NonNull View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, itemView);
        }

        /**
         * When the Video has a high-resolution version the HD badge replaces the motion icon.
         * Otherwise the motion icon follows the picture test. The rest, meaning the theme and
         * template badges, cover sizing, cover source order and image count, is the same as
         * bindWaterfallItem.
         */
        public void bindSearchItem(Video video, int position) {
            if (video != null) {
                try {
                    //是否热门
                    mIvHot.setVisibility(video.isHotspot() || video.getHotspotId() > 0 ? View.VISIBLE : View.GONE);
                    //是否高清
                    if (video.isHasHdRes()) {
                        mIvHighRes.setVisibility(View.VISIBLE);
                        mIvDynamic.setVisibility( View.GONE);
                    } else {
                        mIvHighRes.setVisibility(View.GONE);
                        //动态壁纸、彩铃、视频
                        mIvDynamic.setVisibility(video.getType() == EnumCollectQueryType.图片.getValue() ? View.GONE : View.VISIBLE);
                    }

                    //是否是主题
                    mIvTheme.setVisibility(video.getListShowType() == EnumShowType.主题.getValue() ? View.VISIBLE : View.GONE);
                    //是否是创作模版
                    if (video.getListShowType() == EnumShowType.创作模版.getValue() && video.getCreateTemplateInfo() != null) {
                        mIvTemplate.setVisibility(View.VISIBLE);
                    } else {
                        mIvTemplate.setVisibility(View.GONE);
                    }
                    //图片封面
                    ViewGroup.LayoutParams layoutParams = constraintLayout.getLayoutParams();
                    mIvCategoryIcon.setLayoutParams(VideoUtils.getCoverLayoutParams(video.getShowType(), layoutParams.width, layoutParams.height));
                    String url = video.getVideoUrl();
                    if (video.getListShowType() == EnumShowType.创作模版.getValue() && video.getCreateTemplateInfo() != null && StringUtils.isNotEmpty(video.getCoverWebp())) {
                        //列表展示webp
                        ImageLoader2.loadWebpImage(mIvCategoryIcon, video.getCoverWebp());
                    } else if (video.getListShowType() == EnumShowType.主题.getValue() && StringUtils.isNotEmpty(video.getCoverWebp())) {
                        ImageLoader2.loadWebpImage(mIvCategoryIcon, video.getCoverWebp());
                    } else if (!TextUtils.isEmpty(url) && url.contains("storage/emulated/0/") && new File(url).exists()) {
                        Glide.with(GlobalApp.getContext()).load(Uri.fromFile(new File(url))).apply(new RequestOptions().frame(500000).format(DecodeFormat.PREFER_RGB_565)).into(mIvCategoryIcon);
                    } else if (StringUtils.isNotEmpty(video.getCoverStand())) {
                        ImageLoader2.loadImage(mIvCategoryIcon, video.getCoverStand());
                    } else {
                        ImageLoader2.loadImage(mIvCategoryIcon, video.getCover());
                    }

                    if (video.isMulit()) {
                        mTvCollections.setVisibility(View.VISIBLE);
                        mTvCollections.setText(video.getImageNum() + "");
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
     * Chosen when listType is 17. Unlike the waterfall rows, it sets its own row click during
     * bind.
     */
    public class HotSearchViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_video_cover)
        SimpleDraweeView ivVideoCover;
        @BindView(R.id.tv_high_res)
        ImageView mIvHighRes;
        @BindView(R.id.cv)
        CardView cardView;
        @BindView(R.id.iv_image_tip)
        ImageView ivImageHint;
        @BindView(R.id.iv_phone_bg)
        ImageView ivPhoneBg;
        @BindView(R.id.iv_chat_bg)
        ImageView ivChatBg;
        public View rootView;

        public HotSearchViewHolder(@NonNull View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, itemView);
        }

        /**
         * Cover source order: the standard cover, the plain cover, an existing local file, then
         * the URL string itself. If none applies, the old image stays.
         */
        public void bindHotSearchItem(Video video, int position) {
            if (video != null) {

                String storageUrl = video.getVideoUrl();

                if (StringUtils.isNotEmpty(video.getCoverStand())) {
                    ImageLoader2.loadImage(ivVideoCover, video.getCoverStand());
                } else if (!TextUtils.isEmpty(video.getCover())) {
                    ImageLoader2.loadImage(ivVideoCover, video.getCover());
                } else if (!TextUtils.isEmpty(storageUrl) && storageUrl.contains("storage/emulated/0/") && new File(storageUrl).exists()) {
                    Glide.with(GlobalApp.getContext()).load(Uri.fromFile(new File(storageUrl))).apply(new RequestOptions().frame(500000).centerCrop()).into(ivVideoCover);
                } else if (!TextUtils.isEmpty(storageUrl)) {
                    Glide.with(GlobalApp.getContext()).load(storageUrl).apply(new RequestOptions().frame(500000).centerCrop()).into(ivVideoCover);
                }

                // Chat-skin rows dim the cover to 0.6 and show the chat overlay. Other rows reset
                // alpha to 1.0, so a recycled holder does not stay dimmed.
                if (video.getListShowType() == EnumShowType.聊天皮肤.getValue()) {
                    ivVideoCover.setAlpha(0.6f);
                    ivChatBg.setVisibility(View.VISIBLE);

                } else {
                    ivVideoCover.setAlpha(1.0f);
                    ivChatBg.setVisibility(View.GONE);
                }


                // Gravity wallpapers get the gravity label first. Otherwise videos whose list show
                // type is at most 2 get the sound icon. Everything else hides the hint and clears
                // its image.
                if (video.getListShowType() == EnumShowType.重力壁纸.getValue()) {
                    ivImageHint.setVisibility(View.VISIBLE);
                    ivImageHint.setImageResource(R.mipmap.gravity_label);
                } else if (video.getListShowType() <= 2 && video.getType() == EnumCollectQueryType.视频.getValue()) {
                    ivImageHint.setVisibility(View.VISIBLE);
                    ivImageHint.setImageResource(R.drawable.sound);
                } else {

                    ivImageHint.setVisibility(View.GONE);
                    ivImageHint.setImageResource(0);
                }
                // This check runs after the hint is chosen, so a high-resolution item shows the HD
                // badge and hides any hint set above.
                if (video.isHasHdRes()) {
                    mIvHighRes.setVisibility(View.VISIBLE);
                    ivImageHint.setVisibility(View.GONE);
                } else {
                    mIvHighRes.setVisibility(View.GONE);
                }

                // Call, lock-screen and nickname show types each get their own phone frame. Other
                // types clear the image and hide the view.
                if (video.getListShowType() == EnumShowType.来电秀.getValue()) {
                    ivPhoneBg.setVisibility(View.VISIBLE);
                    ivPhoneBg.setImageResource(R.mipmap.phone_skin);
                } else if (video.getListShowType() == EnumShowType.锁屏.getValue()) {
                    ivPhoneBg.setVisibility(View.VISIBLE);
                    ivPhoneBg.setImageResource(R.mipmap.lock_skin);
                } else if (video.getListShowType() == EnumShowType.动态昵称.getValue()) {
                    ivPhoneBg.setVisibility(View.VISIBLE);
                    ivPhoneBg.setImageResource(R.mipmap.nick_name);
                } else {
                    ivPhoneBg.setImageResource(0);
                    ivPhoneBg.setVisibility(View.GONE);
                }


                // Replaces the click from onCreateViewHolder with one that passes the bind-time
                // position.
                if (getClickListener() != null) {
                    itemView.setOnClickListener(v -> onItemClick(video, position, v));
                }


            }

        }

        /**
         * Passes the bind-time position to the click listener.
         */
        private void onItemClick(Video video, int position, View view) {
            getClickListener().onItemClick(VideoListNewAdapter.this, view, video, position);
        }
    }

    /**
     * Chosen when listType is 15. It matches the hot-search row but has no high-resolution badge
     * and no sound hint.
     */
    public class FunnyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_video_cover)
        SimpleDraweeView ivVideoCover;
        @BindView(R.id.cv)
        CardView cardView;
        @BindView(R.id.iv_image_tip)
        ImageView ivImageHint;
        @BindView(R.id.iv_phone_bg)
        ImageView ivPhoneBg;
        @BindView(R.id.iv_chat_bg)
        ImageView ivChatBg;
        public View rootView;

        public FunnyViewHolder(@NonNull View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, itemView);
        }

        /**
         * The cover source order and the alpha and overlay handling match bindHotSearchItem. The
         * hint shows only for gravity wallpapers, and the phone frame follows the same three show
         * types.
         */
        public void bindFunnyItem(Video video, int position) {
            if (video != null) {

                String storageUrl = video.getVideoUrl();

                if (StringUtils.isNotEmpty(video.getCoverStand())) {
                    ImageLoader2.loadImage(ivVideoCover, video.getCoverStand());
                } else if (!TextUtils.isEmpty(video.getCover())) {
                    ImageLoader2.loadImage(ivVideoCover, video.getCover());
                } else if (!TextUtils.isEmpty(storageUrl) && storageUrl.contains("storage/emulated/0/") && new File(storageUrl).exists()) {
                    Glide.with(GlobalApp.getContext()).load(Uri.fromFile(new File(storageUrl))).apply(new RequestOptions().frame(500000).centerCrop()).into(ivVideoCover);
                } else if (!TextUtils.isEmpty(storageUrl)) {
                    Glide.with(GlobalApp.getContext()).load(storageUrl).apply(new RequestOptions().frame(500000).centerCrop()).into(ivVideoCover);
                }

                if (video.getListShowType() == EnumShowType.聊天皮肤.getValue()) {
                    ivVideoCover.setAlpha(0.6f);
                    ivChatBg.setVisibility(View.VISIBLE);

                } else {
                    ivVideoCover.setAlpha(1.0f);
                    ivChatBg.setVisibility(View.GONE);
                }


                // Only gravity wallpapers get a hint here. Every other type hides it and clears
                // its image, so a recycled holder does not keep an old label.
                if (video.getListShowType() == EnumShowType.重力壁纸.getValue()) {
                    ivImageHint.setVisibility(View.VISIBLE);
                    ivImageHint.setImageResource(R.mipmap.gravity_label);
                } else {

                    ivImageHint.setVisibility(View.GONE);
                    ivImageHint.setImageResource(0);
                }

                if (video.getListShowType() == EnumShowType.来电秀.getValue()) {
                    ivPhoneBg.setVisibility(View.VISIBLE);
                    ivPhoneBg.setImageResource(R.mipmap.phone_skin);
                } else if (video.getListShowType() == EnumShowType.锁屏.getValue()) {
                    ivPhoneBg.setVisibility(View.VISIBLE);
                    ivPhoneBg.setImageResource(R.mipmap.lock_skin);
                } else if (video.getListShowType() == EnumShowType.动态昵称.getValue()) {
                    ivPhoneBg.setVisibility(View.VISIBLE);
                    ivPhoneBg.setImageResource(R.mipmap.nick_name);
                } else {
                    ivPhoneBg.setImageResource(0);
                    ivPhoneBg.setVisibility(View.GONE);
                }


                // Replaces the click from onCreateViewHolder with one that passes the bind-time
                // position.
                if (getClickListener() != null) {
                    itemView.setOnClickListener(v -> onItemClick(video, position, v));
                }


            }

        }

        /**
         * Passes the bind-time position to the click listener.
         */
        private void onItemClick(Video video, int position, View view) {
            getClickListener().onItemClick(VideoListNewAdapter.this, view, video, position);
        }
    }

}
