/*
 * Binds GestureLockSetActivity's views: a SimpleDraweeView (mIvCover), a TXCloudVideoView, the
 * GestureLockViewGroup, a state TextView and mTvSetLockScreen, which is also clickable. Three
 * views forward clicks to the activity's onClick through debouncing listeners and are kept in
 * fields for unbind. Every lookup is required, so a missing view or a wrong type fails in the
 * constructor with the quoted field name in the message. unbind nulls the five view fields,
 * removes the three listeners, and throws if called twice.
 */
package com.android.theme.xiu.app.gesturelock;

import com.android.theme.xiu.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.gesturelock.view.GestureLockViewGroup;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class GestureLockSetActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind.
     */
    private GestureLockSetActivity target;

    /**
     * Views whose listeners unbind must clear. 2131231005 is also the view behind
     * mTvSetLockScreen.
     */
    private android.view.View view2131231005;
    private android.view.View view2131231433;
    private android.view.View view2131233772;

    @UiThread
    public GestureLockSetActivity_ViewBinding(GestureLockSetActivity target, View source) {
        this.target = target;

        View view;
        target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", SimpleDraweeView.class);
        target.mTXCloudVideoView = Utils.findRequiredViewAsType(source, R.id.txlivePlayer, "field 'mTXCloudVideoView'", TXCloudVideoView.class);
        target.mGestureLockViewGroup = Utils.findRequiredViewAsType(source, R.id.layout_gesture_lock, "field 'mGestureLockViewGroup'", GestureLockViewGroup.class);
        target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
        // One lookup serves two uses: castView assigns the same view to mTvSetLockScreen as a
        // TextView, and the click listener is then attached to it.
        view = Utils.findRequiredView(source, 2131231005, "field 'mTvSetLockScreen' and method 'onClick'");
        target.mTvSetLockScreen = Utils.castView(view, 2131231005, "field 'mTvSetLockScreen'", TextView.class);
        view2131231005 = view;
        // Clicks in quick succession are dropped before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view2131231433 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This id has a click handler but no field in the activity.
        view = Utils.findRequiredView(source, 2131233772, "method 'onClick'");
        view2131233772 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        GestureLockSetActivity target = this.target;
        // A second call fails here rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields lets the views be released together with the activity.
        target.mIvCover = null;
        target.mTXCloudVideoView = null;
        target.mGestureLockViewGroup = null;
        target.mTvState = null;
        target.mTvSetLockScreen = null;

        // Removing the listeners breaks each view's link back to the activity.
        view2131231005.setOnClickListener(null);
        view2131231005 = null;
        view2131231433.setOnClickListener(null);
        view2131231433 = null;
        view2131233772.setOnClickListener(null);
        view2131233772 = null;
    }
}
