/*
 * Binds views from an inflated layout to fields of InputSkinDiyActivity and sends clicks on the
 * guide, back and set views to its onClick. The constructor looks up each required view, and
 * Butter Knife's Utils throws if an id is absent or has the wrong type. It keeps the three
 * clickable views so unbind can detach their listeners. unbind may run only once; it clears the
 * activity's fields and the listeners.
 */
package com.android.theme.xiu.app.inputskin;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.theme.xiu.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class InputSkinDiyActivity_ViewBinding implements Unbinder {
    private InputSkinDiyActivity target;

    /**
     * Kept only so unbind can remove the listeners; they are not exposed to the activity.
     */
    private View guideView;
    private View cancelView;
    private View skinUseView;

    @UiThread
    public InputSkinDiyActivity_ViewBinding(final InputSkinDiyActivity target, View source) {
        this.target = target;

        View view;
        target.mIvCover = Utils.findRequiredViewAsType(source, R.id.mIvCover, "field 'mIvCover'", SimpleDraweeView.class);
        target.mTXCloudVideoView = Utils.findRequiredViewAsType(source, R.id.vod_tencent_cloud_video_view, "field 'mTXCloudVideoView'", TXCloudVideoView.class);
        target.mIvInputMethod = Utils.findRequiredViewAsType(source, R.id.mIvInputMethod, "field 'mIvInputMethod'", ImageView.class);

        // This view is both stored on the activity and given a click listener, so one lookup
        // serves both.
        view = Utils.findRequiredView(source,R.id.mLlGuide,"field 'mLlGuide' and method 'onClick'");
        target.mLlGuide = Utils.castView(view, R.id.mLlGuide, "field 'mLlGuide'", LinearLayout.class);
        guideView = view;
        // The debouncing listener ignores further clicks until its re-enable is posted, so a quick
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.mIvGuide = Utils.findRequiredViewAsType(source, R.id.mIvGuide, "field 'mIvGuide'", SimpleDraweeView.class);
        // The back button gets a listener but no activity field.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvSet, "method 'onClick'");
        skinUseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InputSkinDiyActivity target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvCover = null;
        target.mTXCloudVideoView = null;
        target.mIvInputMethod = null;
        target.mLlGuide = null;
        target.mIvGuide = null;

        // Each anonymous listener captures target, so leaving one attached would keep the activity
        // reachable from its view.
        guideView.setOnClickListener(null);
        guideView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        skinUseView.setOnClickListener(null);
        skinUseView = null;
    }
}
