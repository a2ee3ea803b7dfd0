/*
 * Binds a VideoListAdapter.LocalVideoViewHolder to a cover ImageView, a title TextView and a
 * CheckBox in its row, and clears them on unbind. The constructor must be given the inflated row
 * as source, and unbind may run only once.
 */
package com.android.theme.xiu.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class VideoListAdapter$LocalVideoViewHolder_ViewBinding implements Unbinder {
    private VideoListAdapter.LocalVideoViewHolder target;

    @UiThread
    public VideoListAdapter$LocalVideoViewHolder_ViewBinding(
            VideoListAdapter.LocalVideoViewHolder target, View source) {
        this.target = target;

        target.ivVideoCover = Utils.findRequiredViewAsType(source, R.id.iv_video_cover, "field 'ivVideoCover'", ImageView.class);
        target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
        // The CheckBox is found by the id checkbox, which the video holder also binds to its own
        // checkBox field.
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoListAdapter.LocalVideoViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivVideoCover = null;
        target.tvVideoTitle = null;
        // After this line the holder keeps none of the row's views, so its fields must not be
        // dereferenced afterward.
        target.checkBox = null;
    }
}
