/*
 * Binds WallpaperMakeActivity to its layout. The constructor finds the title text view and the
 * back icon in the source view and keeps the target and the icon. Taps on the icon go to
 * onViewClicked. unbind undoes this and can run only once.
 */
package com.android.theme.xiu.app.create.recommend;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class WallpaperMakeActivity_ViewBinding implements Unbinder {
    private WallpaperMakeActivity target;

    private View view2131231433;

    @UiThread
    public WallpaperMakeActivity_ViewBinding(final WallpaperMakeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is missing or the view has another class, and the
        // quoted field name appears in the error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131231433 = view;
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
        WallpaperMakeActivity target = this.target;
        // The first unbind sets target to null, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;

        // Removing the listener drops the activity reference held by the anonymous listener.
        view2131231433.setOnClickListener(null);
        view2131231433 = null;
    }
}
