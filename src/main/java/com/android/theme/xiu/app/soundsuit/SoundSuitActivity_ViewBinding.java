/*
 * Connects SoundSuitActivity's views and click handling to its inflated layout, and undoes it on
 * unbind. The constructor looks up five required views and stores them in activity fields. It also
 * routes five buttons through debouncing listeners to the activity's single onViewClick, keeping
 * each button so unbind can later detach its listener and clear every reference.
 */
package com.android.theme.xiu.app.soundsuit;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.theme.xiu.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class SoundSuitActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind also uses it as its only-once guard.
     */
    private SoundSuitActivity target;

    /**
     * The clickable views are held here, not on the activity, so unbind can remove their
     * listeners.
     */
    private View viewBackToMore;

    private View viewLockScreen;

    private View viewDesktopScreen;

    private View viewLockDesktopScreen;

    private View viewMore;

    @UiThread
    public SoundSuitActivity_ViewBinding(final SoundSuitActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is missing from the layout or the view has a
        // different type; the quoted text names the field in that message.
        target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
        target.rlStaticWallpaper = Utils.findRequiredViewAsType(source, R.id.rl_static_wallpaper, "field 'rlStaticWallpaper'", RelativeLayout.class); // 静态壁纸

        target.mTXCloudVideoView = Utils.findRequiredViewAsType(source, R.id.txyun_video_view, "field 'mTXCloudVideoView'", TXCloudVideoView.class);

        target.chargeCoverGif = Utils.findRequiredViewAsType(source, R.id.cover_charge_real, "field 'chargeCoverGif'", SimpleDraweeView.class);
        target.chargeBottomGif = Utils.findRequiredViewAsType(source, R.id.cover_charge_180_real, "field 'chargeBottomGif'", SimpleDraweeView.class);

        // Every button calls the same onViewClick, so the activity has to tell them apart by the
        // clicked view's id. DebouncingOnClickListener drops further clicks until it re-enables.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
        viewBackToMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_video, "method 'onViewClick'");
        viewLockScreen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_charge, "method 'onViewClick'");
        viewDesktopScreen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sound, "method 'onViewClick'");
        viewLockDesktopScreen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_purchase_wechat_single, "method 'onViewClick'");
        viewMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SoundSuitActivity target = this.target;
        // A second unbind fails here instead of dereferencing views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared first, so the guard above trips on any later call even if clearing
        // below throws.
        this.target = null;

        target.mIvImage = null;
        target.rlStaticWallpaper = null;
        target.mTXCloudVideoView = null;
        target.chargeCoverGif = null;
        target.chargeBottomGif = null;

        // Removing each listener releases the lambda's hold on the activity before the view
        // reference is dropped.
        viewBackToMore.setOnClickListener(null);
        viewBackToMore = null;
        viewLockScreen.setOnClickListener(null);
        viewLockScreen = null;
        viewDesktopScreen.setOnClickListener(null);
        viewDesktopScreen = null;
        viewLockDesktopScreen.setOnClickListener(null);
        viewLockDesktopScreen = null;
        viewMore.setOnClickListener(null);
        viewMore = null;
    }
}
