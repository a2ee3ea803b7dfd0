/*
 * Binds five FestivalAvatarFragment fields (the avatar list, the cover image, two containers and
 * the refresh layout) through R.id constants. It gives the local-select and HD-select views
 * debounced click listeners, and unbind clears the fields and removes the listeners, working only
 * once.
 */
package com.android.theme.xiu.app.festivalavatar;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.android.theme.xiu.R;

/**
 * Wires FestivalAvatarFragment's views by resource id. Both click targets call the same
 * onViewClicked, which must tell them apart by view id.
 */
public class FestivalAvatarFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the bindings are already cleared.
     */
    private FestivalAvatarFragment target;

    /**
     * Kept only so unbind can remove their click listeners.
     */
    private View firstClickView;
    private View secondClickView;

    @UiThread
    public FestivalAvatarFragment_ViewBinding(final FestivalAvatarFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if its id is absent or the view has another type, so binding
        // needs the inflated fragment layout.
        target.rvAvatar = Utils.findRequiredViewAsType(source, R.id.rv_avatar, "field 'rvAvatar'", RecyclerView.class);
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
        target.rlImg = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rlImg'", RelativeLayout.class);
        target.rlCover = Utils.findRequiredViewAsType(source, R.id.rl_cover, "field 'rlCover'", RelativeLayout.class);
        target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mLayoutRefresh'", SmartRefreshLayout.class);
        // The local-select view has only a method binding, so the fragment gets no field for it.
        view = Utils.findRequiredView(source, R.id.tv_select_local, "method 'onViewClicked'");
        firstClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The HD-select view uses the same click target as the local-select view.
        view = Utils.findRequiredView(source, R.id.tv_select_hd, "method 'onViewClicked'");
        secondClickView = view;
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
        FestivalAvatarFragment target = this.target;
        // Calling unbind twice throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvAvatar = null;
        target.ivCover = null;
        target.rlImg = null;
        target.rlCover = null;
        target.mLayoutRefresh = null;

        // Removing the listeners stops the views from keeping the fragment reachable after unbind.
        firstClickView.setOnClickListener(null);
        firstClickView = null;
        secondClickView.setOnClickListener(null);
        secondClickView = null;
    }
}
