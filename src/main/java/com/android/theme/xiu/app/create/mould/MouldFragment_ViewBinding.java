/*
 * Connects the fragment's three view fields to views in the inflated layout, and sets them back to
 * null on unbind.
 */
package com.android.theme.xiu.app.create.mould;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.theme.xiu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MouldFragment_ViewBinding implements Unbinder {
    private MouldFragment target;

    @UiThread
    public MouldFragment_ViewBinding(MouldFragment target, View source) {
        this.target = target;

        // Throws if no view with this id exists or if it has another type. The quoted text names
        // the field in that error.
        target.mRvMoulds = Utils.findRequiredViewAsType(source, R.id.rv_moulds, "field 'mRvMoulds'", RecyclerView.class);
        target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mLayoutRefresh'", SmartRefreshLayout.class);
        target.mLayoutDefault = Utils.findRequiredViewAsType(source, R.id.layout_default, "field 'mLayoutDefault'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MouldFragment target = this.target;
        // Unbinding can happen only once, and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail at the check above.
        this.target = null;

        target.mRvMoulds = null;
        target.mLayoutRefresh = null;
        target.mLayoutDefault = null;
    }
}
