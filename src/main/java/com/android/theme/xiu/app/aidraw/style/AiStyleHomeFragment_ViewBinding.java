/*
 * Binds AiStyleHomeFragment's root container, style list and placeholder layout, and routes the
 * placeholder's retry text to onViewClicked. unbind clears those fields and the listener, and a
 * second unbind throws.
 */
package com.android.theme.xiu.app.aidraw.style;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.theme.xiu.R;

public class AiStyleHomeFragment_ViewBinding implements Unbinder {
    private AiStyleHomeFragment target;
    /**
     * The retry view is kept only so unbind can remove its listener.
     */
    private View viewid11;

    @Override
    @CallSuper
    public void unbind() {
        AiStyleHomeFragment aiStyleHomeFragment = this.target;
        if (aiStyleHomeFragment != null) {
            // The target is cleared first, so a repeated unbind reaches the exception instead of
            // touching the fields again.
            this.target = null;
            aiStyleHomeFragment.mClRootView = null;
            aiStyleHomeFragment.mRvAllStyle = null;
            aiStyleHomeFragment.mLayoutDefault = null;
            this.viewid11.setOnClickListener(null);
            this.viewid11 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }

    @UiThread
    public AiStyleHomeFragment_ViewBinding(final AiStyleHomeFragment aiStyleHomeFragment, View view) {
        this.target = aiStyleHomeFragment;
        // Each lookup throws if the id is missing or has the wrong type, so layout changes surface
        // when binding.
        aiStyleHomeFragment.mClRootView = Utils.findRequiredViewAsType(view, R.id.cl_ai_start_container, "field 'mClRootView'", ConstraintLayout.class);
        aiStyleHomeFragment.mRvAllStyle = Utils.findRequiredViewAsType(view, R.id.rv_ai_class_product, "field 'mRvAllStyle'", RecyclerView.class);
        aiStyleHomeFragment.mLayoutDefault = Utils.findRequiredViewAsType(view, R.id.layout_wallpaper_local_splash_default, "field 'mLayoutDefault'", LinearLayout.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_wallpaper_local_splash_default, "method 'onViewClicked'");
        this.viewid11 = findRequiredView;
        // Debouncing suppresses a quick burst of taps, so the reload is triggered once rather than
        // several times.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                aiStyleHomeFragment.onViewClicked(view2);
            }
        });
    }
}
