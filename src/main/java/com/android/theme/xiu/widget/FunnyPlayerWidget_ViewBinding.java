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

/**
 * Holds the target so unbind can clear its view fields exactly once.
 */
public class FunnyPlayerWidget_ViewBinding implements Unbinder {
  private FunnyPlayerWidget target;

  @UiThread
  public FunnyPlayerWidget_ViewBinding(FunnyPlayerWidget target, View source) {
    // Kept so unbind can reach the fields; a null here marks the bindings as cleared.
    this.target = target;

    // Every lookup throws IllegalStateException when the view is missing or of the wrong type, so
    // the layout must hold all 55 views. A throw partway leaves the fields above it set and the
    // ones below it null.
    target.mLayoutPlayerContainer = Utils.findRequiredViewAsType(source, 2131231310, "field 'mLayoutPlayerContainer'", RelativeLayout.class);
    target.mLayoutAdContainer = Utils.findRequiredViewAsType(source, 2131231291, "field 'mLayoutAdContainer'", FrameLayout.class);
    // SimpleDraweeView fields need Fresco initialised before the layout inflates, or inflation
    // fails before this runs.
    target.mIvCover = Utils.findRequiredViewAsType(source, 2131231502, "field 'mIvCover'", SimpleDraweeView.class);
    target.mLayoutOperation = Utils.findRequiredViewAsType(source, 2131231095, "field 'mLayoutOperation'", ConstraintLayout.class);
    target.mLayoutBottomMenu = Utils.findRequiredViewAsType(source, 2131232435, "field 'mLayoutBottomMenu'", LinearLayout.class);
    // Charge effect views; chargeCoverGif, chargeBottomGif and chargeCover further down belong to
    // the same screen area.
    target.mLayoutChargeEffect = Utils.findRequiredViewAsType(source, 2131232946, "field 'mLayoutChargeEffect'", RelativeLayout.class);
    target.mChargeBack = Utils.findRequiredViewAsType(source, 2131231474, "field 'mChargeBack'", ImageView.class);
    target.mTvGestureSet = Utils.findRequiredViewAsType(source, 2131233537, "field 'mTvGestureSet'", TextView.class);
    target.mIvAddVideo = Utils.findRequiredViewAsType(source, 2131231424, "field 'mIvAddVideo'", ImageView.class);
    target.mIvAddVideoHint = Utils.findRequiredViewAsType(source, 2131231425, "field 'mIvAddVideoHint'", ImageView.class);
    target.mLayoutSetting = Utils.findRequiredViewAsType(source, 2131233022, "field 'mLayoutSetting'", RelativeLayout.class);
    target.mTvSelectTime = Utils.findRequiredViewAsType(source, 2131233742, "field 'mTvSelectTime'", TextView.class);
    target.mIvSwitchVoice = Utils.findRequiredViewAsType(source, 2131231708, "field 'mIvSwitchVoice'", ImageView.class);
    target.mTvSetLeft = Utils.findRequiredViewAsType(source, 2131233759, "field 'mTvSetLeft'", TextView.class);
    target.mTvSetRight = Utils.findRequiredViewAsType(source, 2131233763, "field 'mTvSetRight'", TextView.class);
    target.mBtnSetSWallpaper = Utils.findRequiredViewAsType(source, 2131231008, "field 'mBtnSetSWallpaper'", TextView.class);
    target.mLlDownLoadAvatar = Utils.findRequiredViewAsType(source, 2131232470, "field 'mLlDownLoadAvatar'", LinearLayout.class);
    target.mIvSkinBg = Utils.findRequiredViewAsType(source, 2131231683, "field 'mIvSkinBg'", ImageView.class);
    target.mRlSkinSetting = Utils.findRequiredViewAsType(source, 2131232967, "field 'mRlSkinSetting'", RelativeLayout.class);
    // The type check accepts subclasses, so a custom SeekBar in the layout still binds.
    target.mSbSkin = Utils.findRequiredViewAsType(source, 2131233167, "field 'mSbSkin'", SeekBar.class);
    target.mTvSkinProgress = Utils.findRequiredViewAsType(source, 2131233783, "field 'mTvSkinProgress'", TextView.class);
    target.mTvApplyWeChat = Utils.findRequiredViewAsType(source, 2131233395, "field 'mTvApplyWeChat'", TextView.class);
    target.mTvApplyQQ = Utils.findRequiredViewAsType(source, 2131233394, "field 'mTvApplyQQ'", TextView.class);
    target.mIvFunnyPreview = Utils.findRequiredViewAsType(source, 2131231543, "field 'mIvFunnyPreview'", ImageView.class);
    // Time wallpaper group: one container, one image and the four period labels that follow.
    target.mRlTimeWallpaper = Utils.findRequiredViewAsType(source, 2131232997, "field 'mRlTimeWallpaper'", RelativeLayout.class);
    target.mIvTimeWallpaper = Utils.findRequiredViewAsType(source, 2131231715, "field 'mIvTimeWallpaper'", ImageView.class);
    target.mTvMorning = Utils.findRequiredViewAsType(source, 2131233614, "field 'mTvMorning'", TextView.class);
    target.mTvDay = Utils.findRequiredViewAsType(source, 2131233490, "field 'mTvDay'", TextView.class);
    target.mTvEvening = Utils.findRequiredViewAsType(source, 2131233513, "field 'mTvEvening'", TextView.class);
    target.mTvNight = Utils.findRequiredViewAsType(source, 2131233636, "field 'mTvNight'", TextView.class);
    // Cast to ImageButton; an ImageView in the layout would fail the type check.
    target.mIvBack = Utils.findRequiredViewAsType(source, 2131231433, "field 'mIvBack'", ImageButton.class);
    // Cast to TextView, so the layout view must be a TextView or a subclass, whatever the prefix
    // of the field name.
    target.mIvSettings = Utils.findRequiredViewAsType(source, 2131233773, "field 'mIvSettings'", TextView.class);
    // Ad title, logo and download views; all are required even when no ad is shown.
    target.mTvAdTitle = Utils.findRequiredViewAsType(source, 2131233364, "field 'mTvAdTitle'", TextView.class);
    target.mTvAdLogo = Utils.findRequiredViewAsType(source, 2131233370, "field 'mTvAdLogo'", TextView.class);
    target.mIvAdDownload = Utils.findRequiredViewAsType(source, 2131231420, "field 'mIvAdDownload'", ImageView.class);
    target.mIvAdDownloadClose = Utils.findRequiredViewAsType(source, 2131231421, "field 'mIvAdDownloadClose'", ImageView.class);
    target.mTvAdDownloadTitle = Utils.findRequiredViewAsType(source, 2131233369, "field 'mTvAdDownloadTitle'", TextView.class);
    target.mTvAdDownloadDesc = Utils.findRequiredViewAsType(source, 2131233368, "field 'mTvAdDownloadDesc'", TextView.class);
    target.mTvAdDownload = Utils.findRequiredViewAsType(source, 2131233367, "field 'mTvAdDownload'", TextView.class);
    target.mLayoutAdDownload = Utils.findRequiredViewAsType(source, 2131231082, "field 'mLayoutAdDownload'", ConstraintLayout.class);
    target.mRlGesture = Utils.findRequiredViewAsType(source, 2131232888, "field 'mRlGesture'", RelativeLayout.class);
    // GestureLockViewGroup must match this exact class or a subclass for the cast to pass.
    target.mGestureLockViewGroup = Utils.findRequiredViewAsType(source, 2131231323, "field 'mGestureLockViewGroup'", GestureLockViewGroup.class);
    target.mTvState = Utils.findRequiredViewAsType(source, 2131233795, "field 'mTvState'", TextView.class);
    target.mRlOffScreen = Utils.findRequiredViewAsType(source, 2131232918, "field 'mRlOffScreen'", RelativeLayout.class);
    target.mSdvOffScreen = Utils.findRequiredViewAsType(source, 2131233138, "field 'mSdvOffScreen'", SimpleDraweeView.class);
    target.mRlWeChatGroup = Utils.findRequiredViewAsType(source, 2131233024, "field 'mRlWeChatGroup'", RelativeLayout.class);
    target.mSdvChatBg = Utils.findRequiredViewAsType(source, R.id.iv_chat_bg, "field 'mSdvChatBg'", SimpleDraweeView.class);
    target.mSdvChatAvatar = Utils.findRequiredViewAsType(source, 2131233129, "field 'mSdvChatAvatar'", SimpleDraweeView.class);
    target.chargeCoverGif = Utils.findRequiredViewAsType(source, R.id.charge_cover_gif, "field 'chargeCoverGif'", SimpleDraweeView.class);
    target.chargeBottomGif = Utils.findRequiredViewAsType(source, R.id.charge_bottom_gif, "field 'chargeBottomGif'", SimpleDraweeView.class);
    target.chargeCover = Utils.findRequiredViewAsType(source, R.id.charge_cover, "field 'chargeCover'", SimpleDraweeView.class);
    // Three separate views bound one by one; the numeric suffixes carry no ordering used here.
    target.mSdvChatTop1 = Utils.findRequiredViewAsType(source, 2131233131, "field 'mSdvChatTop1'", SimpleDraweeView.class);
    target.mSdvChatTop2 = Utils.findRequiredViewAsType(source, 2131233132, "field 'mSdvChatTop2'", SimpleDraweeView.class);
    target.mSdvChatTop3 = Utils.findRequiredViewAsType(source, 2131233133, "field 'mSdvChatTop3'", SimpleDraweeView.class);
    target.mTvCourse = Utils.findRequiredViewAsType(source, 2131233472, "field 'mTvCourse'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the view fields are nulled.
    FunnyPlayerWidget target = this.target;
    // A second unbind finds null and throws instead of clearing the fields twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so that even if a later line throws, this binder counts as spent.
    this.target = null;

    // Must null exactly the fields set in the constructor; a field added there needs a matching
    // line here, or the target keeps a view reference after unbind.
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
