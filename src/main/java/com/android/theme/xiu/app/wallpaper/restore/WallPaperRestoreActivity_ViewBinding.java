/*
 * Binds the restore screen's views to fields of a WallPaperRestoreActivity and sends clicks on the
 * button row and the back view to its onViewClicked. unbind then undoes all of this, and it may be
 * called only once. The constructor must run on the UI thread after the layout is attached to
 * source, because every lookup is "required" and throws if its id is missing. unbind clears the
 * activity's fields and both listeners, so the views no longer reach the activity.
 */
package com.android.theme.xiu.app.wallpaper.restore;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.theme.xiu.R;

public class WallPaperRestoreActivity_ViewBinding implements Unbinder {
    private WallPaperRestoreActivity target;

    /**
     * llBtnView and backView hold the click-bound views so that unbind can detach their listeners.
     * backView has no matching field in the activity.
     */
    private View llBtnView;

    private View backView;

    @UiThread
    public WallPaperRestoreActivity_ViewBinding(final WallPaperRestoreActivity target, View source) {
        this.target = target;

        View view;
        target.imgCheckProgress = Utils.findRequiredViewAsType(source, R.id.img_check_progress, "field 'imgCheckProgress'", ImageView.class);
        target.tvCheckTitle = Utils.findRequiredViewAsType(source, R.id.tv_check_title, "field 'tvCheckTitle'", TextView.class);
        target.tvCheckDesc = Utils.findRequiredViewAsType(source, R.id.tv_check_desc, "field 'tvCheckDesc'", TextView.class);
        // One view is stored in llBtn and also given a click listener, so it is looked up once and
        // then cast. The description names both uses so the error message covers either one.
        view = Utils.findRequiredView(source, R.id.ll_btn, "field 'llBtn' and method 'onViewClicked'");
        target.llBtn = Utils.castView(view, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
        llBtnView = view;
        // DebouncingOnClickListener ignores further clicks until its re-enable, posted to the main
        // thread, has run, so a double tap reaches onViewClicked once. Both listeners pass the
        // clicked view, so onViewClicked can tell them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.imgBtnIcon = Utils.findRequiredViewAsType(source, R.id.img_btn_icon, "field 'imgBtnIcon'", ImageView.class);
        target.tvBtnTxt = Utils.findRequiredViewAsType(source, R.id.tv_btn_txt, "field 'tvBtnTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WallPaperRestoreActivity target = this.target;
        // The first call sets target to null, so a second unbind throws instead of passing
        // silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imgCheckProgress = null;
        target.tvCheckTitle = null;
        target.tvCheckDesc = null;
        target.llBtn = null;
        target.imgBtnIcon = null;
        target.tvBtnTxt = null;

        // The anonymous listeners capture target, so removing them stops the views from keeping
        // the activity reachable.
        llBtnView.setOnClickListener(null);
        llBtnView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
