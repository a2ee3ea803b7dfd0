/*
 * Drives the overlay of one wallpaper preview page. It binds its view fields onto the page view
 * passed to init, fills the title, cover and menus from a Video according to the tab type, and
 * forwards back, set-wallpaper and close taps to a VideoActionListener. The back button, title and
 * set-wallpaper button follow a locked flag kept in the AppConfig2 singleton, so that state is
 * shared with any other code reading it. init must run before any method touching a view field,
 * since ButterKnife.bind fills those fields there.
 */
package com.android.theme.xiu.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.beizi.ad.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elbelix.xiu.wallpaper.parallax.SetWallpaperSurfaceView;

import app.account.AppConfig2;
import app.callback.VideoActionListener;
import app.util2.DateUtil;
import app.util2.FileUtils2;
import app.util2.ImageLoader2;
import util.Logger;
import app.util2.StoragePaths;
import app.util2.ViewUtils;

public class PanomaraPlayWidget implements View.OnClickListener {

    public static final String TAG = PanomaraPlayWidget.class.getSimpleName();

    @BindView(R.id.iv_cover)
    public SimpleDraweeView mIvCover;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.btn_set_swallpaper)
    TextView mBtnSetSWallpaper;

    @BindView(R.id.iv_back)
    ImageButton mIvBack;

    @BindView(R.id.tv_close)
    TextView mTvClose;

    @BindView(R.id.layout_operation)
    RelativeLayout mLayoutOperation;

    @BindView(R.id.layout_bottom_menu)
    ConstraintLayout mLayoutBottomMenu;

    @BindView(R.id.surface_view)
    SetWallpaperSurfaceView mSurfaceView;

    private Context context;
    private Video video;
    private VideoActionListener listener;
    private int tabType;
    /**
     * Set as the page view's id in init and reported back through onTabChanged, so a listener can
     * tell pages apart by it.
     */
    public int viewId;

    public PanomaraPlayWidget(Context context, Video video, int viewId, int tabType) {
        this.context = context;
        this.video = video;
        this.viewId = viewId;
        this.tabType = tabType;
    }

    private void setClickListeners() {
        mIvBack.setOnClickListener(this);
        mBtnSetSWallpaper.setOnClickListener(this);
        mTvClose.setOnClickListener(this);
        mLayoutOperation.setOnClickListener(this);
    }

    private void updateContent() {
        try {
            Logger.debug("dev", " -> initCommonViewAndAction");
            // For the three listed tab types the bottom menu is hidden and the close text shown;
            // every other tab type gets the reverse.
            if (tabType == EnumTabType.我设置的来电秀.getCode()
                    || tabType == EnumTabType.壁纸.getCode()
                    || tabType == EnumTabType.其他设置.getCode()) {
                mLayoutBottomMenu.setVisibility(View.GONE);
                mTvClose.setVisibility(View.VISIBLE);
            } else {
                mLayoutBottomMenu.setVisibility(View.VISIBLE);
                mTvClose.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(video.getName())) {
                mTvTitle.setText(video.getName());
                mTvTitle.setVisibility(View.VISIBLE);
            } else if (tabType == EnumTabType.我的设置历史.getCode()) {
                mTvTitle.setText(DateUtil.formatDate(video.getTime(), "MM-dd HH:mm"));
            } else {
                mTvTitle.setVisibility(View.GONE);
            }

            ImageLoader2.load(mIvCover, video.getCover());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Despite the name, true plays the hide animations on the back button, title and set-wallpaper
     * button, while false hides them at once without animation.
     */
    public void setControlsVisible(boolean controlsVisible) {
        try {
            if (controlsVisible) {
                ViewUtils.animateHide(context, mIvBack);
                ViewUtils.animateHide(context, mTvTitle);
                ViewUtils.animateHideButton(context, mBtnSetSWallpaper);
            } else {
                mIvBack.setVisibility(View.GONE);
                mTvTitle.setVisibility(View.GONE);
                mBtnSetSWallpaper.setVisibility(View.GONE);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void init(View view) {
        try {
            Logger.debug("dev", " -> init");
            ButterKnife.bind(this, view);
            view.setId(this.viewId);
            // On the 收藏 tab, a missing or empty like count is set to "1" before the views are
            // filled.
            if (video != null && tabType == EnumTabType.收藏.getCode() && TextUtils.isEmpty(video.getLikeCount())) {
                video.setLikeCount("1");
            }
            // With a null video the fields stay bound but get no click listeners and no content.
            if (video != null) {
                setClickListeners();
                updateContent();
                refreshControls();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only on the 重力壁纸 tab, where each tap flips the shared locked flag. A set flag animates
     * the controls back in; a clear flag animates them out, so a set flag means hidden controls.
     */
    public void toggleGravityWallpaper() {
        if (tabType == EnumTabType.重力壁纸.getCode()) {
            if (AppConfig2.getInstance().isLocked()) {
                animateControls(true);
                AppConfig2.getInstance().setLockedFlag(false);
            } else {
                setControlsVisible(true);
                AppConfig2.getInstance().setLockedFlag(true);
            }
        }
    }

    public void recycle() {
        Logger.debug("dev", TAG + " -> onRecycle");
        // The surface view is paused before it is released, then the parallax file stored under
        // the video's id is deleted. mSurfaceView must already be bound by init, or this throws.
        mSurfaceView.pause();
        mSurfaceView.release();
        if (video != null) {
            String surfacePath = StoragePaths.getGravityParallaxPath(String.valueOf(video.getId()));
            FileUtils2.deleteFile(surfacePath);
        }
        System.gc();
    }

    public void setListener(VideoActionListener listener) {
        this.listener = listener;
    }

    public void animateControls(boolean controlsVisible) {
        if (controlsVisible) {
            ViewUtils.animateShow(context, mIvBack);
            ViewUtils.animateShow(context, mTvTitle);
            ViewUtils.animateShowButton(context, mBtnSetSWallpaper);
        } else {
            mIvBack.setVisibility(View.VISIBLE);
            mTvTitle.setVisibility(View.VISIBLE);
            mBtnSetSWallpaper.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Applies the shared locked flag without animation: locked hides the three controls instantly,
     * unlocked shows them instantly.
     */
    public void refreshControls() {
        if (AppConfig2.getInstance().isLocked()) {
            setControlsVisible(false);
        } else {
            animateControls(false);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                if (listener != null) {
                    listener.onTabChanged(viewId, false);
                }
                break;
            case R.id.btn_set_swallpaper:
                if (listener != null) {
                    listener.onVideoSetWallpaper(video);
                }
                break;
            // Taps on the operation area change the controls only on the 重力壁纸 tab;
            // toggleGravityWallpaper ignores them elsewhere.
            case R.id.layout_operation:
                Logger.debug("dev", TAG + " -> click");
                toggleGravityWallpaper();
                break;
            case R.id.tv_close:
                if (listener != null) {
                    listener.onLoadMore();
                }
                break;
            default:
                break;
        }
    }
}
