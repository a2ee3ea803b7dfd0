/*
 * Connects a PetWallpaperActivity to the views in its inflated layout and later disconnects them.
 * The constructor finds each view by resource id and stores typed references in the activity's
 * fields. It also sends clicks from ten views to the single onViewClicked method and keeps each
 * clicked view in a private field. Because every listener calls that same method, onViewClicked
 * has to tell the views apart by the View it receives. unbind runs once after the constructor: it
 * clears the activity's view fields and detaches every listener this object attached.
 */
package com.android.theme.xiu.app.pet.wallpaper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.theme.xiu.widget.pager2banner.Banner;

/**
 * The activity holds this as an Unbinder, and one instance serves one bind and one unbind.
 */
public class PetWallpaperActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is how a second unbind call is detected.
     */
    private PetWallpaperActivity target;

    /**
     * Each of these holds a view that was given a click listener, so unbind can detach it. The
     * numbered ones have no matching field on the activity and exist only for that cleanup.
     */
    private View switchVoiceView;
    private View fiveMinutesView;
    private View oneMinutesView;
    private View oneHourView;
    private View oneDayView;
    private View clickView2131231433;
    private View clickView2131232901;
    private View clickView2131232902;
    private View clickView2131232903;
    private View clickView2131232426;

    /**
     * source is the root that is searched. Utils.findRequired* throws IllegalStateException
     * quoting the field or method text when a view is absent or of the wrong class, so a layout
     * missing any of these ids fails here rather than later.
     */
    @UiThread
    public PetWallpaperActivity_ViewBinding(final PetWallpaperActivity target, View source) {
        this.target = target;

        // This variable is reused for each clickable view. The view is first found as a plain View
        // so that it can both be cast to the field's type and be given a listener.
        View view;
        target.mBannerWallpaper = Utils.findRequiredViewAsType(source, 2131230862, "field 'mBannerWallpaper'", Banner.class);
        target.mTvPosition = Utils.findRequiredViewAsType(source, 2131233686, "field 'mTvPosition'", TextView.class);
        view = Utils.findRequiredView(source, 2131233237, "field 'mIvSwitchVoice' and method 'onViewClicked'");
        target.mIvSwitchVoice = Utils.castView(view, 2131233237, "field 'mIvSwitchVoice'", ImageView.class);
        switchVoiceView = view;
        // The debouncing listener ignores a click that arrives too soon after a previous one, so a
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, 2131233525, "field 'mTvFiveMinutes' and method 'onViewClicked'");
        target.mTvFiveMinutes = Utils.castView(view, 2131233525, "field 'mTvFiveMinutes'", TextView.class);
        fiveMinutesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, 2131233644, "field 'mTvOneMinutes' and method 'onViewClicked'");
        target.mTvOneMinutes = Utils.castView(view, 2131233644, "field 'mTvOneMinutes'", TextView.class);
        oneMinutesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, 2131233643, "field 'mTvOneHour' and method 'onViewClicked'");
        target.mTvOneHour = Utils.castView(view, 2131233643, "field 'mTvOneHour'", TextView.class);
        oneHourView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, 2131233642, "field 'mTvOneDay' and method 'onViewClicked'");
        target.mTvOneDay = Utils.castView(view, 2131233642, "field 'mTvOneDay'", TextView.class);
        oneDayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // This view is bound without a listener and is only displayed.
        target.tv_introduce_title_desc = Utils.findRequiredViewAsType(source, 2131233586, "field 'tv_introduce_title_desc'", TextView.class);
        // From here on the views only get a click listener; the activity keeps no field for them.
        view = Utils.findRequiredView(source, 2131231433, "method 'onViewClicked'");
        clickView2131231433 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, 2131232901, "method 'onViewClicked'");
        clickView2131232901 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, 2131232902, "method 'onViewClicked'");
        clickView2131232902 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, 2131232903, "method 'onViewClicked'");
        clickView2131232903 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, 2131232426, "method 'onViewClicked'");
        clickView2131232426 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local and nulling this.target before clearing makes a repeated unbind throw
        // instead of touching fields that are already cleared.
        PetWallpaperActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Dropping these references lets the views be collected once the layout is torn down, and
        // any later access from the activity sees null.
        target.mBannerWallpaper = null;
        target.mTvPosition = null;
        target.mIvSwitchVoice = null;
        target.mTvFiveMinutes = null;
        target.mTvOneMinutes = null;
        target.mTvOneHour = null;
        target.mTvOneDay = null;
        target.tv_introduce_title_desc = null;

        // Removing each listener breaks the reference that its anonymous listener keeps to target,
        // so the views no longer keep the activity alive.
        switchVoiceView.setOnClickListener(null);
        switchVoiceView = null;
        fiveMinutesView.setOnClickListener(null);
        fiveMinutesView = null;
        oneMinutesView.setOnClickListener(null);
        oneMinutesView = null;
        oneHourView.setOnClickListener(null);
        oneHourView = null;
        oneDayView.setOnClickListener(null);
        oneDayView = null;
        clickView2131231433.setOnClickListener(null);
        clickView2131231433 = null;
        clickView2131232901.setOnClickListener(null);
        clickView2131232901 = null;
        clickView2131232902.setOnClickListener(null);
        clickView2131232902 = null;
        clickView2131232903.setOnClickListener(null);
        clickView2131232903 = null;
        clickView2131232426.setOnClickListener(null);
        clickView2131232426 = null;
    }
}
