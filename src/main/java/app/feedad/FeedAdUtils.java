/*
 * Builds Android views for feed ads from a TTFeedAd and reports the ads' show, click and close
 * events to analytics. createFeedView picks one of four builders by the ad's image mode. Each
 * builder either inflates a layout or reuses the view passed in, whose tag holds the matching
 * holder, then fills the holder with child views and a MediationViewBinder and hands both to
 * bindFeedAd. bindFeedAd registers the views with the SDK using a listener from
 * createInteractionListener, sets the title and description text and wires the dislike click. The
 * listener's show and click callbacks and the dislike handler each send one analytics event with a
 * fixed space type and ad type 4.
 */
package app.feedad;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.theme.xiu.R;
import com.android.theme.xiu.model.enums.EnumAdShowType;
import com.android.theme.xiu.model.enums.EnumAdType;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import java.util.ArrayList;
import java.util.List;

import ads.AdConfigManager;
import analytics.AnalyticsTracker;
import util.Logger;

public class FeedAdUtils {

    /**
     * Registers the root view as the only click view, and the root, title, description, icon and
     * the subclass's image or media view as creative views. The root is cast to ViewGroup, so
     * convertView must be a ViewGroup or the cast throws. A fresh interaction listener is created
     * on every call, so rebinding a reused view attaches a new listener for the new ad. Text is
     * set from the ad after registration, which overwrites whatever a reused view showed before.
     */
    private static void bindFeedAd(View convertView, FeedViewHolder holder, TTFeedAd feedAd, MediationViewBinder binder , Activity activity) {
        List<View> clickViews = new ArrayList<>();
        clickViews.add(convertView);

        List<View> creativeViews = new ArrayList<>();
        creativeViews.add(convertView);
        creativeViews.add(holder.titleView);
        creativeViews.add(holder.descriptionView);
        creativeViews.add(holder.iconView);

        // The holder subclasses are siblings, so at most one branch matches; a plain
        // FeedViewHolder adds no extra creative view.
        if (holder instanceof GroupImageHolder) {
            creativeViews.add(((GroupImageHolder) holder).mainImageView);
        }
        else if (holder instanceof SmallImageHolder) {
            creativeViews.add(((SmallImageHolder) holder).mainImageView);
        }
        else if (holder instanceof LargeImageHolder) {
            creativeViews.add(((LargeImageHolder) holder).mainImageView);
        }
        else if (holder instanceof VideoHolder) {
            creativeViews.add(((VideoHolder) holder).mediaView);
        }

        feedAd.registerViewForInteraction(activity, (ViewGroup) convertView, creativeViews, clickViews, null, createInteractionListener(), binder);

        holder.titleView.setText(feedAd.getTitle());
        holder.descriptionView.setText(feedAd.getDescription());

        // Does nothing when the layout has no ad container view.
        setDislikeListener(convertView, activity, holder, feedAd);

        Logger.debug("devlog", " -> getInteractionType : " + feedAd.getInteractionType());
        feedAd.getInteractionType();
    }

    /**
     * Caches the child views of an inflated ad layout so a reused view can be rebound without
     * repeated findViewById lookups. The create methods fill every field right after inflating.
     * callToActionView is set only for video layouts, and binder is built once per inflated view
     * and reused on every rebind.
     */
    private static class FeedViewHolder {
        protected TextView titleView;
        protected TextView descriptionView;
        protected LinearLayout adContainer;
        protected ImageView iconView;
        protected TextView callToActionView;
        protected MediationViewBinder binder;

        protected FeedViewHolder() {
            binder = null;
        }
    }

    /**
     * Reuse depends on the view's tag being exactly this subclass: a view built by another builder
     * fails the cast in the else branch of the matching create method.
     */
    private static class GroupImageHolder extends FeedViewHolder {
        ImageView mainImageView;

        private GroupImageHolder() {
            super();
            mainImageView = null;
        }
    }

    /**
     * Same fields as GroupImageHolder; the separate type only keeps the tag check tied to the
     * small-image builder.
     */
    private static class SmallImageHolder extends FeedViewHolder {
        ImageView mainImageView;

        private SmallImageHolder() {
            super();
            mainImageView = null;
        }
    }

    private static class LargeImageHolder extends FeedViewHolder {
        ImageView mainImageView;

        private LargeImageHolder() {
            super();
            mainImageView = null;
        }
    }

    /**
     * Holds a FrameLayout rather than an ImageView, because the video layout keeps its media in
     * that container instead of a loaded picture.
     */
    private static class VideoHolder extends FeedViewHolder {
        FrameLayout mediaView;

        private VideoHolder() {
            super();
            mediaView = null;
        }
    }

    /**
     * Asks the ad for its dislike dialog once, at bind time, rather than on each click. The whole
     * ad container, not a separate close button, becomes the dislike trigger, so any tap on it
     * routes to onDislikeClicked.
     */
    private static void setDislikeListener(View convertView, Activity activity, FeedViewHolder viewHolder, TTNativeAd tmpAd) {
        if (viewHolder.adContainer == null){
            return;
        }

        TTAdDislike ttAdDislike = tmpAd.getDislikeDialog(activity);

        viewHolder.adContainer.setOnClickListener(v -> {
            onDislikeClicked(ttAdDislike, convertView, v);
        });
    }

    /**
     * Chooses a builder from the ad's image mode: 2 goes to the small-image builder, 3 or 4 to the
     * group builder, 16 to the large builder, and 15, 5 or 166 to the video builder. For example,
     * mode 4 fails the first test and matches the second, so createGroupImageView runs. Any other
     * mode only logs and returns null, so callers must handle a null view. The parent passed to
     * every builder is null, and convertView is passed through unchanged for reuse.
     */
    public static View createFeedView(TTFeedAd tmpAd, Activity activity, View convertView) {
        View feedAdView = null;

        Logger.debug("devlog", "FeedAdUtils -> ImageMode : " + tmpAd.getImageMode());
        if (tmpAd.getImageMode() == 2) {
            feedAdView = createSmallImageView(null, convertView, tmpAd, activity);
        }
        else if (tmpAd.getImageMode() == 3 || tmpAd.getImageMode() == 4) {
            feedAdView = createGroupImageView(null, convertView, tmpAd, activity);
        }
        else if (tmpAd.getImageMode() == 16) {
            feedAdView = createLargeImageView(null, convertView, tmpAd, activity);
        }
        else if (tmpAd.getImageMode() == 15
                || tmpAd.getImageMode() == 5
                || tmpAd.getImageMode() == 166) {
            feedAdView = createVideoView(null, convertView, tmpAd, activity);
        }
        else {
            Logger.debug("devlog", "FeedAdUtils -> 图片展示样式错误");
        }

        return feedAdView;
    }

    /**
     * adPlatType must be the name of an EnumAdType constant, because sendShowLog resolves it with
     * valueOf, which throws IllegalArgumentException for any other string.
     */
    static void reportShow(MediationAdEcpmInfo info, String adPlatType) {
        sendShowLog(info, adPlatType);
    }
    /**
     * Same rule as reportShow: an unknown platform name makes valueOf throw inside sendClickLog.
     */
    static void reportClick(String adPlatType) {
        sendClickLog(adPlatType);
    }

    /**
     * Only onAdClicked reports a click; onAdCreativeClick only logs, so taps routed to creative
     * views produce no click event.
     */
    private static TTNativeAd.AdInteractionListener createInteractionListener() {
        return new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                Logger.debug("devlog", " -> feed click");

                reportClick(EnumAdType.穿山甲.name());
            }
            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                Logger.debug("devlog", " -> feed onAdCreativeClick");
            }
            @Override
            public void onAdShow(TTNativeAd ad) {
                try {
                    Logger.debug("devlog", " -> feed onAdShow");
                    // Stays null when the ad has no mediation manager or no show eCPM, and
                    // sendShowLog then writes empty strings for the eCPM, SDK name and slot id.
                    MediationAdEcpmInfo showEcpm = null;
                    MediationBaseManager manager = ad.getMediationManager();
                    if (manager != null) {
                        showEcpm = manager.getShowEcpm();
                        if (showEcpm != null) {
                            Logger.debug("devlog", " -> feed onAdShow -> ecpm: " + showEcpm.getEcpm() + ", sdkName: " + showEcpm.getSdkName() + ", slotId: " + showEcpm.getSlotId());
                        }
                    }

                    reportShow(showEcpm, EnumAdType.穿山甲.name());
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * On a null convertView, inflates view_feed_ad_img_item without a parent, caches a new holder
     * in the tag and builds a binder whose layout and ids match the holder's. Otherwise it reuses
     * the tagged holder and binder. After binding, only the first image URL is loaded into the
     * main image; a null or empty image list leaves that view as it was, which on a reused view is
     * the previous ad's picture.
     */
    private static View createGroupImageView(ViewGroup collection, View convertView, TTFeedAd ad, Activity activity) {
        GroupImageHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.view_feed_ad_img_item, null, false);

            viewHolder = new GroupImageHolder();
            viewHolder.titleView = convertView.findViewById(R.id.tt_ad_title);
            viewHolder.descriptionView = convertView.findViewById(R.id.tt_ad_desc);
            viewHolder.mainImageView = convertView.findViewById(R.id.tt_ad_img);
            viewHolder.iconView = convertView.findViewById(R.id.tt_ad_logo);
            viewHolder.adContainer = convertView.findViewById(R.id.ll_ad_container);

            viewHolder.binder = new MediationViewBinder.Builder(R.layout.view_feed_ad_img_item).titleId(R.id.tt_ad_title).descriptionTextId(R.id.tt_ad_desc).mainImageId(R.id.tt_ad_img).build();

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GroupImageHolder) convertView.getTag();
        }

        MediationViewBinder binderInfo = viewHolder.binder;
        bindFeedAd(convertView, viewHolder, ad, binderInfo, activity);

        if (ad.getImageList() != null && ad.getImageList().size() > 0) {
            Glide.with(activity).load(ad.getImageList().get(0).getImageUrl()).into(viewHolder.mainImageView);
        }

        return convertView;
    }

    /**
     * Identical layout, ids and image loading to the group builder; only the holder type differs,
     * which decides which builder may reuse this view later.
     */
    private static View createSmallImageView(ViewGroup collection, View convertView, TTFeedAd ad, Activity activity) {
        SmallImageHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.view_feed_ad_img_item, null, false);

            viewHolder = new SmallImageHolder();
            viewHolder.titleView = convertView.findViewById(R.id.tt_ad_title);

            viewHolder.descriptionView = convertView.findViewById(R.id.tt_ad_desc);
            viewHolder.mainImageView = convertView.findViewById(R.id.tt_ad_img);
            viewHolder.iconView = convertView.findViewById(R.id.tt_ad_logo);
            viewHolder.adContainer = convertView.findViewById(R.id.ll_ad_container);

            viewHolder.binder = new MediationViewBinder.Builder(R.layout.view_feed_ad_img_item).titleId(R.id.tt_ad_title).descriptionTextId(R.id.tt_ad_desc).mainImageId(R.id.tt_ad_img).build();

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SmallImageHolder) convertView.getTag();
        }

        MediationViewBinder binderInfo = viewHolder.binder;
        bindFeedAd(convertView, viewHolder, ad, binderInfo, activity);

        if (ad.getImageList() != null && ad.getImageList().size() > 0) {
            Glide.with(activity).load(ad.getImageList().get(0).getImageUrl()).into(viewHolder.mainImageView);
        }

        return convertView;
    }

    /**
     * Inflates against collection, but createFeedView always passes null here, so no parent layout
     * params are applied.
     */
    private static View createLargeImageView(ViewGroup collection, View convertView, TTFeedAd ad, Activity activity) {
        LargeImageHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.view_feed_ad_img_item, collection, false);

            viewHolder = new LargeImageHolder();
            viewHolder.titleView = convertView.findViewById(R.id.tt_ad_title);
            viewHolder.descriptionView = convertView.findViewById(R.id.tt_ad_desc);
            viewHolder.mainImageView = convertView.findViewById(R.id.tt_ad_img);
            viewHolder.iconView = convertView.findViewById(R.id.tt_ad_logo);
            viewHolder.adContainer = convertView.findViewById(R.id.ll_ad_container);

            viewHolder.binder = new MediationViewBinder.Builder(R.layout.view_feed_ad_img_item).titleId(R.id.tt_ad_title).descriptionTextId(R.id.tt_ad_desc).mainImageId(R.id.tt_ad_img).build();

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (LargeImageHolder) convertView.getTag();
        }

        MediationViewBinder binderInfo = viewHolder.binder;
        bindFeedAd(convertView, viewHolder, ad, binderInfo, activity);

        if (ad.getImageList() != null && ad.getImageList().size() > 0) {
            Glide.with(activity).load(ad.getImageList().get(0).getImageUrl()).into(viewHolder.mainImageView);
        }

        return convertView;
    }

    /**
     * Uses the video layout. The binder also maps the media container and the call-to-action view,
     * and no image is loaded, unlike the three image builders.
     */
    private static View createVideoView(ViewGroup collection, View convertView, TTFeedAd ad, Activity activity) {
        VideoHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.view_feed_ad_video_item, collection, false);

            viewHolder = new VideoHolder();
            viewHolder.titleView = convertView.findViewById(R.id.tt_ad_title);
            viewHolder.descriptionView = convertView.findViewById(R.id.tt_ad_desc);
            viewHolder.mediaView = convertView.findViewById(R.id.tt_video);
            viewHolder.iconView = convertView.findViewById(R.id.tt_ad_logo);
            viewHolder.adContainer = convertView.findViewById(R.id.ll_ad_container);
            viewHolder.callToActionView = convertView.findViewById(R.id.tt_ad_action);

            viewHolder.binder = new MediationViewBinder.Builder(R.layout.view_feed_ad_video_item)
                    .titleId(R.id.tt_ad_title).descriptionTextId(R.id.tt_ad_desc).mediaViewIdId(R.id.tt_video)
                    .callToActionId(R.id.tt_ad_action).build();

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (VideoHolder) convertView.getTag();
        }

        MediationViewBinder binderInfo = viewHolder.binder;
        bindFeedAd(convertView, viewHolder, ad, binderInfo, activity);

        return convertView;
    }


    /**
     * Shows the dislike dialog when one exists, but hides the ad root with GONE and logs the close
     * right away, without waiting for the user's choice in the dialog.
     */
    private static void onDislikeClicked(TTAdDislike ttAdDislike, View convertView, View v) {
        if (ttAdDislike != null){
            ttAdDislike.showDislikeDialog();
        }

        convertView.setVisibility(View.GONE);

        sendCloseLog(EnumAdType.穿山甲.name());
    }

    /**
     * Detaches the view only when its parent is a ViewGroup; a null view, a view with no parent or
     * any other parent type makes this a no-op.
     */
    public static void removeFromParent(final View view) {
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }
    }
    
    /**
     * Sends an adv_show event with the fixed space type, the eCPM, SDK name and slot id or empty
     * strings when info is null, the platform value, the union-ad flag that AdConfigManager
     * reports for this space type, and adv_type 4.
     */
    private static void sendShowLog(MediationAdEcpmInfo info, String adPlatType) {
        EnumAdShowType adShowType = EnumAdShowType.横屏视频图片信息流;
        AnalyticsTracker.getInstance().logUserAction(new UserActionLogSaveReq("adv_show")
                .buildProperties("adv_space_type", adShowType.getValue())
                .buildProperties("ecpm", info != null ? info.getEcpm() : "")
                .buildProperties("sdk_name", info != null ? info.getSdkName() : "")
                .buildProperties("slot_id", info != null ? info.getSlotId() : "")
                .buildProperties("adv_plat_type", EnumAdType.valueOf(adPlatType).getValue())
                .buildProperties("gromore", AdConfigManager.getInstance().isUnionAdEnabled(adShowType.getValue()))
                .buildProperties("adv_type", 4));
    }

    /**
     * Same properties as the show event apart from the three eCPM fields, sent under adv_click.
     */
    private static void sendClickLog(String adPlatType) {
        EnumAdShowType adShowType = EnumAdShowType.横屏视频图片信息流;
        AnalyticsTracker.getInstance().logUserAction(new UserActionLogSaveReq("adv_click")
                .buildProperties("adv_space_type", adShowType.getValue())
                .buildProperties("adv_plat_type", EnumAdType.valueOf(adPlatType).getValue())
                .buildProperties("gromore", AdConfigManager.getInstance().isUnionAdEnabled(adShowType.getValue()))
                .buildProperties("adv_type", 4));
    }

    /**
     * Same properties as the click event, sent under adv_close from the dislike handler.
     */
    private static void sendCloseLog(String adPlatType) {
        EnumAdShowType adShowType = EnumAdShowType.横屏视频图片信息流;
        AnalyticsTracker.getInstance().logUserAction(new UserActionLogSaveReq("adv_close")
                .buildProperties("adv_space_type", adShowType.getValue())
                .buildProperties("adv_plat_type", EnumAdType.valueOf(adPlatType).getValue())
                .buildProperties("gromore", AdConfigManager.getInstance().isUnionAdEnabled(adShowType.getValue()))
                .buildProperties("adv_type", 4));
    }
}
