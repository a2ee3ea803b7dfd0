/*
 * Connects a PhotoVideoFragment to the views of its layout and later disconnects them. The
 * constructor finds each view by id and writes typed references into the fragment's fields. It
 * sends clicks from fourteen views to the fragment's single onClick, which must tell them apart by
 * the View passed in. Six more views are bound as fields only, with no listener. unbind reverses
 * the constructor once: it clears the fragment's fields and removes every listener, and a second
 * call throws.
 */
package com.android.theme.xiu.app.photovideo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * One instance covers one bind and one unbind of a fragment's view.
 */
public class PhotoVideoFragment_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null to mark the bindings as cleared.
     */
    private PhotoVideoFragment target;

    /**
     * These are views given a listener, kept so that unbind can detach it; the first seven also
     * back a fragment field.
     */
    private View containerView;
    private View titleView;
    private View titleHintView;
    private View setVideoView;
    private View setWallpaperView;
    private View weChatSkinView;
    private View textLockScreenView;
    /**
     * These seven views only forward clicks; the fragment holds no field for them.
     */
    private View clickView2131232558;
    private View clickView2131233697;
    private View clickView2131233448;
    private View clickView2131232571;
    private View clickView2131232508;
    private View clickView2131231433;
    private View clickView2131232615;

    /**
     * If any required id is missing from source, or a view has an unexpected class, Utils throws
     * IllegalStateException quoting the field or method text, so a layout mismatch shows up at
     * bind time.
     */
    @UiThread
    public PhotoVideoFragment_ViewBinding(final PhotoVideoFragment target, View source) {
        this.target = target;

        View view;
        // The view is fetched untyped first so that the same object can be cast into the field and
        // also be given a listener.
        view = Utils.findRequiredView(source, R.id.layout_container, "field 'mLayoutContainer' and method 'onClick'");
        target.mLayoutContainer = Utils.castView(view, R.id.layout_container, "field 'mLayoutContainer'", RelativeLayout.class);
        containerView = view;
        // Debouncing drops a click that comes too soon after another, so quick repeated taps reach
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Tapping the title and tapping the container both reach the same onClick; the View
        // argument is what separates them.
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle' and method 'onClick'");
        target.mTvTitle = Utils.castView(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        titleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_title_hint, "field 'mLayoutTitleHint' and method 'onClick'");
        target.mLayoutTitleHint = Utils.castView(view, R.id.layout_title_hint, "field 'mLayoutTitleHint'", LinearLayout.class);
        titleHintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Six views are bound for display or playback only, and their clicks are not routed to the
        // fragment.
        target.mIvPause = Utils.findRequiredViewAsType(source, R.id.iv_pause, "field 'mIvPause'", ImageView.class);
        // The layout must hold a TXCloudVideoView at this id, or the typed lookup throws.
        target.mTXCloudVideoView = Utils.findRequiredViewAsType(source, R.id.txlivePlayer, "field 'mTXCloudVideoView'", TXCloudVideoView.class);
        target.mLayoutMenu = Utils.findRequiredViewAsType(source, R.id.layout_menu, "field 'mLayoutMenu'", RelativeLayout.class);
        target.mLayoutOperate = Utils.findRequiredViewAsType(source, R.id.layout_operate, "field 'mLayoutOperate'", LinearLayout.class);
        target.mLayoutSetOperation = Utils.findRequiredViewAsType(source, R.id.layout_set_operation, "field 'mLayoutSetOperation'", LinearLayout.class);
        target.mLayoutSavePublish = Utils.findRequiredViewAsType(source, R.id.layout_save_publish, "field 'mLayoutSavePublish'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_set_video, "field 'mTvSetVideo' and method 'onClick'");
        target.mTvSetVideo = Utils.castView(view, R.id.tv_set_video, "field 'mTvSetVideo'", TextView.class);
        setVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_set_wallpaper, "field 'mTvSetWallpaper' and method 'onClick'");
        target.mTvSetWallpaper = Utils.castView(view, R.id.tv_set_wallpaper, "field 'mTvSetWallpaper'", TextView.class);
        setWallpaperView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wechat_skin, "field 'mTvWeChatSkin' and method 'onClick'");
        target.mTvWeChatSkin = Utils.castView(view, R.id.tv_wechat_skin, "field 'mTvWeChatSkin'", TextView.class);
        weChatSkinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_text_lock_screen, "field 'mTvTextLockScreen' and method 'onClick'");
        target.mTvTextLockScreen = Utils.castView(view, R.id.tv_text_lock_screen, "field 'mTvTextLockScreen'", TextView.class);
        textLockScreenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // From here on the views are found only to attach a listener, and none is stored on the
        // fragment.
        view = Utils.findRequiredView(source, R.id.layout_download, "method 'onClick'");
        clickView2131232558 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Two separate publish views feed the same onClick here; onClick learns which one was
        // tapped from the View it receives.
        view = Utils.findRequiredView(source, R.id.tv_publish, "method 'onClick'");
        clickView2131233697 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_publish, "method 'onClick'");
        clickView2131233448 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_lock_screen, "method 'onClick'");
        clickView2131232571 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.bottom_status_text, "method 'onClick'");
        clickView2131232508 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        clickView2131231433 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // This view is looked up by a raw id rather than an R.id constant; the lookup and the
        // failure behaviour are the same.
        view = Utils.findRequiredView(source, 2131232615, "method 'onClick'");
        clickView2131232615 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target into a local and nulling the field first makes a repeated unbind throw
        // before it touches cleared fields.
        PhotoVideoFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every field the constructor set is cleared, including those without listeners, so the
        // fragment holds no views after its layout is gone.
        target.mLayoutContainer = null;
        target.mTvTitle = null;
        target.mLayoutTitleHint = null;
        target.mIvPause = null;
        target.mTXCloudVideoView = null;
        target.mLayoutMenu = null;
        target.mLayoutOperate = null;
        target.mLayoutSetOperation = null;
        target.mLayoutSavePublish = null;
        target.mTvSetVideo = null;
        target.mTvSetWallpaper = null;
        target.mTvWeChatSkin = null;
        target.mTvTextLockScreen = null;

        // Detaching each listener drops that anonymous listener's reference to the fragment, so
        // the views cannot keep it alive.
        containerView.setOnClickListener(null);
        containerView = null;
        titleView.setOnClickListener(null);
        titleView = null;
        titleHintView.setOnClickListener(null);
        titleHintView = null;
        setVideoView.setOnClickListener(null);
        setVideoView = null;
        setWallpaperView.setOnClickListener(null);
        setWallpaperView = null;
        weChatSkinView.setOnClickListener(null);
        weChatSkinView = null;
        textLockScreenView.setOnClickListener(null);
        textLockScreenView = null;
        clickView2131232558.setOnClickListener(null);
        clickView2131232558 = null;
        clickView2131233697.setOnClickListener(null);
        clickView2131233697 = null;
        clickView2131233448.setOnClickListener(null);
        clickView2131233448 = null;
        clickView2131232571.setOnClickListener(null);
        clickView2131232571 = null;
        clickView2131232508.setOnClickListener(null);
        clickView2131232508 = null;
        clickView2131231433.setOnClickListener(null);
        clickView2131231433 = null;
        // Each removal is independent of the others, so the order in which listeners are removed
        // has no effect.
        clickView2131232615.setOnClickListener(null);
        clickView2131232615 = null;
    }
}
