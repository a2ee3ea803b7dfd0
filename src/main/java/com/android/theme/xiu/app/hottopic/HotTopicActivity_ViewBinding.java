/*
 * Binds HotTopicActivity's view fields by id and wires three clickable views to the activity's
 * onClick through debouncing listeners. The constructor must receive the inflated root, because
 * each lookup requires its view to exist. unbind undoes all of it, clearing the fields and
 * removing the listeners so the views no longer reach the activity. A second unbind throws.
 */
package com.android.theme.xiu.app.hottopic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.theme.xiu.widget.image.CircleImageView;
import com.android.theme.xiu.widget.nestScrollLayout.NestedScrollingParent2LayoutImpl2;
import com.qq.e.R;

public class HotTopicActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private HotTopicActivity target;
    /**
     * These three views are kept only so unbind can remove their click listeners.
     */
    private View backView;
    private View uploadView;
    private View firstInTopicView;

    @UiThread
    public HotTopicActivity_ViewBinding(HotTopicActivity target, View source) {
        this.target = target;

        // Required lookups fail with the given description string when the id is missing or the
        // view has the wrong type.
        target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.ivTopBg, "field 'ivTopBg'", ImageView.class);
        target.tvTopTopicTitle = Utils.findRequiredViewAsType(source, R.id.tvTopTopicTitle, "field 'tvTopTopicTitle'", TextView.class);
        target.llTopicSummry = Utils.findRequiredViewAsType(source, R.id.llTopicSummry, "field 'llTopicSummry'", LinearLayout.class);
        target.ivTopicImage = Utils.findRequiredViewAsType(source, R.id.ivTopicImage, "field 'ivTopicImage'", ImageView.class);
        target.tvTopicTitle = Utils.findRequiredViewAsType(source, R.id.tvTopicTitle, "field 'tvTopicTitle'", TextView.class);
        target.tvTopicJoinSum = Utils.findRequiredViewAsType(source, R.id.tvTopicJoinSum, "field 'tvTopicJoinSum'", TextView.class);
        target.tvTopicDescription = Utils.findRequiredViewAsType(source, R.id.tvTopicDescription, "field 'tvTopicDescription'", TextView.class);
        target.rvHotTopic = Utils.findRequiredViewAsType(source, R.id.rvHotTopic, "field 'rvHotTopic'", RecyclerView.class);
        target.nestLayout = Utils.findRequiredViewAsType(source, R.id.nestLayout, "field 'nestLayout'", NestedScrollingParent2LayoutImpl2.class);
        target.ivMyAvatar = Utils.findRequiredViewAsType(source, R.id.ivMyAvatar, "field 'ivMyAvatar'", CircleImageView.class);
        target.rlTopicEmpty = Utils.findRequiredViewAsType(source, R.id.rlTopicEmpty, "field 'rlTopicEmpty'", RelativeLayout.class);
        // ivFirstInTopic is both a field and a click target, so it is looked up once and then cast
        // into the field.
        View view = Utils.findRequiredView(source, R.id.ivFirstInTopic, "field 'ivFirstInTopic' and method 'onClick'");
        target.ivFirstInTopic = Utils.castView(view, R.id.ivFirstInTopic, "field 'ivFirstInTopic'", ImageView.class);
        firstInTopicView = view;
        // The debouncing listener drops rapid repeat clicks before forwarding to onClick, which
        // switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // ivBack and toLoadPage are bound only for clicks, with no activity field.
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.toLoadPage, "method 'onClick'");
        uploadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HotTopicActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // The target is cleared first, so any later unbind call hits the check above.
        this.target = null;

        target.ivTopBg = null;
        target.tvTopTopicTitle = null;
        target.llTopicSummry = null;
        target.ivTopicImage = null;
        target.tvTopicTitle = null;
        target.tvTopicJoinSum = null;
        target.tvTopicDescription = null;
        target.rvHotTopic = null;
        target.nestLayout = null;
        target.ivMyAvatar = null;
        target.rlTopicEmpty = null;
        target.ivFirstInTopic = null;

        // Removing the listeners drops the anonymous classes that captured the target.
        firstInTopicView.setOnClickListener(null);
        firstInTopicView = null;
        backView.setOnClickListener(null);
        backView = null;
        uploadView.setOnClickListener(null);
        uploadView = null;
    }
}
