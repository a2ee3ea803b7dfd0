/*
 * Connects the fragment's annotated fields and its click method to the inflated layout. The
 * constructor looks up each view by id in source and writes it into the matching field of target.
 * On the four clickable views it installs a DebouncingOnClickListener that forwards to
 * onViewClicked, which switches on the same ids. Those clickable views are also kept here so
 * unbind can remove their listeners. unbind clears the target's view fields and can run once; a
 * second call throws IllegalStateException.
 */
package com.android.theme.xiu.app.wallpaper.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.theme.xiu.R;
import com.android.theme.xiu.widget.MarqueeTextView;
import com.google.android.material.tabs.TabLayout;

public class WallpaperMainFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private WallpaperMainFragment target;

    private View createView;
    private View signInView;
    private View topClickView;
    private View searchClickView;

    @UiThread
    public WallpaperMainFragment_ViewBinding(final WallpaperMainFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails at bind time if the id is missing from source, and the quoted
        // text names the field in that failure's message.
        target.mIvTopBg = Utils.findRequiredViewAsType(source, R.id.mIvTopBg, "field 'mIvTopBg'", ImageView.class);
        target.mNavBar = Utils.findRequiredViewAsType(source, R.id.mNavBar, "field 'mNavBar'", RelativeLayout.class);
        target.mLayoutTab = Utils.findRequiredViewAsType(source, R.id.mLayoutTab, "field 'mLayoutTab'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
        target.mRlSearch = Utils.findRequiredViewAsType(source, R.id.mRlSearch, "field 'mRlSearch'", RelativeLayout.class);
        // The create button uses one lookup for both its field and its click listener.
        view = Utils.findRequiredView(source, R.id.mIvCreate, "field 'mIvCreate' and method 'onViewClicked'");
        target.mIvCreate = Utils.castView(view, R.id.mIvCreate, "field 'mIvCreate'", ImageView.class);
        createView = view;
        // Each anonymous listener captures target, so the view keeps the fragment reachable until
        // unbind removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_sign_in, "field 'ivSignIn' and method 'onViewClicked'");
        target.ivSignIn = Utils.castView(view, R.id.iv_sign_in, "field 'ivSignIn'", ImageView.class);
        signInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // iv_sign_in_vip is bound as a field only and gets no click listener.
        target.iv_sign_in_vip = Utils.findRequiredViewAsType(source, R.id.iv_sign_in_vip, "field 'iv_sign_in_vip'", ImageView.class);
        target.ivSignInHint = Utils.findRequiredViewAsType(source, R.id.iv_sign_in_hint, "field 'ivSignInHint'", ImageView.class);
        target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.mTvSearch, "field 'mTvSearch'", MarqueeTextView.class);
        // These two views are bound for clicks only, by raw ids that must match the fragment's
        // @OnClick list.
        view = Utils.findRequiredView(source, 2131231722, "method 'onViewClicked'");
        topClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, 2131233730, "method 'onViewClicked'");
        searchClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // The target is read into a local and the field cleared first, so any later call takes the
        // exception branch.
        WallpaperMainFragment currentTarget = this.target;
        if (currentTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            currentTarget.mIvTopBg = null;
            currentTarget.mNavBar = null;
            currentTarget.mLayoutTab = null;
            currentTarget.mViewPager = null;
            currentTarget.mRlSearch = null;
            currentTarget.mIvCreate = null;
            currentTarget.ivSignIn = null;
            currentTarget.iv_sign_in_vip = null;
            currentTarget.ivSignInHint = null;
            currentTarget.mTvSearch = null;
            // Removing the listeners drops the views' references to the fragment before the stored
            // views are released.
            this.createView.setOnClickListener(null);
            this.createView = null;
            this.signInView.setOnClickListener(null);
            this.signInView = null;
            this.topClickView.setOnClickListener(null);
            this.topClickView = null;
            this.searchClickView.setOnClickListener(null);
            this.searchClickView = null;
        }
    }
}
