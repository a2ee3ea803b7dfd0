/*
 * Binds HotSearchFragment's refresh bar and item list from its layout and routes refresh-bar
 * clicks to onViewClicked through a debouncing listener. unbind reverses this and may be called
 * only once.
 */
package com.android.theme.xiu.app.search.hotsearch;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.theme.xiu.R;

public class HotSearchFragment_ViewBinding implements Unbinder {
    private HotSearchFragment target;
    private View view2131232942;

    @UiThread
    public HotSearchFragment_ViewBinding(HotSearchFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rl_refresh, "field 'mRlRefresh' and method 'onViewClicked'");
        target.mRlRefresh = Utils.castView(view, R.id.rl_refresh, "field 'mRlRefresh'", RelativeLayout.class);
        // Kept so unbind can remove the listener, which captures the fragment.
        view2131232942 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRvItems = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'mRvItems'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotSearchFragment target = this.target;
        // A second unbind fails here because the first one already nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlRefresh = null;
        target.mRvItems = null;

        // The listener is detached before the view reference is dropped, so the view no longer
        // reaches the fragment.
        this.view2131232942.setOnClickListener(null);
        this.view2131232942 = null;
    }
}
