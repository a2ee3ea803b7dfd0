/*
 * Bottom share sheet for one video. Building the content picks which action rows appear from the
 * tab type, the Video's type and DeviceUtils2 switches, and wires every row plus cancel to this
 * dialog. Any click dismisses the sheet first. Each action row then reports its EnumShareType
 * value to ShareListener, and the four share-target rows also log an Analytics event when a
 * listener is set.
 */
package com.android.theme.xiu.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumCollectQueryType;
import com.android.theme.xiu.model.enums.EnumShareType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.bytedance.gromore_demo.R;

import analytics.Analytics;
import app.permission2.DeviceUtils2;

/**
 * 分享按钮对话框
 */
public class VideoShareDialog extends BaseContentDialog {

    /**
     * Compared against EnumTabType codes to decide which rows show.
     */
    private int tabType;
    /**
     * May be null; only its type is read, to tell images from videos.
     */
    private Video video;
    private ShareListener listener;

    public VideoShareDialog(Activity context, int tabType, Video video, ShareListener listener) {
        super(context);
        this.tabType = tabType;
        this.video = video;
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    View createContentView() {
        View view = LayoutInflater.from(getContext()).inflate(
                2131427610, null);
        TextView shareCallShow = view.findViewById(R.id.tv_call_show);
        TextView chargingVideo = view.findViewById(R.id.tv_charging_video);
        TextView wechatCall = view.findViewById(R.id.tv_wechat_call);
        TextView saveLocal = view.findViewById(R.id.tv_save_local);
        View delete = view.findViewById(R.id.tv_delete);
        View wechatFriend = view.findViewById(R.id.tv_wechat_friend);
        View wechatMoments = view.findViewById(R.id.tv_wechat_moments);
        View qqFriend = view.findViewById(R.id.tv_qq_friend);
        View qqZone = view.findViewById(R.id.tv_qq_zone);
        View divider = view.findViewById(R.id.share_divider);
        View dividerBottom = view.findViewById(R.id.divider1);
        boolean saveState;
        // Save-to-local shows on every tab except these seven, among them 创作, 壁纸 and 本地视频.
        if (tabType != EnumTabType.创作.getCode()
                && tabType != EnumTabType.我设置的来电秀.getCode()
                && tabType != EnumTabType.其他设置.getCode()
                && tabType != EnumTabType.壁纸.getCode()
                && tabType != EnumTabType.本地视频.getCode()
                && tabType != EnumTabType.换配乐.getCode()
                && tabType != EnumTabType.影集模板.getCode()) {
            saveState = true;
        }
        else {
            saveState = false;
        }
        boolean imgType= false;
        // An item counts as an image on the 静态壁纸 tab, or elsewhere when the video's type equals
        // EnumCollectQueryType.图片; a null video on another tab counts as not an image.
        if(tabType == EnumTabType.静态壁纸.getCode()){
            imgType=true;
        }else{
            if(video!=null && video.getType()==EnumCollectQueryType.图片.getValue()){
                imgType=true;
            }
        }
        // The three set-as rows need their DeviceUtils2 switch on and a non-image item. On 静态壁纸
        // all three stay hidden whatever the switches say, while a video on another tab shows each
        // row whose switch is on.
        shareCallShow.setVisibility(DeviceUtils2.isCallShowEnabled() && !imgType? View.VISIBLE : View.GONE);
        chargingVideo.setVisibility(DeviceUtils2.isChargingVideoEnabled() && !imgType? View.VISIBLE : View.GONE);
        wechatCall.setVisibility(DeviceUtils2.isWechatCallEnabled() && !imgType? View.VISIBLE : View.GONE);
        saveLocal.setVisibility(saveState ? View.VISIBLE : View.GONE);
        // Delete shows only on the 发布详情 tab.
        delete.setVisibility(tabType == EnumTabType.发布详情.getCode() ?
                View.VISIBLE : View.GONE);
        // share_divider and divider2 are hidden when all five action rows are gone, and shown
        // otherwise.
        if (shareCallShow.getVisibility() == View.GONE
                && chargingVideo.getVisibility() == View.GONE
                && wechatCall.getVisibility() == View.GONE
                && saveLocal.getVisibility() == View.GONE
                && delete.getVisibility() == View.GONE) {
            divider.setVisibility(View.GONE);
            view.findViewById(R.id.divider2).setVisibility(View.GONE);
        }
        else {
            divider.setVisibility(View.VISIBLE);
            view.findViewById(R.id.divider2).setVisibility(View.VISIBLE);
        }
        // These three calls hide divider1, divider2 and divider3 in every case, so only
        // share_divider ends up following the check above.
        dividerBottom.setVisibility(View.GONE);
        view.findViewById(R.id.divider2).setVisibility(View.GONE);
        view.findViewById(R.id.divider3).setVisibility(View.GONE);
        // Listeners are set on hidden rows too, but a GONE view gets no taps.
        shareCallShow.setOnClickListener(this);
        chargingVideo.setOnClickListener(this);
        wechatCall.setOnClickListener(this);
        saveLocal.setOnClickListener(this);
        delete.setOnClickListener(this);
        wechatFriend.setOnClickListener(this);
        wechatMoments.setOnClickListener(this);
        qqFriend.setOnClickListener(this);
        qqZone.setOnClickListener(this);
        // Cancel is wired here too, so it reaches onContentClick and is closed by its dismiss.
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        return view;
    }

    @Override
    void onContentClick(View v) {
        // Dismissing before the switch means tv_cancel, which has no case, just closes the sheet.
        dismiss();
        switch (v.getId()) {
            // Each case maps one row id to one EnumShareType value; a null listener skips both the
            // callback and any Analytics event.
            case R.id.tv_save_local:
                if (listener != null) {
                    listener.onShareTypeSelected(EnumShareType.保存本地.getValue());
                }
                break;
            case R.id.tv_delete:
                if (listener != null) {
                    listener.onShareTypeSelected(EnumShareType.删除.getValue());
                }
                break;
            case R.id.tv_charging_video:
                if (listener != null) {
                    listener.onShareTypeSelected(EnumShareType.充电视频.getValue());
                }
                break;
            case R.id.tv_call_show:
                if (listener != null) {
                    listener.onShareTypeSelected(EnumShareType.来电秀.getValue());
                }
                break;
            case R.id.tv_wechat_call:
                if (listener != null) {
                    listener.onShareTypeSelected(EnumShareType.微信来电.getValue());
                }
                break;
            case R.id.tv_wechat_friend:
                if (listener != null) {
                    listener.onShareTypeSelected(EnumShareType.微信好友.getValue());
                    // The event is logged after onShareTypeSelected returns.
                    Analytics.onEvent("share_wechat_click", "点击分享到微信好友");
                }
                break;
            case R.id.tv_wechat_moments:
                if (listener != null) {
                    listener.onShareTypeSelected(EnumShareType.微信朋友圈.getValue());
                    Analytics.onEvent("share_wechat_zone_click", "点击分享到微信朋友圈");
                }
                break;
            case R.id.tv_qq_friend:
                if (listener != null) {
                    listener.onShareTypeSelected(EnumShareType.QQ好友.getValue());
                    Analytics.onEvent("share_qq_click", "点击分享到QQ好友");
                }
                break;
            case R.id.tv_qq_zone:
                if (listener != null) {
                    listener.onShareTypeSelected(EnumShareType.QQ空间.getValue());
                    Analytics.onEvent("share_qq_zone_click", "点击分享到QQ空间");
                }
                break;
        }
    }

    public interface ShareListener {
        /**
         * Receives the getValue() of the chosen EnumShareType.
         */
        void onShareTypeSelected(int type);
    }
}
