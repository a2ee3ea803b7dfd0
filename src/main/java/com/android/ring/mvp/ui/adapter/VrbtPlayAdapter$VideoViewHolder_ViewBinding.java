/*
 * Binds the views of a VrbtPlayAdapter.VideoViewHolder, including its back button, from the
 * inflated item view, and clears them again. The constructor assigns the holder's five view fields
 * by id, and unbind releases the holder and nulls those fields. A binding can be cleared only
 * once.
 */
package com.android.ring.mvp.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beizi.ad.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class VrbtPlayAdapter$VideoViewHolder_ViewBinding implements Unbinder {
    private VrbtPlayAdapter.VideoViewHolder target;

    @UiThread
    public VrbtPlayAdapter$VideoViewHolder_ViewBinding(VrbtPlayAdapter.VideoViewHolder target, View source) {
        this.target = target;
        // Each lookup fails with an exception if source lacks the id or the view is of another
        // class; the quoted text names the field in the message.
        target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
        target.mPlayerContainer = Utils.findRequiredViewAsType(source, R.id.player_container, "field 'mPlayerContainer'", RelativeLayout.class);
        target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", SimpleDraweeView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mBtnSetVrbt = Utils.findRequiredViewAsType(source, R.id.btn_set_vrbt, "field 'mBtnSetVrbt'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VrbtPlayAdapter.VideoViewHolder target = this.target;
        // target is nulled on the first unbind, so calling it again throws instead of clearing
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mBtnBack = null;
        target.mPlayerContainer = null;
        target.mIvCover = null;
        target.mTvTitle = null;
        target.mBtnSetVrbt = null;
    }
}
