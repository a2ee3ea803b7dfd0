/*
 * Binds a PlayerWidget's views by finding each one in the source root and assigning it to a widget
 * field, and clears those fields again in unbind. Every lookup is required: a missing id or a view
 * of the wrong class throws IllegalStateException from the constructor, and the message carries
 * the quoted field name. No click listeners are attached, so the binding is only the field
 * assignments and their reversal. The constructor runs on the UI thread with the inflated layout
 * as source, and unbind may be called only once.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.theme.xiu.widget.image.CircleImageView;
import com.beizi.ad.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.youth.banner.Banner;

/**
 * Implementing Unbinder lets the owner release all of these view references with one call when the
 * widget is torn down.
 */
public class PlayerWidget_ViewBinding implements Unbinder {
  /**
   * Holds the widget while bound and is null after unbind, which is how a repeated unbind is
   * detected.
   */
  private PlayerWidget target;

  /**
   * Lookups run in order and stop at the first failure. If, for example, the id on the mTvRingtone
   * line were absent, every field above it would already be set and every field below would stay
   * unchanged.
   */
  @UiThread
  public PlayerWidget_ViewBinding(PlayerWidget target, View source) {
    this.target = target;

    // Typed lookups cast the found view to the given class, so a layout that declares an unrelated
    // class under this id fails here and not at first use.
    target.mLayoutPlayerContainer = Utils.findRequiredViewAsType(source, R.id.layout_player_container, "field 'mLayoutPlayerContainer'", RelativeLayout.class);
    target.mLayoutAdContainer = Utils.findRequiredViewAsType(source, R.id.layout_ad_container, "field 'mLayoutAdContainer'", FrameLayout.class);
    // SimpleDraweeView is Fresco's image view, so the layout must declare that class or a subclass
    // for this id.
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", SimpleDraweeView.class);
    // Several lookups from here on pass raw numeric ids instead of R constants. They are matched
    // the same way, so they must equal the ids in the resource table the layout was built with.
    target.mBannerCover = Utils.findRequiredViewAsType(source, 2131230857, "field 'mBannerCover'", Banner.class);
    // This untyped lookup accepts any view class, and because it returns a plain View the target
    // field must be declared as View.
    target.mViewSpace = Utils.findRequiredView(source, 2131234063, "field 'mViewSpace'");
    target.mTvCollections = Utils.findRequiredViewAsType(source, 2131233404, "field 'mTvCollections'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvVipUse = Utils.findRequiredViewAsType(source, 2131231743, "field 'mIvVipUse'", ImageView.class);
    target.mIvSimilar = Utils.findRequiredViewAsType(source, 2131231682, "field 'mIvSimilar'", ImageView.class);
    target.mIvSwitchHd = Utils.findRequiredViewAsType(source, 2131231707, "field 'mIvSwitchHd'", ImageView.class);
    target.mIvMakeTemplate = Utils.findRequiredViewAsType(source, 2131231596, "field 'mIvMakeTemplate'", ImageView.class);
    target.mLayoutBottomMenu = Utils.findRequiredViewAsType(source, 2131231084, "field 'mLayoutBottomMenu'", ConstraintLayout.class);
    target.mLayoutOperation = Utils.findRequiredViewAsType(source, R.id.layout_operation, "field 'mLayoutOperation'", ConstraintLayout.class);
    target.mTvSetIcShow = Utils.findRequiredViewAsType(source, 2131233757, "field 'mTvSetIcShow'", TextView.class);
    target.mLlSetDynamicWallpaper = Utils.findRequiredViewAsType(source, 2131232567, "field 'mLlSetDynamicWallpaper'", LinearLayout.class);
    target.mTvSetWallpaper = Utils.findRequiredViewAsType(source, 2131233755, "field 'mTvSetWallpaper'", TextView.class);
    target.mLlSetStaticWallpaper = Utils.findRequiredViewAsType(source, 2131232569, "field 'mLlSetStaticWallpaper'", LinearLayout.class);
    // Field names and ids don't always agree: mBtnSetSWallpaper is a TextView bound to
    // tv_set_s_wallpaper, and the next line binds mTvDownload to tv_save, so search by id when
    // tracing a view back to the layout.
    target.mBtnSetSWallpaper = Utils.findRequiredViewAsType(source, R.id.tv_set_s_wallpaper, "field 'mBtnSetSWallpaper'", TextView.class);
    target.mTvDownload = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'mTvDownload'", TextView.class);
    target.mTvCollection = Utils.findRequiredViewAsType(source, 2131233455, "field 'mTvCollection'", TextView.class);
    target.mIvCollection = Utils.findRequiredViewAsType(source, 2131231491, "field 'mIvCollection'", ImageView.class);
    target.mTvRingtone = Utils.findRequiredViewAsType(source, 2131233723, "field 'mTvRingtone'", TextView.class);
    target.mTvLockScreen = Utils.findRequiredViewAsType(source, 2131233603, "field 'mTvLockScreen'", TextView.class);
    target.mTvTextLockScreen = Utils.findRequiredViewAsType(source, R.id.tv_text_lock_screen, "field 'mTvTextLockScreen'", TextView.class);
    target.mTvInputSkin = Utils.findRequiredViewAsType(source, 2131233581, "field 'mTvInputSkin'", TextView.class);
    // mIvSkinBg here and mTvSkinProgress two lines below are also bound to ids with different
    // names, iv_chat_bg_skin and tv_day_skin_set.
    target.mIvSkinBg = Utils.findRequiredViewAsType(source, R.id.iv_chat_bg_skin, "field 'mIvSkinBg'", ImageView.class);
    target.mRlSkinSetting = Utils.findRequiredViewAsType(source, R.id.rl_skin_setting, "field 'mRlSkinSetting'", RelativeLayout.class);
    target.mTvSkinProgress = Utils.findRequiredViewAsType(source, R.id.tv_day_skin_set, "field 'mTvSkinProgress'", TextView.class);
    target.mSeekSkin = Utils.findRequiredViewAsType(source, R.id.sb_skin, "field 'mSeekSkin'", SeekBar.class);
    target.mIvVideoMask = Utils.findRequiredViewAsType(source, 2131231741, "field 'mIvVideoMask'", ImageView.class);
    target.mTvWallpaperAuto = Utils.findRequiredViewAsType(source, 2131233984, "field 'mTvWallpaperAuto'", TextView.class);
    // mIvBack is typed as ImageButton, which is narrower than ImageView, so a plain ImageView
    // under this id would fail the cast.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageButton.class);
    target.mLayoutOperate = Utils.findRequiredViewAsType(source, R.id.layout_operate, "field 'mLayoutOperate'", LinearLayout.class);
    target.mTvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'mTvHot'", TextView.class);
    target.mTvGuideView = Utils.findRequiredViewAsType(source, 2131233548, "field 'mTvGuideView'", TextView.class);
    target.mTvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'mTvClose'", TextView.class);
    target.mTvContactName = Utils.findRequiredViewAsType(source, 2131233469, "field 'mTvContactName'", TextView.class);
    // mIvStartPlay is bound to the iv_pause id.
    target.mIvStartPlay = Utils.findRequiredViewAsType(source, R.id.iv_pause, "field 'mIvStartPlay'", ImageView.class);
    target.mTvAdTitle = Utils.findRequiredViewAsType(source, R.id.tv_ad_title, "field 'mTvAdTitle'", TextView.class);
    target.mTvAdLogo = Utils.findRequiredViewAsType(source, R.id.tv_ad_logo, "field 'mTvAdLogo'", TextView.class);
    target.mIvOpenVip = Utils.findRequiredViewAsType(source, 2131231611, "field 'mIvOpenVip'", ImageView.class);
    target.mIvAdDownload = Utils.findRequiredViewAsType(source, R.id.iv_ad_download, "field 'mIvAdDownload'", ImageView.class);
    target.mIvAdDownloadClose = Utils.findRequiredViewAsType(source, R.id.iv_ad_close_download_layer, "field 'mIvAdDownloadClose'", ImageView.class);
    target.mTvAdDownloadTitle = Utils.findRequiredViewAsType(source, R.id.tv_ad_download_layer_title, "field 'mTvAdDownloadTitle'", TextView.class);
    target.mTvAdDownloadDesc = Utils.findRequiredViewAsType(source, R.id.tv_ad_download_desc, "field 'mTvAdDownloadDesc'", TextView.class);
    target.mTvAdDownload = Utils.findRequiredViewAsType(source, R.id.tv_ad_download, "field 'mTvAdDownload'", TextView.class);
    target.mLayoutAdDownload = Utils.findRequiredViewAsType(source, R.id.layout_ad_download, "field 'mLayoutAdDownload'", ConstraintLayout.class);
    // CircleImageView comes from this project's image package, so the layout must use that class
    // for this id.
    target.mIvCreatorAvatar = Utils.findRequiredViewAsType(source, 2131231512, "field 'mIvCreatorAvatar'", CircleImageView.class);
    target.mTvCreatorName = Utils.findRequiredViewAsType(source, 2131233477, "field 'mTvCreatorName'", TextView.class);
    target.mIvHotspot = Utils.findRequiredViewAsType(source, 2131231555, "field 'mIvHotspot'", ImageView.class);
    target.mTvHotspot = Utils.findRequiredViewAsType(source, 2131233560, "field 'mTvHotspot'", TextView.class);
    target.mTvHotspotEnd = Utils.findRequiredViewAsType(source, 2131233561, "field 'mTvHotspotEnd'", TextView.class);
    target.mTvNorHotspot = Utils.findRequiredViewAsType(source, 2131233637, "field 'mTvNorHotspot'", TextView.class);
    target.mLlNorHotspot = Utils.findRequiredViewAsType(source, 2131232529, "field 'mLlNorHotspot'", LinearLayout.class);
    target.mLayoutCategoryContainer = Utils.findRequiredViewAsType(source, 2131230732, "field 'mLayoutCategoryContainer'", RelativeLayout.class);
    // Only the RecyclerView reference is bound here; nothing in this class sets an adapter or
    // layout manager on it.
    target.mRvCategorys = Utils.findRequiredViewAsType(source, 2131233054, "field 'mRvCategorys'", RecyclerView.class);
    target.mTvComplete = Utils.findRequiredViewAsType(source, 2131233464, "field 'mTvComplete'", TextView.class);
  }

  /**
   * Sets each field the constructor assigned back to null, in the same order, so the widget no
   * longer references those views.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the widget reachable for the null assignments after the instance field
    // is cleared.
    PlayerWidget target = this.target;
    // The guard only covers repeated unbind calls. If the constructor threw, no binding object
    // exists to unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // There are no listeners to detach, so clearing the fields is the whole teardown.
    target.mLayoutPlayerContainer = null;
    target.mLayoutAdContainer = null;
    target.mIvCover = null;
    target.mBannerCover = null;
    target.mViewSpace = null;
    target.mTvCollections = null;
    target.mTvTitle = null;
    target.mIvVipUse = null;
    target.mIvSimilar = null;
    target.mIvSwitchHd = null;
    target.mIvMakeTemplate = null;
    target.mLayoutBottomMenu = null;
    target.mLayoutOperation = null;
    target.mTvSetIcShow = null;
    target.mLlSetDynamicWallpaper = null;
    target.mTvSetWallpaper = null;
    target.mLlSetStaticWallpaper = null;
    target.mBtnSetSWallpaper = null;
    target.mTvDownload = null;
    target.mTvCollection = null;
    target.mIvCollection = null;
    target.mTvRingtone = null;
    target.mTvLockScreen = null;
    target.mTvTextLockScreen = null;
    target.mTvInputSkin = null;
    target.mIvSkinBg = null;
    target.mRlSkinSetting = null;
    target.mTvSkinProgress = null;
    target.mSeekSkin = null;
    target.mIvVideoMask = null;
    target.mTvWallpaperAuto = null;
    target.mIvBack = null;
    target.mLayoutOperate = null;
    target.mTvHot = null;
    target.mTvGuideView = null;
    target.mTvClose = null;
    target.mTvContactName = null;
    target.mIvStartPlay = null;
    target.mTvAdTitle = null;
    target.mTvAdLogo = null;
    target.mIvOpenVip = null;
    target.mIvAdDownload = null;
    target.mIvAdDownloadClose = null;
    target.mTvAdDownloadTitle = null;
    target.mTvAdDownloadDesc = null;
    target.mTvAdDownload = null;
    target.mLayoutAdDownload = null;
    target.mIvCreatorAvatar = null;
    target.mTvCreatorName = null;
    target.mIvHotspot = null;
    target.mTvHotspot = null;
    target.mTvHotspotEnd = null;
    target.mTvNorHotspot = null;
    target.mLlNorHotspot = null;
    target.mLayoutCategoryContainer = null;
    target.mRvCategorys = null;
    target.mTvComplete = null;
  }
}
