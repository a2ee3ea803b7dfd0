/*
 * Connects a dynamic-template screen's layout to its activity. Every click on seven views goes to
 * the activity's one onViewClicked handler. The constructor looks up each view in the given root
 * by resource id and fails if a view is missing or has the wrong type. It stores five views in
 * activity fields and keeps the seven clickable views here so that unbind can detach their
 * listeners. After unbind, the activity fields and these references are null, and a second unbind
 * throws.
 */
package com.android.theme.xiu.app.create.recommend.operation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.theme.xiu.R;

import org.libpag.PAGImageView;

public class DynamicTemplateOperationActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can clear the activity's fields. It is set to null there, and that null marks
     * the binding as already cleared.
     */
    private DynamicTemplateOperationActivity target;

    /**
     * These references exist only so unbind can remove the click listeners. They hold the views by
     * id: for example, storeAlbumView is mTvSetWp and storePendantView is mTvSetLockWp.
     */
    private View weChatSkinView;
    private View textLockScreenView;
    private View modifyImageView;
    private View backView;
    private View submitView;
    private View storeAlbumView;
    private View storePendantView;

    @UiThread
    public DynamicTemplateOperationActivity_ViewBinding(final DynamicTemplateOperationActivity target, View source) {
        this.target = target;

        View view;
        target.mRlGroup = Utils.findRequiredViewAsType(source, R.id.mRlGroup, "field 'mRlGroup'", RelativeLayout.class);
        // The description string only feeds the failure message ButterKnife builds when the id is
        // not found under source.
        view = Utils.findRequiredView(source, R.id.mTvWeChatSkin, "field 'mTvWeChatSkin' and method 'onViewClicked'");
        target.mTvWeChatSkin = Utils.castView(view, R.id.mTvWeChatSkin, "field 'mTvWeChatSkin'", TextView.class);
        weChatSkinView = view;
        // ButterKnife's debouncing listener ignores further clicks on any debounced view until its
        // re-enable runs on the main thread. A quick double tap therefore reaches onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvTextLockScreen, "field 'mTvTextLockScreen' and method 'onViewClicked'");
        target.mTvTextLockScreen = Utils.castView(view, R.id.mTvTextLockScreen, "field 'mTvTextLockScreen'", TextView.class);
        textLockScreenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mLlModifyImage, "field 'mLlModifyImage' and method 'onViewClicked'");
        target.mLlModifyImage = Utils.castView(view, R.id.mLlModifyImage, "field 'mLlModifyImage'", LinearLayout.class);
        modifyImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound as a field only, with no click handling.
        target.mPAGView = Utils.findRequiredViewAsType(source, R.id.mPAGView, "field 'mPAGView'", PAGImageView.class);
        // The views from here on get no activity field. The activity can tell them apart only by
        // the id of the View passed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.mRlClose, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvSaveToAlbum, "method 'onViewClicked'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvSetWp, "method 'onViewClicked'");
        storeAlbumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvSetLockWp, "method 'onViewClicked'");
        storePendantView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be nulled before the activity's views are released.
        DynamicTemplateOperationActivity target = this.target;
        // A second unbind call lands here, because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRlGroup = null;
        target.mTvWeChatSkin = null;
        target.mTvTextLockScreen = null;
        target.mLlModifyImage = null;
        target.mPAGView = null;

        // Removing the listeners drops the anonymous instances that capture target, so the views
        // no longer keep the activity reachable.
        weChatSkinView.setOnClickListener(null);
        weChatSkinView = null;
        textLockScreenView.setOnClickListener(null);
        textLockScreenView = null;
        modifyImageView.setOnClickListener(null);
        modifyImageView = null;
        backView.setOnClickListener(null);
        backView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        storeAlbumView.setOnClickListener(null);
        storeAlbumView = null;
        storePendantView.setOnClickListener(null);
        storePendantView = null;
    }
}
