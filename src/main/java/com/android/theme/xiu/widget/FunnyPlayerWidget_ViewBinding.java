/*
 * Fills 55 view fields of a FunnyPlayerWidget from its inflated hierarchy, and unbind sets the
 * same 55 fields back to null. The target field links the two calls and also shows whether the
 * binding is still live. The constructor must run after a layout with every listed id has been
 * inflated into source. Each lookup is required, so a missing view or a view of the wrong type
 * stops binding partway with IllegalStateException: earlier fields are already set and later ones
 * are untouched.
 */
package com.android.theme.xiu.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bz.gesturelock.view.GestureLockViewGroup;
import com.facebook.drawee.view.SimpleDraweeView;
import com.android.theme.xiu.R;

public class FunnyPlayerWidget_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind reads it to find the widget to
   * clear, then nulls it to mark the binding as spent.
   */
  private FunnyPlayerWidget target;

  @UiThread
  public FunnyPlayerWidget_ViewBinding(FunnyPlayerWidget target, View source) {
    // Kept so unbind can reach the same widget; the lookups below write directly into the widget's
    // package-visible fields.
    this.target = target;

    // Each call finds the view by id, casts it to the given class and stores it; the quoted text
    // appears only in the exception message.
    target.mLayoutPlayerContainer = Utils.findRequiredViewAsType(source, R.id.layout_player_container, "field 'mLayoutPlayerContainer'", RelativeLayout.class);
    target.mLayoutAdContainer = Utils.findRequiredViewAsType(source, R.id.layout_ad_container, "field 'mLayoutAdContainer'", FrameLayout.class);
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", SimpleDraweeView.class);
    target.mLayoutOperation = Utils.findRequiredViewAsType(source, R.id.layout_operation, "field 'mLayoutOperation'", ConstraintLayout.class);
    target.mLayoutBottomMenu = Utils.findRequiredViewAsType(source, R.id.layout_bottom_menu, "field 'mLayoutBottomMenu'", LinearLayout.class);
    target.mLayoutChargeEffect = Utils.findRequiredViewAsType(source, R.id.layout_charge_effect, "field 'mLayoutChargeEffect'", RelativeLayout.class);
    target.mChargeBack = Utils.findRequiredViewAsType(source, R.id.iv_charge_back, "field 'mChargeBack'", ImageView.class);
    target.mTvGestureSet = Utils.findRequiredViewAsType(source, R.id.tv_gesture_set, "field 'mTvGestureSet'", TextView.class);
    target.mIvAddVideo = Utils.findRequiredViewAsType(source, R.id.iv_add_video, "field 'mIvAddVideo'", ImageView.class);
    target.mIvAddVideoHint = Utils.findRequiredViewAsType(source, R.id.iv_add_video_hint, "field 'mIvAddVideoHint'", ImageView.class);
    target.mLayoutSetting = Utils.findRequiredViewAsType(source, R.id.layout_setting, "field 'mLayoutSetting'", RelativeLayout.class);
    // Field names and ids do not always match, for example mTvSelectTime takes tv_selected_time,
    // so when an id is renamed in XML, change the id argument here, not the quoted text.
    target.mTvSelectTime = Utils.findRequiredViewAsType(source, R.id.tv_selected_time, "field 'mTvSelectTime'", TextView.class);
    target.mIvSwitchVoice = Utils.findRequiredViewAsType(source, R.id.iv_switch_voice, "field 'mIvSwitchVoice'", ImageView.class);
    target.mTvSetLeft = Utils.findRequiredViewAsType(source, R.id.tv_set_left, "field 'mTvSetLeft'", TextView.class);
    target.mTvSetRight = Utils.findRequiredViewAsType(source, R.id.tv_set_right, "field 'mTvSetRight'", TextView.class);
    // The class argument is checked when binding runs, not at compile time, so the view with id
    // tv_set_s_wallpaper must be a TextView or a subclass such as Button.
    target.mBtnSetSWallpaper = Utils.findRequiredViewAsType(source, R.id.tv_set_s_wallpaper, "field 'mBtnSetSWallpaper'", TextView.class);
    target.mLlDownLoadAvatar = Utils.findRequiredViewAsType(source, R.id.ll_download_avatar, "field 'mLlDownLoadAvatar'", LinearLayout.class);
    target.mIvSkinBg = Utils.findRequiredViewAsType(source, R.id.iv_chat_bg_skin, "field 'mIvSkinBg'", ImageView.class);
    target.mRlSkinSetting = Utils.findRequiredViewAsType(source, R.id.rl_skin_setting, "field 'mRlSkinSetting'", RelativeLayout.class);
    // mSbSkin must be a SeekBar; mTvSkinProgress takes the view with id tv_day_skin_set.
    target.mSbSkin = Utils.findRequiredViewAsType(source, R.id.sb_skin, "field 'mSbSkin'", SeekBar.class);
    target.mTvSkinProgress = Utils.findRequiredViewAsType(source, R.id.tv_day_skin_set, "field 'mTvSkinProgress'", TextView.class);
    target.mTvApplyWeChat = Utils.findRequiredViewAsType(source, R.id.tv_apply_wechat, "field 'mTvApplyWeChat'", TextView.class);
    target.mTvApplyQQ = Utils.findRequiredViewAsType(source, R.id.tv_apply_qq, "field 'mTvApplyQQ'", TextView.class);
    target.mIvFunnyPreview = Utils.findRequiredViewAsType(source, R.id.iv_funny_preview, "field 'mIvFunnyPreview'", ImageView.class);
    target.mRlTimeWallpaper = Utils.findRequiredViewAsType(source, R.id.rl_time_wallpaper, "field 'mRlTimeWallpaper'", RelativeLayout.class);
    target.mIvTimeWallpaper = Utils.findRequiredViewAsType(source, R.id.iv_time_wallpaper, "field 'mIvTimeWallpaper'", ImageView.class);
    target.mTvMorning = Utils.findRequiredViewAsType(source, R.id.tv_morning, "field 'mTvMorning'", TextView.class);
    target.mTvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mTvDay'", TextView.class);
    target.mTvEvening = Utils.findRequiredViewAsType(source, R.id.tv_evening, "field 'mTvEvening'", TextView.class);
    target.mTvNight = Utils.findRequiredViewAsType(source, R.id.tv_night, "field 'mTvNight'", TextView.class);
    // mIvBack needs an ImageButton, and mIvSettings, bound to tv_settings, needs a TextView;
    // changing either widget class in the layout means changing both the class argument here and
    // the field type in FunnyPlayerWidget.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageButton.class);
    target.mIvSettings = Utils.findRequiredViewAsType(source, R.id.tv_settings, "field 'mIvSettings'", TextView.class);
    // The ad title, logo and download-layer views are all required, so a layout without any one of
    // these ids cannot be bound by this class.
    target.mTvAdTitle = Utils.findRequiredViewAsType(source, R.id.tv_ad_title, "field 'mTvAdTitle'", TextView.class);
    target.mTvAdLogo = Utils.findRequiredViewAsType(source, R.id.tv_ad_logo, "field 'mTvAdLogo'", TextView.class);
    target.mIvAdDownload = Utils.findRequiredViewAsType(source, R.id.iv_ad_download, "field 'mIvAdDownload'", ImageView.class);
    target.mIvAdDownloadClose = Utils.findRequiredViewAsType(source, R.id.iv_ad_close_download_layer, "field 'mIvAdDownloadClose'", ImageView.class);
    target.mTvAdDownloadTitle = Utils.findRequiredViewAsType(source, R.id.tv_ad_download_layer_title, "field 'mTvAdDownloadTitle'", TextView.class);
    target.mTvAdDownloadDesc = Utils.findRequiredViewAsType(source, R.id.tv_ad_download_desc, "field 'mTvAdDownloadDesc'", TextView.class);
    target.mTvAdDownload = Utils.findRequiredViewAsType(source, R.id.tv_ad_download, "field 'mTvAdDownload'", TextView.class);
    target.mLayoutAdDownload = Utils.findRequiredViewAsType(source, R.id.layout_ad_download, "field 'mLayoutAdDownload'", ConstraintLayout.class);
    target.mRlGesture = Utils.findRequiredViewAsType(source, R.id.rl_gesture, "field 'mRlGesture'", RelativeLayout.class);
    // The view at layout_gesture_lock must be a GestureLockViewGroup or a subclass of it.
    target.mGestureLockViewGroup = Utils.findRequiredViewAsType(source, R.id.layout_gesture_lock, "field 'mGestureLockViewGroup'", GestureLockViewGroup.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    // The view with id ll_off_screen is cast to RelativeLayout, so it must be one in the layout.
    target.mRlOffScreen = Utils.findRequiredViewAsType(source, R.id.ll_off_screen, "field 'mRlOffScreen'", RelativeLayout.class);
    target.mSdvOffScreen = Utils.findRequiredViewAsType(source, R.id.sdv_off_screen, "field 'mSdvOffScreen'", SimpleDraweeView.class);
    target.mRlWeChatGroup = Utils.findRequiredViewAsType(source, R.id.rv_wechat_group, "field 'mRlWeChatGroup'", RelativeLayout.class);
    // The chat background, avatar and three top images must be SimpleDraweeView in XML;
    // mSdvChatAvatar takes the view with id sdv_chat_name.
    target.mSdvChatBg = Utils.findRequiredViewAsType(source, R.id.iv_chat_bg, "field 'mSdvChatBg'", SimpleDraweeView.class);
    target.mSdvChatAvatar = Utils.findRequiredViewAsType(source, R.id.sdv_chat_name, "field 'mSdvChatAvatar'", SimpleDraweeView.class);
    target.chargeCoverGif = Utils.findRequiredViewAsType(source, R.id.charge_cover_gif, "field 'chargeCoverGif'", SimpleDraweeView.class);
    target.chargeBottomGif = Utils.findRequiredViewAsType(source, R.id.charge_bottom_gif, "field 'chargeBottomGif'", SimpleDraweeView.class);
    target.chargeCover = Utils.findRequiredViewAsType(source, R.id.charge_cover, "field 'chargeCover'", SimpleDraweeView.class);
    target.mSdvChatTop1 = Utils.findRequiredViewAsType(source, R.id.sdv_group_top_1, "field 'mSdvChatTop1'", SimpleDraweeView.class);
    target.mSdvChatTop2 = Utils.findRequiredViewAsType(source, R.id.sdv_group_top_2, "field 'mSdvChatTop2'", SimpleDraweeView.class);
    target.mSdvChatTop3 = Utils.findRequiredViewAsType(source, R.id.sdv_group_top_3, "field 'mSdvChatTop3'", SimpleDraweeView.class);
    target.mTvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'mTvCourse'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the member can be cleared before the fields are nulled.
    FunnyPlayerWidget target = this.target;
    // A second call reaches this point with target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so this binding stops holding the widget and any later unbind
    // fails at the check above.
    this.target = null;

    // Nulls the same fields in the same order as the constructor, so the widget drops its
    // child-view references; any field added to the constructor must also be added here, or it
    // keeps its view after unbind.
    target.mLayoutPlayerContainer = null;
    target.mLayoutAdContainer = null;
    target.mIvCover = null;
    target.mLayoutOperation = null;
    target.mLayoutBottomMenu = null;
    target.mLayoutChargeEffect = null;
    target.mChargeBack = null;
    target.mTvGestureSet = null;
    target.mIvAddVideo = null;
    target.mIvAddVideoHint = null;
    target.mLayoutSetting = null;
    target.mTvSelectTime = null;
    target.mIvSwitchVoice = null;
    target.mTvSetLeft = null;
    target.mTvSetRight = null;
    target.mBtnSetSWallpaper = null;
    target.mLlDownLoadAvatar = null;
    target.mIvSkinBg = null;
    target.mRlSkinSetting = null;
    target.mSbSkin = null;
    target.mTvSkinProgress = null;
    target.mTvApplyWeChat = null;
    target.mTvApplyQQ = null;
    target.mIvFunnyPreview = null;
    target.mRlTimeWallpaper = null;
    target.mIvTimeWallpaper = null;
    target.mTvMorning = null;
    target.mTvDay = null;
    target.mTvEvening = null;
    target.mTvNight = null;
    target.mIvBack = null;
    target.mIvSettings = null;
    target.mTvAdTitle = null;
    target.mTvAdLogo = null;
    target.mIvAdDownload = null;
    target.mIvAdDownloadClose = null;
    target.mTvAdDownloadTitle = null;
    target.mTvAdDownloadDesc = null;
    target.mTvAdDownload = null;
    target.mLayoutAdDownload = null;
    target.mRlGesture = null;
    target.mGestureLockViewGroup = null;
    target.mTvState = null;
    target.mRlOffScreen = null;
    target.mSdvOffScreen = null;
    target.mRlWeChatGroup = null;
    target.mSdvChatBg = null;
    target.mSdvChatAvatar = null;
    target.chargeCoverGif = null;
    target.chargeBottomGif = null;
    target.chargeCover = null;
    target.mSdvChatTop1 = null;
    target.mSdvChatTop2 = null;
    target.mSdvChatTop3 = null;
    target.mTvCourse = null;
  }
}
