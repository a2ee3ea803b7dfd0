/*
 * Drives a RecyclerView over a mixed list of WidgetListInfo rows, where each row is either a
 * widget entry or a native feed ad held as a TTFeedAd, NativeUnifiedADData or KsNativeAd.
 * getItemViewType picks a view-type code from which ad object is present and from its image mode
 * or pattern type. onCreateViewHolder inflates a layout and holder for that code, and
 * onBindViewHolder casts the holder back by the same code and calls its setData. TTFeedAd rows
 * pass through bindTTData, which registers views, wires the dislike button and, for some ads, a
 * download listener tracked per holder in a weak map, and their show, click and close events go to
 * AnalyticsTracker. The list belongs to the caller and is changed in place by remove, removeAdItem
 * and clear.
 */
package com.android.theme.xiu.app.themewidget.widget.main;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.theme.xiu.model.entity.WidgetListInfo;
import com.android.theme.xiu.model.enums.EnumAdShowType;
import com.android.theme.xiu.model.enums.EnumAdType;
import com.android.theme.xiu.model.enums.EnumWidgetType;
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.kwad.sdk.api.KsAppDownloadListener;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import app.util2.ImageLoader2;
import app.util2.ImageLoader2;
import util.Logger;
import app.util2.ToastUtils;

import analytics.AnalyticsTracker;

import ads.AdConfigManager;

/**
 * Extends the raw RecyclerView.Adapter, so onBindViewHolder must cast each holder to its concrete
 * class. The view-type constants below are all distinct, and they are the only link between
 * getItemViewType, onCreateViewHolder and onBindViewHolder, so a new code has to be added to all
 * three.
 */
public class WidgetMainAdapter extends RecyclerView.Adapter {
    /**
     * item 类型 : 小图广告
     */
    private static final int ITEM_VIEW_TYPE_SMALL_PIC_AD = 2;
    /**
     * item 类型 : 大图广告
     */
    private static final int ITEM_VIEW_TYPE_LARGE_PIC_AD = 3;
    /**
     * item 类型 : 三张联排图片的广告
     */
    private static final int ITEM_VIEW_TYPE_GROUP_PIC_AD = 1;

    /**
     * item 类型 : 单图广告
     */
    private static final int ITEM_VIEW_TYPE_SINGLE_IMAGE_AD = 4;

    /**
     * item 类型 : 竖图广告
     */
    private static final int ITEM_VIEW_TYPE_VERTICAL_IMG = 5;

    /**
     * item 类型 : 视频广告
     */
    private static final int ITEM_VIEW_TYPE_VIDEO_AD = 12;

    /**
     * 1图广告
     */
    public static final int ITEM_VIEW_TYPE_1IMAGE_GDT_AD = 7;
    /**
     * 2图广告
     */
    public static final int ITEM_VIEW_TYPE_2IMAGE_GDT_AD = 8;
    /**
     * 3图广告
     */
    public static final int ITEM_VIEW_TYPE_3IMAGE_GDT_AD = 9;

    /**
     * item类型 : 普通，一行一个的布局
     */
    private static final int TYPE_ONE_SPAN = 13;
    /**
     * item类型 : 普通，一行显示两个
     */
    private static final int TYPE_TWO_SPAN = 14;
    /**
     * item类型 : 组件套装
     */
    private static final int TYPE_WIDGET_SUIT = 15;
    /**
     * Last currentBytes value seen by any TT download listener's onDownloadPaused; one field
     * shared by every listener this adapter creates, so the pause toast is suppressed whenever the
     * reported byte count equals the previous pause from any ad.
     */
    private long currentByte = 0;

    /**
     * item圆角类型，圆角较小
     */
    public static final int ITEM_VIEW_CORNER_TYPE_1 = 1;

    /**
     * item圆角类型，圆角较大，默认
     */
    public static final int ITEM_VIEW_CORNER_TYPE_2 = 2;

    /**
     * Read by WidgetViewHolder.setData on each bind: ITEM_VIEW_CORNER_TYPE_1 gives a corner radius
     * of 10 plus a background resource, and any other value gives a radius of 16.
     */
    private int mCornerType = ITEM_VIEW_CORNER_TYPE_2;

    /**
     * Held by reference, not copied, so setNewData swaps it and remove, removeAdItem and clear
     * change the caller's list directly; a null list counts as empty in getItemCount.
     */
    private List<WidgetListInfo> mList;
    private Activity mActivity;
    private LayoutInflater mInflater;
    private OnItemClickListener mItemClickListener;
    /**
     * Read only in onCreateViewHolder, where it picks an alternate layout for one-span and
     * two-span widget rows, so changing it affects only holders created afterwards.
     */
    private boolean isForMargin = false;
    /**
     * Maps each ad holder to the last TT download listener bound to it; weak keys let entries
     * vanish once a holder is collected, and isValid compares against this map so listeners from
     * earlier binds of a recycled holder do nothing.
     */
    private Map<AdViewHolder, TTAppDownloadListener> mTTAppDownloadListenerMap = new WeakHashMap<>();
    /**
     * Passed to every WidgetViewHolder bind to show or hide the title under the preview image.
     */
    private boolean isShowBottomTitle = true;

    /**
     * The inflater is built from the activity, so every row view's context is that activity;
     * bindKsData relies on this when it casts the row context to Activity.
     */
    public WidgetMainAdapter(Activity activity, List<WidgetListInfo> list) {
        this.mActivity = activity;
        this.mList = list;
        this.mInflater = LayoutInflater.from(activity);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items, which keeps RecyclerView from asking for types or
        // bindings.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // A row is a widget row only when all three ad objects are null; otherwise the ad checks
        // run in a fixed order, TTFeedAd first, then NativeUnifiedADData, then KsNativeAd, so a
        // row holding several is typed by the first. For example a widget row with showType 2
        // gives TYPE_TWO_SPAN (14), and a TTFeedAd with image mode 16 gives
        // ITEM_VIEW_TYPE_VERTICAL_IMG (5).
        if (mList != null) {
            WidgetListInfo obj = mList.get(position);
            if (obj.getTtFeedAd() == null && obj.getGdtFeedAD() == null && obj.getKsFeedAd() == null) {
                // showType 2 is tested before the widget-suit code, and any other showType falls
                // through to the one-per-row type.
                if (obj.getShowType() == 2) {
                    return TYPE_TWO_SPAN;
                } else if (obj.getShowType() == EnumWidgetType.组件套装.getCode()) {
                    return TYPE_WIDGET_SUIT;
                } else {
                    return TYPE_ONE_SPAN;
                }
            } else {
                if (obj.getTtFeedAd() != null) {
                    if (obj.getTtFeedAd().getImageMode() == 2) {
                        //一张小图
                        return ITEM_VIEW_TYPE_SMALL_PIC_AD;
                    } else if (obj.getTtFeedAd().getImageMode() == 3) {
                        //一张大图
                        return ITEM_VIEW_TYPE_LARGE_PIC_AD;
                    } else if (obj.getTtFeedAd().getImageMode() == 4) {
                        //三张图片
                        return ITEM_VIEW_TYPE_GROUP_PIC_AD;
                    } else if (obj.getTtFeedAd().getImageMode() == 16) {
                        //竖图
                        return ITEM_VIEW_TYPE_VERTICAL_IMG;
                    } else if (obj.getTtFeedAd().getImageMode() == 15 ||
                            obj.getTtFeedAd().getImageMode() == 5
                            || obj.getTtFeedAd().getImageMode() == 166) {//原生视频广告
                        // Three image modes, 15, 5 and 166, all share the video holder.
                        return ITEM_VIEW_TYPE_VIDEO_AD;
                    } else {
                        // An unrecognised TTFeedAd image mode falls back to TYPE_ONE_SPAN, so that
                        // ad row is given a WidgetViewHolder and bound with widget fields, not ad
                        // fields.
                        return TYPE_ONE_SPAN;
                    }
                } else if (obj.getGdtFeedAD() != null) {
                    // Pattern types 4, 1 and 3 map to the 1-, 2- and 3-image types; any other
                    // value gets the widget layout.
                    if (obj.getGdtFeedAD().getAdPatternType() == 4) {
                        return ITEM_VIEW_TYPE_1IMAGE_GDT_AD;                                        //1 图
                    } else if (obj.getGdtFeedAD().getAdPatternType() == 1) {
                        return ITEM_VIEW_TYPE_2IMAGE_GDT_AD;                                        //2 图
                    } else if (obj.getGdtFeedAD().getAdPatternType() == 3) {
                        return ITEM_VIEW_TYPE_3IMAGE_GDT_AD;                                        //3 图
                    } else {
                        return TYPE_ONE_SPAN;
                    }
                } else if (obj.getKsFeedAd() != null) {
                    // Every KsNativeAd row uses the single-image type, which onBindViewHolder
                    // binds through LargeAdViewHolder.
                    return ITEM_VIEW_TYPE_SINGLE_IMAGE_AD;
                } else {
                    return TYPE_ONE_SPAN;
                }
            }
        }
        // Reached only while mList is null, and getItemCount returns 0 in that case, so
        // RecyclerView normally never gets here.
        return super.getItemViewType(position);
    }

    public List<WidgetListInfo> getData() {
        return mList;
    }

    /**
     * Returns null for a null or empty list; for a non-empty list, a position outside its range
     * still makes get throw IndexOutOfBoundsException.
     */
    public WidgetListInfo getItemObj(int position) {
        WidgetListInfo info = null;
        if (mList != null && !mList.isEmpty())
            info = mList.get(position);
        return info;
    }

    /**
     * Must be set before holders are created for the click handler in onCreateViewHolder to be
     * installed; WidgetViewHolder also reads it again on each bind.
     */
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public OnItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final @NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        View view = null;

        // Several codes share a holder class with different layouts, for example
        // ITEM_VIEW_TYPE_SINGLE_IMAGE_AD and ITEM_VIEW_TYPE_2IMAGE_GDT_AD both use
        // LargeAdViewHolder, and each pairing must agree with the cast made for that code in
        // onBindViewHolder.
        switch (viewType) {
            case ITEM_VIEW_TYPE_GROUP_PIC_AD:
                view = mInflater.inflate(2131427737, parent,
                        false);
                vh = new GroupAdViewHolder(view);
                break;
            case ITEM_VIEW_TYPE_SMALL_PIC_AD:
                view = mInflater.inflate(2131427745, parent, false);
                vh = new SmallAdViewHolder(view);
                break;
            case ITEM_VIEW_TYPE_LARGE_PIC_AD:
                view = mInflater.inflate(2131427749, parent, false);
                vh = new LargeAdViewHolder(view);
                break;
            case ITEM_VIEW_TYPE_SINGLE_IMAGE_AD:
                view = mInflater.inflate(2131427740,
                        parent, false);
                vh = new LargeAdViewHolder(view);
                break;
            case ITEM_VIEW_TYPE_VERTICAL_IMG:
                view = mInflater.inflate(2131427766, parent, false);
                vh = new VerticalAdViewHolder(view);
                break;
            case ITEM_VIEW_TYPE_1IMAGE_GDT_AD:
                view = mInflater.inflate(2131427733, parent,
                        false);
                vh = new SmallAdViewHolder(view);
                break;
            case ITEM_VIEW_TYPE_2IMAGE_GDT_AD:
                view = mInflater.inflate(2131427731, parent,
                        false);
                vh = new LargeAdViewHolder(view);
                break;
            case ITEM_VIEW_TYPE_3IMAGE_GDT_AD:
                view = mInflater.inflate(2131427729, parent,
                        false);
                vh = new GroupAdViewHolder(view);
                break;
            case ITEM_VIEW_TYPE_VIDEO_AD:
                view = mInflater.inflate(2131427757, parent,
                        false);
                vh = new VideoAdViewHolder(view);
                break;
            // isForMargin selects which of two layouts is used for two-per-row widget cards.
            case TYPE_TWO_SPAN:
                if (isForMargin) {
                    view = mInflater.inflate(2131427824, parent, false);
                } else {
                    view = mInflater.inflate(2131427823, parent, false);
                }
                vh = new WidgetViewHolder(view);
                break;
            case TYPE_WIDGET_SUIT:
                view = mInflater.inflate(2131428416, parent, false);
                vh = new WidgetViewHolder(view);
                break;
            // isForMargin likewise selects between two layouts for one-per-row widget cards.
            case TYPE_ONE_SPAN:
                if (isForMargin) {
                    view = mInflater.inflate(2131427822, parent, false);
                } else {
                    view = mInflater.inflate(2131427821, parent, false);
                }
                vh = new WidgetViewHolder(view);
                break;
            // Any unknown code gets the standard one-per-row widget layout and holder.
            default:
                view = mInflater.inflate(2131427821, parent, false);
                vh = new WidgetViewHolder(view);
                break;
        }
        // The click handler looks up the row by layout position at click time, not at creation, so
        // a recycled holder reports its current row. For widget rows, WidgetViewHolder.setData
        // replaces this handler with one bound to the row object.
        if (null != mItemClickListener) {
            final RecyclerView.ViewHolder finalVh = vh;
            vh.itemView.setOnClickListener(v -> mItemClickListener.onItemClick(WidgetMainAdapter.this, v, getItemObj(finalVh
                    .getLayoutPosition())));
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Dispatches on the code stored in the holder, so each cast here depends on
        // onCreateViewHolder having built that holder class for the same code.
        switch (viewHolder.getItemViewType()) {
            case ITEM_VIEW_TYPE_GROUP_PIC_AD:
            case ITEM_VIEW_TYPE_3IMAGE_GDT_AD:
                GroupAdViewHolder groupAdViewHolder = (GroupAdViewHolder) viewHolder;
                groupAdViewHolder.setData(mList.get(position), position);
                break;
            case ITEM_VIEW_TYPE_SMALL_PIC_AD:
            case ITEM_VIEW_TYPE_1IMAGE_GDT_AD:
                SmallAdViewHolder smallAdViewHolder = (SmallAdViewHolder) viewHolder;
                smallAdViewHolder.setData(mList.get(position), position);
                break;
            case ITEM_VIEW_TYPE_LARGE_PIC_AD:
            case ITEM_VIEW_TYPE_SINGLE_IMAGE_AD:
            case ITEM_VIEW_TYPE_2IMAGE_GDT_AD:
                LargeAdViewHolder largeAdViewHolder = (LargeAdViewHolder) viewHolder;
                largeAdViewHolder.setData(mList.get(position), position);
                break;
            case ITEM_VIEW_TYPE_VERTICAL_IMG:
                VerticalAdViewHolder verticalAdViewHolder = (VerticalAdViewHolder) viewHolder;
                verticalAdViewHolder.setData(mList.get(position), position);
                break;
            case ITEM_VIEW_TYPE_VIDEO_AD:
                VideoAdViewHolder videoAdViewHolder = (VideoAdViewHolder) viewHolder;
                videoAdViewHolder.setData(mList.get(position), position);
                break;
            case TYPE_ONE_SPAN:
            case TYPE_TWO_SPAN:
            case TYPE_WIDGET_SUIT:
                WidgetViewHolder widgetViewHolder = (WidgetViewHolder) viewHolder;
                // The third argument controls only whether the title is visible in the widget
                // card.
                widgetViewHolder.setData(mList.get(position), position, isShowBottomTitle);
                break;
            default:
                break;
        }
    }
    /**
     * Affects only holders inflated after the call, since the layout choice is made in
     * onCreateViewHolder.
     */
    public void isForMargin(boolean forMargin) {
        isForMargin = forMargin;
    }

    /**
     * Shared fields for every ad holder; subclasses fill them in their constructors, and some
     * leave them null (the group and video holders never set mIvImage), which is why bindTTData
     * checks mIvImage.
     */
    private static class AdViewHolder extends RecyclerView.ViewHolder {
        protected TextView mTvTitle;
        protected TextView mTvDesc;
        protected SimpleDraweeView mIvImage;
        protected LinearLayout mLayoutDislike;
        
        /** remark the viewBinder in the mediation scene */
        protected MediationViewBinder viewBinder = null;

        public AdViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Serves both the TTFeedAd three-image type and the NativeUnifiedADData 3-image type, using
     * three separate image views plus an icon.
     */
    private class GroupAdViewHolder extends AdViewHolder {
        private ImageView mIvImage1;

        private ImageView mIvImage2;

        private ImageView mIvImage3;

        private ImageView mIvIcon;

        public GroupAdViewHolder(View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(2131233600);
            mTvDesc = itemView.findViewById(2131233598);
            mIvImage1 = itemView.findViewById(2131231586);
            mIvImage2 = itemView.findViewById(2131231587);
            mIvImage3 = itemView.findViewById(2131231588);
            mIvIcon = itemView.findViewById(2131231589);
            mLayoutDislike = itemView.findViewById(2131232506);

            // The builder is given the layout id that onCreateViewHolder inflates for
            // ITEM_VIEW_TYPE_GROUP_PIC_AD, with the first of the three images as the main image;
            // it is passed only to bindTTData, so it matters only for TTFeedAd rows.
            viewBinder = new MediationViewBinder.Builder(2131427737)
                    .titleId(2131233600)
                    .descriptionTextId(2131233598)
                    .mainImageId(2131231586)
                    .build();
        }

        public void setData(WidgetListInfo obj, int position) {
            Logger.d("adfeed", " -> GroupAdViewHolder");
            if (obj.getTtFeedAd() != null) {
                bindTTData(this, obj.getTtFeedAd(), viewBinder, position);
                
                List<TTImage> imageList = obj.getTtFeedAd().getImageList();
                // Images load only when the list holds at least three; with fewer, all three views
                // keep whatever they last showed.
                if (imageList != null && imageList.size() >= 3) {
                    TTImage image1 = imageList.get(0);
                    TTImage image2 = imageList.get(1);
                    TTImage image3 = imageList.get(2);
                    if (image1 != null) {
                        Glide.with(mActivity)
                                .load(image1.getImageUrl())
                                .into(mIvImage1);
                    }
                    if (image2 != null) {
                        Glide.with(mActivity)
                                .load(image2.getImageUrl())
                                .into(mIvImage2);
                    }
                    if (image3 != null) {
                        Glide.with(mActivity)
                                .load(image3.getImageUrl())
                                .into(mIvImage3);
                    }
                }
            }else if  (obj.getGdtFeedAD() != null) {
                NativeUnifiedADData nativeUnifiedADData = obj.getGdtFeedAD();
                // Each index is checked on its own, so a list of one or two URLs fills only the
                // first one or two slots and skips empty strings.
                List<String> imageArrayList = nativeUnifiedADData.getImgList();
                if (imageArrayList.size() > 0 && !TextUtils.isEmpty(imageArrayList.get(0)))
                    Glide.with(mActivity).load(imageArrayList.get(0)).into(mIvImage1);
                if (imageArrayList.size() > 1 && !TextUtils.isEmpty(imageArrayList.get(1)))
                    Glide.with(mActivity).load(imageArrayList.get(1)).into(mIvImage2);
                if (imageArrayList.size() > 2 && !TextUtils.isEmpty(imageArrayList.get(2)))
                    Glide.with(mActivity).load(imageArrayList.get(2)).into(mIvImage3);
                Glide.with(mActivity).load(nativeUnifiedADData.getIconUrl()).into(mIvIcon);
                mTvTitle.setText(nativeUnifiedADData.getTitle());
                mTvDesc.setText(nativeUnifiedADData.getDesc());

                // Only one view inside the row is registered as clickable for the ad.
                List clickViews = new ArrayList<>();
                clickViews.add(itemView.findViewById(2131230799));

                // Binds the ad to the NativeAdContainer inside the row, using the activity and the
                // single click view, with null as the third argument.
                nativeUnifiedADData.bindAdToView(mActivity,
                        (NativeAdContainer)itemView.findViewById(R.id.native_ad_container), null, clickViews);
            }
        }
    }
    /**
     * Serves the TTFeedAd small-image type and the NativeUnifiedADData 1-image type; the two paths
     * fill different image views.
     */
    private class SmallAdViewHolder extends AdViewHolder {

        private ImageView mIvIcon;

        public SmallAdViewHolder(View itemView) {
            super(itemView);

            mTvTitle = itemView.findViewById(2131233600);
            mTvDesc = itemView.findViewById(2131233598);
            mIvImage = itemView.findViewById(2131231585);
            mIvIcon = itemView.findViewById(2131231589);
            mLayoutDislike = itemView.findViewById(2131232506);
            
            viewBinder = new MediationViewBinder.Builder(2131427745)
                    .titleId(2131233600)
                    .descriptionTextId(2131233598)
                    .mainImageId(2131231585)
                    .build();
        }

        public void setData(WidgetListInfo obj, int position) {
            Logger.d("adfeed", " -> SmallAdViewHolder");
            if (obj.getTtFeedAd() != null) {
                
                bindTTData(this, obj.getTtFeedAd(), viewBinder, position);
                
                List<TTImage> imageList = obj.getTtFeedAd().getImageList();
                if (imageList != null && !imageList.isEmpty()) {
                    TTImage image = imageList.get(0);
                    if (image != null) {
                        // TTFeedAd rows load their first image into mIvImage through ImageLoader2.
                        ImageLoader2.load(mIvImage, image.getImageUrl());
                    }
                }
            } else if (obj.getGdtFeedAD() != null) {
                NativeUnifiedADData nativeUnifiedADData = obj.getGdtFeedAD();
                // NativeUnifiedADData rows load their single image into mIvIcon with a center
                // crop, not into mIvImage.
                Glide.with(mActivity)
                        .load(nativeUnifiedADData.getImgUrl())
                        .apply(new RequestOptions().centerCrop())
                        .into(mIvIcon);
                mTvTitle.setText(nativeUnifiedADData.getTitle());
                mTvDesc.setText(nativeUnifiedADData.getDesc());

                List clickViews = new ArrayList<>();
                clickViews.add(itemView.findViewById(2131230799));

                nativeUnifiedADData.bindAdToView(mActivity, 
                        (NativeAdContainer)itemView.findViewById(R.id.native_ad_container), 
                        null, clickViews);
                
            }
        }
    }

    /**
     * 竖图广告
     */
    private class VerticalAdViewHolder extends AdViewHolder {

        /**
         * Only TTFeedAd rows are bound here; for a row holding another ad type, setData leaves the
         * views as they were.
         */
        public VerticalAdViewHolder(View itemView) {
            super(itemView);

            mTvTitle = itemView.findViewById(2131233600);
            mTvDesc = itemView.findViewById(2131233598);
            mIvImage = itemView.findViewById(2131231585);
            mLayoutDislike = itemView.findViewById(2131232506);

            viewBinder = new MediationViewBinder.Builder(2131427766)
                    .titleId(2131233600)
                    .descriptionTextId(2131233598)
                    .mainImageId(2131231585)
                    .build();
        }

        public void setData(WidgetListInfo obj, int position) {
            // Any Throwable raised during binding is printed and swallowed, so a failure can leave
            // the row only partly bound.
            try {
                Logger.d("adfeed", " -> VerticalAdViewHolder");
                if (obj == null) {
                    return;
                }
                if (obj.getTtFeedAd() != null) {
                    
                    bindTTData(this, obj.getTtFeedAd(), viewBinder, position);
                    
                    List<TTImage> imageList = obj.getTtFeedAd().getImageList();
                    if (imageList != null && !imageList.isEmpty()) {
                        TTImage image = imageList.get(0);
                        if (image != null) {
                            ImageLoader2.load(mIvImage, image.getImageUrl());
                        }
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 视频广告
     */
    private class VideoAdViewHolder extends AdViewHolder {

        /** 视频 */
        FrameLayout mLayoutVideo;

        /**
         * mLayoutVideo is both the container the ad's own view is moved into and the media view id
         * given to the view binder.
         */
        public VideoAdViewHolder(View itemView) {
            super(itemView);

            mTvTitle = itemView.findViewById(2131233600);
            mTvDesc = itemView.findViewById(2131233598);
            mLayoutDislike = itemView.findViewById(2131232506);
            mLayoutVideo = itemView.findViewById(2131232909);

            viewBinder = new MediationViewBinder.Builder(2131427757)
                    .titleId(2131233600)
                    .descriptionTextId(2131233598)
                    .mediaViewIdId(2131232909)
                    .build();
        }

        public void setData(WidgetListInfo obj, int position) {
            try {
                Logger.d("adfeed", " -> VideoAdViewHolder");
                if (obj.getTtFeedAd() != null) {
                    // The dislike layout is made visible explicitly for video rows before
                    // bindTTData wires its click.
                    mLayoutDislike.setVisibility(View.VISIBLE);
                    bindTTData(this, obj.getTtFeedAd(), viewBinder, position);

                    // The ad provides its own view, which may already be attached elsewhere from
                    // an earlier bind.
                    View videoView = obj.getTtFeedAd().getAdView();
                    if (videoView != null) {
                        // If the ad view sits in another container, it is moved here. Unless the
                        // container already holds it, the container's old content is replaced.
                        if (videoView.getParent() != mLayoutVideo) {
                            // Detaching first is required because addView throws
                            // IllegalStateException for a child that still has a parent.
                            if (videoView.getParent() instanceof ViewGroup) {
                                ((ViewGroup) videoView.getParent()).removeView(videoView);
                            }
                            Logger.d("adfeed", " -> removeAllViews");
                            mLayoutVideo.removeAllViews();
                            mLayoutVideo.addView(videoView);
                        }
                        // This log line runs whether or not the view was moved.
                        Logger.d("adfeed", " -> addView");
                    }
                }
            } catch (Exception e) {
                // Errors are logged with their message and swallowed, leaving the row possibly
                // half bound.
                Logger.d("adfeed", " VideoAdViewHolder -> ex : " + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * The only holder that binds all three ad types; it serves the TTFeedAd large-image type, the
     * KsNativeAd type and the NativeUnifiedADData 2-image type.
     */
    private class LargeAdViewHolder extends AdViewHolder {

        public LargeAdViewHolder(View itemView) {
            super(itemView);

            mTvTitle = itemView.findViewById(2131233600);
            mTvDesc = itemView.findViewById(2131233598);
            mIvImage = itemView.findViewById(2131231585);
            mLayoutDislike = itemView.findViewById(2131232506);

            viewBinder = new MediationViewBinder.Builder(2131427749)
                    .titleId(2131233600)
                    .descriptionTextId(2131233598)
                    .mainImageId(2131231585)
                    .build();
        }

        public void setData(WidgetListInfo obj, int position) {
            try {
                Logger.d("adfeed", " -> LargeAdViewHolder");
                // A null row object returns early, before any view is touched.
                if (obj == null) {
                    return;
                }
                if (obj.getTtFeedAd() != null) {
                    
                    bindTTData(this, obj.getTtFeedAd(), viewBinder, position);

                    List<TTImage> imageList = obj.getTtFeedAd().getImageList();
                    if (imageList != null && !imageList.isEmpty()) {
                        TTImage image = imageList.get(0);
                        if (image != null) {
                            ImageLoader2.load(mIvImage, image.getImageUrl());
                        }
                    }
                } else if (obj.getGdtFeedAD() != null) {
                    NativeUnifiedADData nativeUnifiedADData = obj.getGdtFeedAD();

                    // NativeUnifiedADData rows load a single image URL and bind with one click
                    // view inside the NativeAdContainer.
                    ImageLoader2.load(mIvImage, nativeUnifiedADData.getImgUrl());
                    mTvTitle.setText(nativeUnifiedADData.getTitle());
                    mTvDesc.setText(nativeUnifiedADData.getDesc());

                    List clickViews = new ArrayList<>();
                    clickViews.add(itemView.findViewById(2131230799));

                    nativeUnifiedADData.bindAdToView(mActivity,
                            (NativeAdContainer)itemView.findViewById(R.id.native_ad_container), 
                            null, clickViews);
                } else if (obj.getKsFeedAd() != null) {
                    KsNativeAd nativeUnifiedADData = obj.getKsFeedAd();

                    // bindKsData registers the row and sets its texts before the first KsImage is
                    // loaded into mIvImage.
                    bindKsData(this, nativeUnifiedADData, position);
                    
                    List<KsImage> imageList = obj.getKsFeedAd().getImageList();
                    if (imageList != null && !imageList.isEmpty()) {
                        KsImage image = imageList.get(0);
                        if (image != null) {
                            ImageLoader2.load(mIvImage, image.getImageUrl());
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Registers the whole row as both the ad container and its only click view. The interaction
     * listener's callbacks are all empty, so shows and clicks for these ads are not logged to
     * analytics.
     */
    private void bindKsData(AdViewHolder viewHolder, KsNativeAd nativeUnifiedADData, int position) {
        List<View> clickViews = new ArrayList<>();
        clickViews.add(viewHolder.itemView);

        // The cast to Activity holds because rows are inflated through mInflater, which was
        // created from the activity.
        nativeUnifiedADData.registerViewForInteraction((Activity)viewHolder.itemView.getContext(),
                (ViewGroup)viewHolder.itemView, clickViews, new KsNativeAd.AdInteractionListener(){
                    @Override
                    public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                    }

                    @Override
                    public void onAdShow(KsNativeAd ksNativeAd) {
                    }

                    @Override
                    public boolean handleDownloadDialog(DialogInterface.
                                                                OnClickListener onClickListener) {
                        return false;
                    }

                    @Override
                    public void onDownloadTipsDialogShow() {

                    }

                    @Override
                    public void onDownloadTipsDialogDismiss() {

                    }
                });

        // Interaction type 1 shows the app name as the title, and any other type shows the product
        // name.
        viewHolder.mTvTitle.setText(nativeUnifiedADData.getInteractionType() == 1
                ? nativeUnifiedADData.getAppName() : nativeUnifiedADData.getProductName());
        viewHolder.mTvDesc.setText(nativeUnifiedADData.getAdDescription());
        
        // Only interaction type 4 attaches the listener that rewrites the description text with
        // progress states.
        if (nativeUnifiedADData.getInteractionType() == 4) {
            bindKsDownloadListener(viewHolder.mTvDesc, nativeUnifiedADData);
        }
    }

    /**
     * Keeps the TextView and ad directly and overwrites the description on every state change:
     * idle and failure restore the ad's action text, and the other states show fixed strings.
     */
    private void bindKsDownloadListener(TextView appDesc, KsNativeAd bean) {
        bean.setDownloadListener(new KsAppDownloadListener() {
            @Override
            public void onIdle() {
                appDesc.setText(bean.getActionDescription());
            }

            @Override
            public void onDownloadStarted() {
                appDesc.setText("开始下载");
            }

            @Override
            public void onDownloadFinished() {
                appDesc.setText("立即安装");
            }

            @Override
            public void onProgressUpdate(int progress) {
                // %s formats the int as a decimal, so progress 42 shows as "42/100".
                appDesc.setText(String.format("%s/100", progress));
            }

            @Override
            public void onDownloadFailed() {
                appDesc.setText(bean.getActionDescription());
            }

            @Override
            public void onInstalled() {
                appDesc.setText("立即打开");
            }
        });
    }
    /**
     * Steps run in order: register the row, title, description and, when present, the image as
     * creative views, with the row as the only click view; set the texts; wire the dislike button;
     * then attach a download listener for interaction type 4.
     */
    private void bindTTData(AdViewHolder viewHolder, TTFeedAd nativeUnifiedADData, 
                            MediationViewBinder viewBinder, int position) {
        List<View> creativeViews = new ArrayList<>();
        creativeViews.add(viewHolder.itemView);
        creativeViews.add(viewHolder.mTvTitle);
        creativeViews.add(viewHolder.mTvDesc);
        // Skipped for the group and video holders, whose constructors leave mIvImage null.
        if (viewHolder.mIvImage != null) {
            creativeViews.add(viewHolder.mIvImage);
        }
        List<View> clickViews = new ArrayList<>();
        clickViews.add(viewHolder.itemView);
        // A fresh interaction listener is built on every bind, null goes in the fifth slot, and
        // the holder's view binder is passed last.
        nativeUnifiedADData.registerViewForInteraction(mActivity,
                (ViewGroup) viewHolder.itemView, creativeViews,
                clickViews, null, getInteractionListener(), viewBinder);
        viewHolder.mTvTitle.setText(nativeUnifiedADData.getTitle());
        viewHolder.mTvDesc.setText(nativeUnifiedADData.getDescription());
        
        bindTTDislikeAction(viewHolder, nativeUnifiedADData, position);
        if (nativeUnifiedADData.getInteractionType() == 4) {
            bindTTDownloadListener(viewHolder, nativeUnifiedADData);
        }
    }

    /**
     * The listener holds the holder only weakly, so it does not keep a recycled holder alive. For
     * example, when holder H is bound to ad A it gets listener LA, and when H is rebound to ad B
     * it gets LB; the map then holds LB for H, so LA's callbacks fail isValid and return.
     */
    private void bindTTDownloadListener(AdViewHolder viewHolder, TTNativeAd nativeUnifiedADData) {
        WeakReference<AdViewHolder> holderRef = new WeakReference<>(viewHolder);
        TTAppDownloadListener downloadListener = new TTAppDownloadListener() {

            // True only while the holder is still reachable and this listener is the one the map
            // records for it.
            private boolean isValid() {
                AdViewHolder current = holderRef.get();
                return current != null && mTTAppDownloadListenerMap.get(current) == this;
            }

            @Override
            public void onIdle() {
                if (!isValid()) {
                    return;
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currentBytes, String fileName, String 
                                                 appName) {
                if (!isValid()) {
                    return;
                }

                // Repeated pause callbacks at the same byte count show the toast once: pausing at
                // 1000 bytes twice gives one toast, while a later pause at 2000 bytes gives
                // another.
                if (currentBytes == currentByte) {
                    return;
                }
                currentByte = currentBytes;
                ToastUtils.getInstance().show("下载已暂停");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currentBytes, String fileName, String
                                                 appName) {
                if (!isValid()) {
                    return;
                }
            }

            // The only callback without the isValid check; it does nothing.
            @Override
            public void onDownloadActive(long totalBytes, long currentBytes, String fileName, String
                                                 appName) {
            }
            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                if (!isValid()) {
                    return;
                }
            }
            @Override
            public void onInstalled(String fileName, String appName) {
                if (!isValid()) {
                    return;
                }
            }
        };

        // The ad gets the listener first, then the map records it for the holder, replacing any
        // earlier listener so that one stops passing isValid.
        nativeUnifiedADData.setDownloadListener(downloadListener);
        mTTAppDownloadListenerMap.put(viewHolder, downloadListener);
    }
    /**
     * Holders without a dislike layout return early. The dislike dialog is fetched once per bind,
     * before any click, and the click handler reuses it.
     */
    private void bindTTDislikeAction(final AdViewHolder viewHolder, TTNativeAd ad, int position) {
        if (viewHolder.mLayoutDislike == null) {
            return;
        }
        //listen close button click event on UI
        final TTAdDislike ttAdDislike = ad.getDislikeDialog(mActivity);
        // A click shows the dialog if there is one, then removes the row and logs the close right
        // away, without waiting for any choice in the dialog.
        viewHolder.mLayoutDislike.setOnClickListener(v -> {
            if (ttAdDislike != null) {
                ttAdDislike.showDislikeDialog();
            }
            // Uses the row's current adapter position at click time.
            removeAdItem(viewHolder.getAdapterPosition());

            // The close log is tagged with the same EnumAdType constant as the show and click logs
            // in getInteractionListener.
            saveAdCloseLog(EnumAdType.穿山甲.name());
        });

    }
    /**
     * Only onAdShow and onAdClicked write analytics records; a creative click is logged only to
     * the debug log.
     */
    private TTNativeAd.AdInteractionListener getInteractionListener() {
        return new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                Logger.d("adfeed", " -> feed onAdCreativeClick");
            }
            @Override
            public void onAdShow(TTNativeAd ad) {
                Logger.d("adfeed", " -> feed onAdShow");
                MediationAdEcpmInfo showEcpm = null;
                // Either the mediation manager or its eCPM info may be null, and saveAdShowLog
                // then sends empty strings for the eCPM fields.
                MediationBaseManager manager = ad.getMediationManager();
                if (manager != null) {
                    showEcpm = manager.getShowEcpm();
                    if (showEcpm != null) {
                        Logger.d("adfeed", " -> feed onAdShow -> ecpm : " + showEcpm.getEcpm());
                    }
                }
                saveAdShowLog(showEcpm,EnumAdType.穿山甲.name());
            }
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                Logger.d("adfeed", " -> feed click");
                saveAdClickLog(EnumAdType.穿山甲.name());
            }
        };
    }
    /**广告点击记录*/
    private void saveAdClickLog(String adType)
    {
        // EnumAdType.valueOf needs the exact constant name, otherwise it throws
        // IllegalArgumentException; callers pass a constant's name(), so it maps back to that
        // constant. Space type and adv_type 4 are fixed, and the union flag comes from
        // AdConfigManager for the same space type.
        AnalyticsTracker.getInstance().saveUserActionLog(new UserActionLogSaveReq("adv_click")
                .buildProperties("adv_space_type", EnumAdShowType.横屏视频图片信息流.getValue())
                .buildProperties("adv_plat_type", EnumAdType.valueOf(adType).getValue())
                .buildProperties("gromore", AdConfigManager.getInstance().isUnionAdEnabled(EnumAdShowType.横屏视频图片信息流.getValue()))
                .buildProperties("adv_type", 4)
        );
    }
    /**广告关闭记录*/
    private void saveAdCloseLog(String adType)
    {
        // Carries the same properties as the click record, under the "adv_close" event name.
        AnalyticsTracker.getInstance().saveUserActionLog(new UserActionLogSaveReq("adv_close")
                .buildProperties("adv_space_type", EnumAdShowType.横屏视频图片信息流.getValue())
                .buildProperties("adv_plat_type", EnumAdType.valueOf(adType).getValue())
                .buildProperties("gromore", AdConfigManager.getInstance().isUnionAdEnabled(EnumAdShowType.横屏视频图片信息流.getValue()))
                .buildProperties("adv_type", 4)
        );
    }
    /**广告曝光记录*/
    private void saveAdShowLog(MediationAdEcpmInfo showEcpm, String adType)
    {
        // Adds ecpm, sdk_name and slot_id to the click fields, each an empty string when showEcpm
        // is null.
        AnalyticsTracker.getInstance().saveUserActionLog(new UserActionLogSaveReq("adv_show")
                .buildProperties("adv_space_type", EnumAdShowType.横屏视频图片信息流.getValue())
                .buildProperties("ecpm", showEcpm!=null?showEcpm.getEcpm():"")
                .buildProperties("sdk_name", showEcpm!=null?showEcpm.getSdkName():"")
                .buildProperties("slot_id", showEcpm!=null?showEcpm.getSlotId():"")
                .buildProperties("adv_plat_type", EnumAdType.valueOf(adType).getValue())
                .buildProperties("gromore", AdConfigManager.getInstance().isUnionAdEnabled(EnumAdShowType.横屏视频图片信息流.getValue()))
                .buildProperties("adv_type", 4)
        );
    }
    /**
     * Removes each given object by List.remove, which matches with equals, and skips work when the
     * adapter list is null or empty. A failure on one item is caught so the others still get
     * removed, and a failure anywhere else, such as a null argument, is printed and swallowed.
     */
    public void remove(List<WidgetListInfo> list) {
        try {
            if (this.mList == null || this.mList.isEmpty())
                return;
            for (WidgetListInfo obj : list) {
                try {
                    mList.remove(obj);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            // A full refresh follows, because the removed positions are not tracked.
            notifyDataSetChanged();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 移除广告
     */
    public void removeAdItem(int position) {
        // The position comes from getAdapterPosition at click time; a value of -1 or out of range
        // makes get throw, and the exception is printed with nothing removed.
        try {
            if (mList == null || mList.isEmpty()) {
                return;
            }
            WidgetListInfo widget = mList.get(position);
            // When the row at position is not an ad, the row before it is removed instead: for a
            // widget row at position 5, index 4 is removed and notifyItemRemoved(4) fires, while
            // at position 0 nothing happens.
            if (widget.getTtFeedAd() == null && widget.getKsFeedAd() == null && widget.getGdtFeedAD() == null) {
                
                //当前项不是广告时，移除前一项
                if (position > 0) {
                    mList.remove(position - 1);
                    notifyItemRemoved(position - 1);
                }
            }else{
                // For an ad row, exactly that row is removed and announced with a single-item
                // notification.
                mList.remove(position);
                notifyItemRemoved(position);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * A null or empty list is ignored, so clear() is the only way to empty the adapter; otherwise
     * the reference is swapped and everything is redrawn.
     */
    public void setNewData(List<WidgetListInfo> list) {
        if (list == null || list.isEmpty())
            return;
        this.mList = list;
        this.notifyDataSetChanged();
    }

    /**
     * notifyItemRangeInserted takes a start and an item count, so endRange is passed as a count:
     * startRange 20 with endRange 10 announces 10 new rows at 20 through 29.
     */
    public void setNewData(List<WidgetListInfo> list, int startRange, int endRange) {
        if (list == null || list.isEmpty())
            return;
        this.mList = list;
        // A start of 0 or less falls back to a full refresh.
        if (startRange > 0)
            this.notifyItemRangeInserted(startRange, endRange);
        else
            this.notifyDataSetChanged();
    }


    /**
     * item 点击事件
     */
    public interface OnItemClickListener {
        /**
         * obj can be null when the click comes through getItemObj on an empty list.
         */
        void onItemClick(WidgetMainAdapter adapter, View view, WidgetListInfo obj);
    }

    /**
     * Empties the caller's list in place rather than replacing it, so the caller sees it cleared
     * as well.
     */
    public void clear() {
        try {
            if (mList != null)
                mList.clear();
            notifyDataSetChanged();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes effect as rows are next bound; this method triggers no refresh itself.
     */
    public void setmCornerType(int mCornerType) {
        this.mCornerType = mCornerType;
    }
    /**
     * Binds all three widget view types from the row object: a rounded preview, an optional corner
     * badge, the name, and a click handler.
     */
    public class WidgetViewHolder extends RecyclerView.ViewHolder {
        private final ImageView image;
        private final TextView title;
        private final ImageView imageCorner;

        WidgetViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(2131231388);
            title = itemView.findViewById(butterknife.R.id.title);
            imageCorner = itemView.findViewById(2131231396);
        }

        public void setData(WidgetListInfo info, int position, boolean chinese) {
            // The default radius is 16; corner type 1 lowers it to 10 and also sets a background
            // resource, which no branch resets.
            int corner = 16;
            if (mCornerType == ITEM_VIEW_CORNER_TYPE_1) {
                image.setBackgroundResource(2131166913);
                corner = 10;
            }
            if (info != null) {
                // A non-empty GIF preview URL wins; otherwise the still preview URL is used, even
                // if it is null.
                if (info.getPreviewUrlGif() != null && !info.getPreviewUrlGif().isEmpty()) {  //显示用的缩略图有GIF，展示Gif
                    ImageLoader2.loadRounded(image, info.getPreviewUrlGif(), corner);
                } else {
                    ImageLoader2.loadRounded(image, info.getPreviewUrl(), corner);
                }
                // The bomb flag takes precedence over the newest flag, so a row with both set to 1
                // shows the bomb badge; neither set hides the badge.
                if (info.getBomb().intValue() == 1) {
                    imageCorner.setVisibility(View.VISIBLE);
                    imageCorner.setImageResource(2131167086);
                } else if (info.getNewest().intValue() == 1) {
                    imageCorner.setVisibility(View.VISIBLE);
                    imageCorner.setImageResource(2131167087);
                } else {
                    imageCorner.setVisibility(View.GONE);
                }
                title.setText(info.getName());
                // The flag named chinese is isShowBottomTitle, passed in from onBindViewHolder.
                if ( chinese ) title.setVisibility(View.VISIBLE);
                else title.setVisibility(View.GONE);

                // Replaces the handler set in onCreateViewHolder with one that reports this bound
                // object directly, rather than looking up a position.
                if (getItemClickListener() != null) {
                    itemView.setOnClickListener(v -> {
                        getItemClickListener().onItemClick(WidgetMainAdapter.this, v, info);
                    });
                }
            }
        }
    }

    /**
     * Takes effect as rows are next bound; this method does not call notifyDataSetChanged.
     */
    public void setShowBottomTitle(boolean showBottomTitle) {
        isShowBottomTitle = showBottomTitle;
    }

}
