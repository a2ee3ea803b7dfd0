/*
 * Connects an InteractionWallpaperActivity to its layout. The constructor finds each required view
 * by id, stores it in the activity's fields, and gives five clickable views a debouncing listener
 * that forwards to target.onViewClicked. Those five views are also kept in private fields so
 * unbind can remove their listeners. unbind may run only once; a second call throws.
 */
package com.android.theme.xiu.app.wallpaper.interaction;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.android.theme.xiu.R;
import com.android.theme.xiu.widget.pager2banner.Banner;

public class InteractionWallpaperActivity_ViewBinding implements Unbinder {
    private InteractionWallpaperActivity target;

    private View viewTvSet;

    private View viewLlGuide;

    /**
     * The field names do not follow the ids: viewFlTabMy holds iv_back, viewLlPhp holds tv_save
     * and viewLlUnlock holds tv_course.
     */
    private View viewFlTabMy;

    private View viewLlPhp;

    private View viewLlUnlock;

    @UiThread
    public InteractionWallpaperActivity_ViewBinding(final InteractionWallpaperActivity target,
                                                    View source) {
        this.target = target;

        View view;
        // The required-view lookups throw if an id is missing from source, and the quoted text
        // only labels that error. mLine is kept as a plain View.
        target.mBannerWallpaper = Utils.findRequiredViewAsType(source, R.id.banner_wallpaper, "field 'mBannerWallpaper'", Banner.class);
        target.mIvDesktop = Utils.findRequiredViewAsType(source, R.id.iv_wallpaper, "field 'mIvDesktop'", ImageView.class);
        target.mIvLock = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'mIvLock'", ImageView.class);
        target.mLlDownload = Utils.findRequiredViewAsType(source, R.id.ll_download, "field 'mLlDownload'", LinearLayout.class);
        target.mLine = Utils.findRequiredView(source, R.id.v_line, "field 'mLine'");
        view = Utils.findRequiredView(source, R.id.tv_set, "field 'mTvSet' and method 'onViewClicked'");
        target.mTvSet = Utils.castView(view, R.id.tv_set, "field 'mTvSet'", TextView.class);
        viewTvSet = view;
        // Repeat clicks that arrive before the previous click is processed are dropped. The
        // clicked view is passed on so onViewClicked can tell the sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_guide, "field 'mLlGuide' and method 'onViewClicked'");
        target.mLlGuide = Utils.castView(view, R.id.ll_guide, "field 'mLlGuide'", LinearLayout.class);
        viewLlGuide = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mIvGuide = Utils.findRequiredViewAsType(source, R.id.iv_guide, "field 'mIvGuide'", LottieAnimationView.class);
        // iv_back, tv_save and tv_course have no activity field; only their listeners are bound.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewFlTabMy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        viewLlPhp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_course, "method 'onViewClicked'");
        viewLlUnlock = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InteractionWallpaperActivity target = this.target;
        // target is null after the first unbind, which is how a repeated call is caught.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mBannerWallpaper = null;
        target.mIvDesktop = null;
        target.mIvLock = null;
        target.mLlDownload = null;
        target.mLine = null;
        target.mTvSet = null;
        target.mLlGuide = null;
        target.mIvGuide = null;

        // The anonymous listeners capture the activity, so they are detached here to stop the
        // views from holding it.
        viewTvSet.setOnClickListener(null);
        viewTvSet = null;
        viewLlGuide.setOnClickListener(null);
        viewLlGuide = null;
        viewFlTabMy.setOnClickListener(null);
        viewFlTabMy = null;
        viewLlPhp.setOnClickListener(null);
        viewLlPhp = null;
        viewLlUnlock.setOnClickListener(null);
        viewLlUnlock = null;
    }
}
