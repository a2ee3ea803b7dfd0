/*
 * Connects CreatorInfoActivity's bound fields to views found inside the source view, and routes
 * clicks on the back view to onViewClicked. The constructor looks up each view by id. unbind
 * reverses this by nulling the fields and detaching the listener, and can run only once per
 * binding.
 */
package com.android.theme.xiu.app.play.creatorinfo;

import com.beizi.ad.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.theme.xiu.widget.image.CircleImageView;

public class CreatorInfoActivity_ViewBinding implements Unbinder {
    private CreatorInfoActivity target;

    /**
     * Kept only so unbind can remove the click listener it set.
     */
    private View backView;

    @UiThread
    public CreatorInfoActivity_ViewBinding(final CreatorInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing from source or the view is not of
        // the given class. The quoted text names the field in that error.
        target.ivCreatorAvatar = Utils.findRequiredViewAsType(source, 2131231512, "field 'ivCreatorAvatar'", CircleImageView.class);
        target.tvCreatorName = Utils.findRequiredViewAsType(source, 2131233477, "field 'tvCreatorName'", TextView.class);
        target.ivVipUser = Utils.findRequiredViewAsType(source, 2131231742, "field 'ivVipUser'", ImageView.class);
        target.tvCreatorDesc = Utils.findRequiredViewAsType(source, 2131233476, "field 'tvCreatorDesc'", TextView.class);
        target.tvCreatorWCount = Utils.findRequiredViewAsType(source, 2131233478, "field 'tvCreatorWCount'", TextView.class);
        // vWCount is a plain View, so it is fetched without a type check.
        target.vWCount = Utils.findRequiredView(source, 2131234043, "field 'vWCount'");
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks before calling doClick, so one tap
        // leads to a single back press.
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
        CreatorInfoActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCreatorAvatar = null;
        target.tvCreatorName = null;
        target.ivVipUser = null;
        target.tvCreatorDesc = null;
        target.tvCreatorWCount = null;
        target.vWCount = null;

        // Detaching the listener drops the anonymous class's reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
