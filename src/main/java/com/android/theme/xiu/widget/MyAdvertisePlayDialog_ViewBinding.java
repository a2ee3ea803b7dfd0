/*
 * Binds MyAdvertisePlayDialog's views in the ButterKnife style. The constructor finds the video
 * view, image cover and go button in source and casts each to its field type. It gives tv_go,
 * iv_close and rl_back debounced click listeners that all call onViewClicked. unbind clears the
 * target's fields and those listeners and may succeed only once.
 */
package com.android.theme.xiu.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class MyAdvertisePlayDialog_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses it to detect a repeated call.
     */
    private MyAdvertisePlayDialog target;

    /**
     * Kept only so unbind can remove the listeners; iv_close and rl_back have no field on the
     * dialog.
     */
    private View tvGoView;
    private View ivCloseView;
    private View rlBackView;

    @UiThread
    public MyAdvertisePlayDialog_ViewBinding(final MyAdvertisePlayDialog target, View source) {
        this.target = target;

        View view;
        // Fails with the quoted description if the id is missing or the view has another type.
        target.mTXCloudVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mTXCloudVideoView'", TXCloudVideoView.class);
        target.mImageCover = Utils.findRequiredViewAsType(source, R.id.image_cover, "field 'mImageCover'", SimpleDraweeView.class);

        // tv_go is both a field and a click target, so it is found once and then cast separately.
        view = Utils.findRequiredView(source, R.id.tv_go, "field 'mTvGo' and method 'onViewClicked'");
        target.mTvGo = Utils.castView(view, R.id.tv_go, "field 'mTvGo'", TextView.class);
        tvGoView = view;
        // The debouncing listener guards against rapid repeat taps, so one quick double tap does
        // not jump twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        rlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyAdvertisePlayDialog target = this.target;
        // A second call throws because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTXCloudVideoView = null;
        target.mImageCover = null;
        target.mTvGo = null;

        // Removing the listeners stops the views from keeping the dialog reachable through them.
        tvGoView.setOnClickListener(null);
        tvGoView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        rlBackView.setOnClickListener(null);
        rlBackView = null;
    }
}
