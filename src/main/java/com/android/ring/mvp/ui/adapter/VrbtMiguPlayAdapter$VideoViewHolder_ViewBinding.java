/*
 * Binds the views of a VrbtMiguPlayAdapter.VideoViewHolder from its inflated item view, and clears
 * them again. The constructor fills the holder's five view fields by id. unbind drops the holder
 * and nulls those same fields, and it can succeed only once for each binding.
 */
package com.android.ring.mvp.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beizi.ad.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class VrbtMiguPlayAdapter$VideoViewHolder_ViewBinding implements Unbinder {
    private VrbtMiguPlayAdapter.VideoViewHolder target;

    @UiThread
    public VrbtMiguPlayAdapter$VideoViewHolder_ViewBinding(VrbtMiguPlayAdapter.VideoViewHolder target, View source) {
        this.target = target;
        // Each lookup throws if source has no view with that id or the view is not the requested
        // class; the quoted text names the field in that error.
        target.mPlayerContainer = Utils.findRequiredViewAsType(source, R.id.player_container, "field 'mPlayerContainer'", RelativeLayout.class);
        target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", SimpleDraweeView.class);
        target.mTvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'mTvAuthor'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mBtnSetVrbt = Utils.findRequiredViewAsType(source, R.id.btn_set_vrbt, "field 'mBtnSetVrbt'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VrbtMiguPlayAdapter.VideoViewHolder target = this.target;
        // A second unbind finds target already null and throws, so a binding is released only
        // once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mPlayerContainer = null;
        target.mIvCover = null;
        target.mTvAuthor = null;
        target.mTvTitle = null;
        target.mBtnSetVrbt = null;
    }
}
