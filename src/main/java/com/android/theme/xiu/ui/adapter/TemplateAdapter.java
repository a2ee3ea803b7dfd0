/*
 * Feeds a RecyclerView a list of TemplateInfo entries that mixes plain templates with openadsdk
 * feed ads (TTFeedAd). getItemViewType picks a type from viewMode and the ad's image mode,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder hands the entry
 * to that holder's bindView. Every ad holder goes through bindTTData, which registers the item
 * views with the ad, fills the title and description, wires the dislike button and, for
 * downloadable ads, a download listener. Ad clicks, shows and closes are sent to AnalyticsTracker
 * as user action logs.
 */
package com.android.theme.xiu.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.theme.xiu.model.entity.TemplateInfo;
import com.android.theme.xiu.model.enums.EnumAdShowType;
import com.android.theme.xiu.model.enums.EnumAdType;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.android.theme.xiu.widget.image.CircleImageView;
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

import app.util.StringUtils;

import app.util2.ImageLoader2;
import util.Logger;
import app.util2.ToastUtils;

public class TemplateAdapter extends RecyclerView.Adapter {

    /**
     * Backing list, stored as passed in and swapped by setNewData; removeAdItem removes from it in
     * place, so the caller's list changes too. It may be null, which getItemCount treats as empty.
     */
    private List<TemplateInfo> templates;
    private LayoutInflater inflater;
    private ItemClickListener listener;
    /**
     * Byte count of the last pause that produced a toast. Every download listener this adapter
     * creates shares it, so a pause at the same byte count as the previous one, even for another
     * ad, shows no toast.
     */
    private long lastPausedSize = 0L;
    /**
     * Only the value 4 has an effect. With it, getItemViewType returns type 4 for every entry, ads
     * included, so all rows use the home card layout.
     */
    int viewMode = -1;
    /**
     * Holds the latest download listener for each ad holder, and the weak keys let discarded
     * holders be collected. isCurrent compares against this map to ignore callbacks from listeners
     * that were replaced when the holder was rebound.
     */
    private Map<BaseAdViewHolder, TTAppDownloadListener> downloadListeners = new WeakHashMap<>();
    /**
     * Used to build the inflater, the dislike dialogs and the ad view registration.
     */
    private Activity activity;

    public TemplateAdapter(Activity activity, List<TemplateInfo> templates) {
        this.activity = activity;
        this.templates = templates;
        this.inflater = LayoutInflater.from(activity);
    }


    /**
     * Builds a fresh listener on every bind; ad clicks are logged as adv_click and shows as
     * adv_show, with mediation eCPM data when the SDK provides it.
     */
    private TTNativeAd.AdInteractionListener getInteractionListener() {
        return new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                Logger.debug("devtag", " -> feed click");
                saveAdClickLog(EnumAdType.穿山甲.name());
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                Logger.debug("devtag", " -> feed onAdCreativeClick");
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                Logger.debug("devtag", " -> feed onAdShow");
                // The mediation manager and its show eCPM can each be null; saveAdShowLog accepts
                // a null showEcpm.
                MediationBaseManager mediationManager = ad.getMediationManager();
                MediationAdEcpmInfo showEcpm = null;
                if (mediationManager != null) {
                    showEcpm = mediationManager.getShowEcpm();
                    if (showEcpm != null) {
                        Logger.debug("devtag", " -> feed onAdShow -> ecpm : " + showEcpm.getEcpm());
                    }
                }
                saveAdShowLog(showEcpm, EnumAdType.穿山甲.name());
            }
        };
    }

    /**
     * Each call builds a new interaction listener, so rebinding a recycled holder registers it
     * again for the new ad. The imageView check covers the video holder, which has no image view.
     */
    private void bindTTData(BaseAdViewHolder holder, TTFeedAd mTTFeedAd, MediationViewBinder binder, int position) {
        Logger.debug("devtag", " -> bindTTData : " + holder);
        List<View> clickViewList = new ArrayList<>();
        clickViewList.add(holder.itemView);
        clickViewList.add(holder.titleText);
        clickViewList.add(holder.descText);
        if (holder.imageView != null) {
            clickViewList.add(holder.imageView);
        }

        //创意区域：整个条目
        List<View> creativeViewList = new ArrayList<>();
        creativeViewList.add(holder.itemView);
        // The holder's root is cast to ViewGroup, so the root of every ad layout must be a
        // ViewGroup. binder tells the mediation layer which ids in that layout hold the title, the
        // description and the image or media.
        mTTFeedAd.registerViewForInteraction(activity, (ViewGroup) holder.itemView, clickViewList, creativeViewList, null, getInteractionListener(), binder);
        holder.titleText.setText(mTTFeedAd.getTitle());
        holder.descText.setText(mTTFeedAd.getDescription());

        bindDislikeAction(holder, mTTFeedAd, position);
        // Download listeners are attached only when getInteractionType() returns 4.
        if (mTTFeedAd.getInteractionType() == 4) {
            bindDownloadListener(holder, mTTFeedAd);
        }
    }

    //dislike
    private void bindDislikeAction(BaseAdViewHolder holder, TTNativeAd ad, int position) {
        // Layouts without a dislike view get no dislike handling.
        if (holder.dislikeView == null) {
            return;
        }
        // The dialog is fetched once at bind time and may be null, so the click handler checks it
        // before showing.
        TTAdDislike mTTAdDislike = ad.getDislikeDialog(activity);

        holder.dislikeView.setOnClickListener(v -> {
            //show dislike
            if (mTTAdDislike != null) {
                mTTAdDislike.showDislikeDialog();
            }
            // getAdapterPosition is read at click time, so the row removed is the one the holder
            // shows now, even if items moved since binding. When it returns NO_POSITION (-1), the
            // lookup in removeAdItem fails and its catch absorbs the error.
            removeAdItem(holder.getAdapterPosition());
            saveAdCloseLog(EnumAdType.穿山甲.name());
        });
    }

    private void bindDownloadListener(BaseAdViewHolder holder, TTNativeAd ad) {
        // The holder is held weakly, so a listener that the ad keeps does not keep a discarded
        // holder alive.
        WeakReference<BaseAdViewHolder> holderRef = new WeakReference<>(holder);
        TTAppDownloadListener downloadListener = new TTAppDownloadListener() {
            // 判断当前viewHolder是否是最新设置进来的
            private boolean isCurrent() {
                BaseAdViewHolder current = holderRef.get();
                // Identity check: true only while this listener is still the one recorded for the
                // holder. Once the holder is rebound to another downloadable ad, the map holds the
                // newer listener and this one goes silent.
                return current != null && downloadListeners.get(current) == this;
            }

            @Override
            public void onIdle() {
                if (!isCurrent()) {
                    return;
                }
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isCurrent()) {
                    return;
                }
                // Example: a pause at 1024 bytes shows the toast and stores 1024, a second pause
                // at 1024 is skipped, and a pause at 2048 shows the toast again.
                if (currBytes == lastPausedSize) {
                    return;
                }
                lastPausedSize = currBytes;
                ToastUtils.getInstance().showToast("下载已暂停");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isCurrent()) {
                    return;
                }
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                if (!isCurrent()) {
                    return;
                }
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                if (!isCurrent()) {
                    return;
                }
            }
        };

        //设置下载状态回调
        ad.setDownloadListener(downloadListener);
        //记录每个 holder 最新的监听器
        downloadListeners.put(holder, downloadListener);
    }

    /**
     * The click, close and show logs share the same space type, gromore flag and adv_type.
     * platName must be the name of an EnumAdType constant, since valueOf throws
     * IllegalArgumentException otherwise; every caller here passes a constant's name(), so the
     * lookup succeeds.
     */
    private void saveAdClickLog(String platName) {
        AnalyticsTracker.getInstance()
                .saveUserActionLog(new UserActionLogSaveReq("adv_click")
                        .buildProperties("adv_space_type", EnumAdShowType.视频图片列表信息流.getValue())
                        .buildProperties("adv_plat_type", EnumAdType.valueOf(platName).getValue())
                        .buildProperties("gromore", AdConfigManager.getInstance().isUnionAdEnabled(EnumAdShowType.视频图片列表信息流.getValue()))
                        .buildProperties("adv_type", 4));
    }

    private void saveAdCloseLog(String platName) {
        AnalyticsTracker.getInstance()
                .saveUserActionLog(new UserActionLogSaveReq("adv_close")
                        .buildProperties("adv_space_type", EnumAdShowType.视频图片列表信息流.getValue())
                        .buildProperties("adv_plat_type", EnumAdType.valueOf(platName).getValue())
                        .buildProperties("gromore", AdConfigManager.getInstance().isUnionAdEnabled(EnumAdShowType.视频图片列表信息流.getValue()))
                        .buildProperties("adv_type", 4));
    }

    /**
     * Sends the same fields as the click log plus eCPM, SDK name and slot id from the mediation
     * show info. Each of these three is an empty string when showEcpm is null.
     */
    private void saveAdShowLog(MediationAdEcpmInfo showEcpm, String platName) {
        AnalyticsTracker.getInstance()
                .saveUserActionLog(new UserActionLogSaveReq("adv_show")
                        .buildProperties("adv_space_type", EnumAdShowType.视频图片列表信息流.getValue())
                        .buildProperties("ecpm", showEcpm != null ? showEcpm.getEcpm() : "")
                        .buildProperties("sdk_name", showEcpm != null ? showEcpm.getSdkName() : "")
                        .buildProperties("slot_id", showEcpm != null ? showEcpm.getSlotId() : "")
                        .buildProperties("adv_plat_type", EnumAdType.valueOf(platName).getValue())
                        .buildProperties("gromore", AdConfigManager.getInstance().isUnionAdEnabled(EnumAdShowType.视频图片列表信息流.getValue()))
                        .buildProperties("adv_type", 4));
    }

    @Override
    public int getItemCount() {
        return templates != null ? templates.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // With a null list this falls through to super, which returns 0, the plain template type.
        // The entry is fetched before the viewMode check, so position must be valid even when
        // viewMode is 4.
        if (templates != null) {
            TemplateInfo templateInfo = templates.get(position);
            if (viewMode == 4) {
                return 4;
            }
            // Entries without an ad get type 0. A null entry matches neither condition and also
            // ends at super, which is type 0.
            if (templateInfo != null && templateInfo.getTtFeedAd() == null) {
                return 0;
            }
            if (templateInfo != null && templateInfo.getTtFeedAd() != null) {
                // 按 ImageMode 选择样式：3 大图，16 竖图，15/5/166 视频
                if (templateInfo.getTtFeedAd().getImageMode() == 3) {
                    return 1;
                } else if (templateInfo.getTtFeedAd().getImageMode() == 16) {
                    return 2;
                } else if (templateInfo.getTtFeedAd().getImageMode() == 15 ||
                        templateInfo.getTtFeedAd().getImageMode() == 5
                        || templateInfo.getTtFeedAd().getImageMode() == 166) {
                    return 3;
                }
                // Ads with any other image mode fall back to type 0 and are drawn as a plain
                // template from the entry's name and cover fields. Example: mode 16 gives type 2
                // (VerticalAdViewHolder), mode 166 gives 3 (VideoAdViewHolder), and mode 2 gives
                // 0.
                return 0;
            }
        }
        return super.getItemViewType(position);
    }

    public ItemClickListener getListener() {
        return listener;
    }

    /**
     * 获取素材实体
     */
    public TemplateInfo getTemplate(int position) {
        // Returns null only for a null or empty list; an out-of-range index still throws from get.
        if (templates != null && !templates.isEmpty()) {
            return templates.get(position);
        }
        return null;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type recorded on the holder when it was created drives the cast, so each case must
        // match the holder class that onCreateViewHolder builds for the same type.
        int itemType = holder.getItemViewType();
        //根据不同类型的实图渲染不同的视图
        switch (itemType) {
            case 1:
                LargeAdViewHolder mHolder1 = (LargeAdViewHolder) holder;
                TemplateInfo templateInfo1 = templates.get(position);
                mHolder1.bindView(templateInfo1, position);
                break;
            case 2:
                VerticalAdViewHolder mHolder2 = (VerticalAdViewHolder) holder;
                TemplateInfo templateInfo2 = templates.get(position);
                mHolder2.bindView(templateInfo2, position);
                break;
            case 3:
                VideoAdViewHolder mHolder3 = (VideoAdViewHolder) holder;
                TemplateInfo templateInfo3 = templates.get(position);
                mHolder3.bindView(templateInfo3, position);
                break;
            case 4:
                TemplateViewHomeCardHolder mHolder4 = (TemplateViewHomeCardHolder) holder;
                TemplateInfo templateInfo4 = templates.get(position);
                mHolder4.bindView(templateInfo4, position);
                break;
            case 0:
                TemplateViewHolder mViewHolder = (TemplateViewHolder) holder;
                TemplateInfo templateInfo5 = templates.get(position);
                mViewHolder.bindView(templateInfo5, position);
                break;

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder mViewHolder;
        /**
         * 一个itemType对应一个信息流广告样式
         */
        switch (viewType) {
            case 1:
                mViewHolder = new LargeAdViewHolder(
                        inflater.inflate(2131427753, viewGroup, false));
                break;
            case 2:
                mViewHolder = new VerticalAdViewHolder(
                        inflater.inflate(2131427770, viewGroup, false));
                break;
            case 3:
                mViewHolder = new VideoAdViewHolder(
                        inflater.inflate(2131427762, viewGroup, false));
                break;
            case 4:
                mViewHolder = new TemplateViewHomeCardHolder(
                        inflater.inflate(2131427834, viewGroup, false));
                break;
            // Type 0, and any type without its own case, gets the plain template holder.
            default:
                mViewHolder = new TemplateViewHolder(
                        inflater.inflate(2131427855, viewGroup, false));
                break;
        }

        // Attached only if a listener is set before the holder is created. The position is read at
        // click time rather than captured, so it stays current after inserts and removals. The two
        // template holders replace this listener in bindView with one that uses the bound
        // position.
        if (listener != null) {
            mViewHolder.itemView.setOnClickListener(v -> listener.onAdItemClick(this, v, getTemplate(mViewHolder.getLayoutPosition()), mViewHolder.getLayoutPosition()));
        }
        return mViewHolder;
    }


    /**
     * No notify call is made here, so only view types that RecyclerView requests afterwards use
     * the new mode.
     */
    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
    }

    /**
     * 删除广告条目
     */
    public void removeAdItem(int position) {
        // An out-of-range position throws inside the try; the error is caught and printed, and the
        // list stays as it was.
        try {
            if (templates == null || templates.isEmpty()) {
                return;
            }
            // An entry that holds an ad is removed, and notifyItemRemoved animates only that row.
            if (templates.get(position).getTtFeedAd() != null) {
                templates.remove(position);
                notifyItemRemoved(position);
            } else {
                if (position > 0) {
                    templates.remove(position - 1);
                    notifyItemRemoved(position - 1);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setNewData(List<TemplateInfo> templateList) {
        // A null or empty list is ignored, so this method cannot clear the adapter; any other list
        // replaces the reference, and every row rebinds.
        if (templateList != null && !templateList.isEmpty()) {
            this.templates = templateList;
            notifyDataSetChanged();
        }
    }

    public void setNewData(List<TemplateInfo> templateList, int positionStart, int itemCount) {
        if (templateList != null && !templateList.isEmpty()) {
            this.templates = templateList;
            // notifyItemRangeInserted tells RecyclerView only that itemCount items appeared at
            // positionStart, so the new list must hold the old items unchanged before that point.
            // Example: with 20 items shown and a new list of 30, calling with (list, 20, 10)
            // animates positions 20 to 29; a positionStart of 0 falls back to a full refresh.
            if (positionStart > 0) {
                notifyItemRangeInserted(positionStart, itemCount);
            } else {
                notifyDataSetChanged();
            }
        }
    }


    /**
     * Receives row clicks from every holder type, together with the entry and position of the
     * clicked row.
     */
    public interface ItemClickListener {
        void onAdItemClick(TemplateAdapter adapter, View view, TemplateInfo templateInfo, int position);
    }

    public class TemplateViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        @BindView(2131231602)
        SimpleDraweeView mIvImage;
        @BindView(R.id.tv_name)
        TextView mTvName;


        public TemplateViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, itemView);
        }


        /**
         * Called only from the click listener that bindView sets, and bindView sets it only when a
         * listener exists.
         */
        private void onItemClick(TemplateInfo item, int position, View view) {
            getListener().onAdItemClick(TemplateAdapter.this, view, item, position);
        }


        public void bindView(TemplateInfo templateInfo, int position) {
            try {
                if (templateInfo != null) {
                    // A live cover URL takes precedence over the normal cover URL, and each goes
                    // through its own ImageLoader2 method.
                    if (StringUtils.isNotBlank(templateInfo.getLiveCoverImgUrl())) {
                        ImageLoader2.loadLiveImage(mIvImage, templateInfo.getLiveCoverImgUrl());
                    } else if (StringUtils.isNotBlank(templateInfo.getCoverImgUrl())) {
                        ImageLoader2.loadImage(mIvImage, templateInfo.getCoverImgUrl());
                    }
                    mTvName.setText(templateInfo.getName());
                    if (getListener() != null) {
                        // Captures the position passed to bindView, so the click reports the
                        // bind-time position rather than the current one.
                        itemView.setOnClickListener(v -> onItemClick(templateInfo, position, v));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Home card row, used for every entry, ads included, when viewMode is 4.
     */
    public class TemplateViewHomeCardHolder extends RecyclerView.ViewHolder {
        public View rootView;
        @BindView(2131231602)
        SimpleDraweeView mIvImage;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.iv_image_num)
        ImageView mIvImageNum;
        @BindView(2131231075)
        CircleImageView mCircleIvHead;
        @BindView(2131232848)
        RelativeLayout mRlBottom;

        public TemplateViewHomeCardHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, itemView);
        }


        private void onItemClick(TemplateInfo item, int position, View view) {
            TemplateAdapter.this.listener.onAdItemClick(TemplateAdapter.this, view, item, position);
        }


        public void bindView(TemplateInfo templateInfo, int position) {
            try {
                // The image-number icon is hidden even for a null entry, the bottom bar only for a
                // non-null one. The head image and the title are left as the layout sets them.
                mIvImageNum.setVisibility(View.GONE);
                if (templateInfo != null) {
                    mRlBottom.setVisibility(View.GONE);
                    if (StringUtils.isNotBlank(templateInfo.getLiveCoverImgUrl())) {
                        ImageLoader2.loadLiveImage(mIvImage, templateInfo.getLiveCoverImgUrl());
                    } else if (StringUtils.isNotBlank(templateInfo.getCoverImgUrl())) {
                        ImageLoader2.loadImage(mIvImage, templateInfo.getCoverImgUrl());
                    }
                    if (TemplateAdapter.this.listener != null) {
                        itemView.setOnClickListener(v -> onItemClick(templateInfo, position, v));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shared fields for the three ad holders, which each subclass fills in its constructor.
     * imageView stays null for video rows, and binder carries the layout and view ids that the
     * mediation SDK needs.
     */
    private static class BaseAdViewHolder extends RecyclerView.ViewHolder {
        protected ImageView imageView;
        protected TextView titleText;
        protected TextView descText;
        protected LinearLayout dislikeView;
        protected MediationViewBinder binder = null;

        public BaseAdViewHolder(View itemView) {
            super(itemView);
        }
    }

    //绑定大图 ViewHolder
    private class LargeAdViewHolder extends BaseAdViewHolder {
        public LargeAdViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(2131233600);
            descText = (TextView) itemView.findViewById(2131233598);
            imageView = (ImageView) itemView.findViewById(2131231585);
            dislikeView = (LinearLayout) itemView.findViewById(2131232506);
            // The layout id passed here is the one inflated for type 1 in onCreateViewHolder, and
            // the title, description and image ids match the lookups above. A change to one must
            // be mirrored in the other; the vertical and video holders follow the same rule.
            binder = new MediationViewBinder.Builder(2131427753)
                    .titleId(2131233600)
                    .descriptionTextId(2131233598)
                    .mainImageId(2131231585)
                    .build();
        }

        /**
         * When the ad has images, only the first is loaded into imageView, after the ad has been
         * bound.
         */
        public void bindView(TemplateInfo mTemplateInfo, int position) {
            try {
                Logger.debug("devtag", " -> LargeAdViewHolder");
                if (mTemplateInfo != null && mTemplateInfo.getTtFeedAd() != null) {
                    bindTTData(this, mTemplateInfo.getTtFeedAd(), binder, position);
                    List<TTImage> imageList = mTemplateInfo.getTtFeedAd().getImageList();
                    if (imageList != null && !imageList.isEmpty()) {
                        TTImage image = imageList.get(0);
                        if (image != null) {
                            ImageLoader2.loadImage(imageView, image.getImageUrl());
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //绑定竖图 ViewHolder
    private class VerticalAdViewHolder extends BaseAdViewHolder {
        public VerticalAdViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(2131233600);
            descText = (TextView) itemView.findViewById(2131233598);
            imageView = (ImageView) itemView.findViewById(2131231585);
            dislikeView = (LinearLayout) itemView.findViewById(2131232506);
            binder = new MediationViewBinder.Builder(2131427770)
                    .titleId(2131233600)
                    .descriptionTextId(2131233598)
                    .mainImageId(2131231585)
                    .build();
        }

        public void bindView(TemplateInfo mTemplateInfo, int position) {
            try {
                Logger.debug("devtag", " -> VerticalAdViewHolder");
                if (mTemplateInfo != null && mTemplateInfo.getTtFeedAd() != null) {
                    // The dislike view is made visible before binding; the large holder leaves it
                    // as its layout sets it.
                    dislikeView.setVisibility(View.VISIBLE);
                    bindTTData(this, mTemplateInfo.getTtFeedAd(), binder, position);
                    List<TTImage> imageList = mTemplateInfo.getTtFeedAd().getImageList();
                    if (imageList != null && !imageList.isEmpty()) {
                        TTImage image = imageList.get(0);
                        if (image != null) {
                            ImageLoader2.loadImage(imageView, image.getImageUrl());
                        }
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    //绑定视频 ViewHolder
    private class VideoAdViewHolder extends BaseAdViewHolder {

        /**
         * Receives the ad's own video view in place of an image.
         */
        FrameLayout mediaContainer;

        public VideoAdViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(2131233600);
            descText = (TextView) itemView.findViewById(2131233598);
            dislikeView = (LinearLayout) itemView.findViewById(2131232506);
            mediaContainer = itemView.findViewById(2131232909);
            // Uses mediaViewIdId instead of mainImageId, which points the mediation layer at
            // mediaContainer.
            binder = new MediationViewBinder.Builder(2131427762)
                    .titleId(2131233600)
                    .descriptionTextId(2131233598)
                    .mediaViewIdId(2131232909)
                    .build();
        }

        public void bindView(TemplateInfo mTemplateInfo, int position) {
            try {
                Logger.debug("devtag", " -> VideoAdViewHolder");
                if (mTemplateInfo.getTtFeedAd() != null) {
                    dislikeView.setVisibility(View.VISIBLE);
                    bindTTData(this, mTemplateInfo.getTtFeedAd(), binder, position);
                    // The SDK's video view, when present, is placed in mediaContainer; video rows
                    // load no image.
                    View adView = mTemplateInfo.getTtFeedAd().getAdView();
                    if (adView != null) {
                        // If the ad view sits in another container, it is moved here. Unless the
                        // container already holds it, the container's old content is replaced.
                        if (adView.getParent() != mediaContainer) {
                            if (adView.getParent() instanceof ViewGroup) {
                                ((ViewGroup) adView.getParent()).removeView(adView);
                            }
                            Logger.debug("devtag", " -> removeAllViews");
                            mediaContainer.removeAllViews();
                            mediaContainer.addView(adView);
                        }
                        Logger.debug("devtag", " -> addView");
                    }

                }
            } catch (Exception e) {
                Logger.debug("devtag", " VideoAdViewHolder -> ex : " + e.getMessage());
                e.printStackTrace();
            }
        }
    }

}
