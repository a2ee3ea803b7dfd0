/*
 * Connects AiResultActivity to its layout. The constructor looks up the preview image and the
 * three buttons, keeping each button so unbind can later detach its listener. Every button calls
 * the activity's single onClick, which branches on the view id.
 */
package com.android.theme.xiu.app.aidraw.result;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.theme.xiu.R;

public class AiResultActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind. A second unbind finds it null and throws.
     */
    private AiResultActivity target;
    private View viewid1;
    private View viewid2;
    private View viewid3;

    @Override
    @CallSuper
    public void unbind() {
        AiResultActivity aiResultActivity = this.target;
        if (aiResultActivity != null) {
            // The target is cleared first, so a repeated unbind reaches the exception. Listeners
            // are removed so the views stop referencing the activity.
            this.target = null;
            aiResultActivity.mIvImagePreview = null;
            this.viewid1.setOnClickListener(null);
            this.viewid1 = null;
            this.viewid2.setOnClickListener(null);
            this.viewid2 = null;
            this.viewid3.setOnClickListener(null);
            this.viewid3 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }

    @UiThread
    public AiResultActivity_ViewBinding(final AiResultActivity aiResultActivity, View view) {
        this.target = aiResultActivity;
        // ButterKnife's required lookups throw if the id is missing or has a different type, so
        // layout mismatches fail at bind time rather than on the first click.
        aiResultActivity.mIvImagePreview = Utils.findRequiredViewAsType(view, R.id.iv_ai_result_image, "field 'mIvImagePreview'", ImageView.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.ll_ai_result_back, "method 'onClick'");
        this.viewid1 = findRequiredView;
        // The debouncing listener suppresses clicks that arrive in quick succession, so one fast
        // double tap calls onClick once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                aiResultActivity.onClick(view2);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.ll_ai_result_download, "method 'onClick'");
        this.viewid2 = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                aiResultActivity.onClick(view2);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.ll_ai_result_close, "method 'onClick'");
        this.viewid3 = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                aiResultActivity.onClick(view2);
            }
        });
    }
}
