/*
 * Binds the fragment's view fields by resource id and sends clicks on four views to its
 * onViewClicked; unbind undoes both.
 */
package com.android.theme.xiu.app.aidraw.draw;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.theme.xiu.R;

public class AiDrawHomeFragment_ViewBinding implements Unbinder {
    private AiDrawHomeFragment target;

    /**
     * The four click targets are kept so that unbind can detach their listeners.
     */
    private View viewTvRetry;
    private View viewIvClear;
    private View viewTvSubmit;
    private View viewBtnPresenterAction;

    /**
     * findRequiredView fails at once if an id is missing from the inflated layout, so every id
     * listed here must exist in that layout.
     */
    @UiThread
    public AiDrawHomeFragment_ViewBinding(final AiDrawHomeFragment target, View source) {
        this.target = target;

        View view;
        target.mClRootView = Utils.findRequiredViewAsType(source, R.id.cl_root_view, "field 'mClRootView'", ConstraintLayout.class);
        target.mEtDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'mEtDescription'", EditText.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
        // iv_clear is both a field and a click target, so it is looked up as a plain View, cast
        // for the field and also kept for its listener.
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'onViewClicked'");
        target.mIvClear = Utils.castView(view, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
        viewIvClear = view;
        // The debouncing listener ignores rapid repeat clicks, so a double tap on submit reaches
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mRvLabel = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'mRvLabel'", RecyclerView.class);
        target.mRvSubLabel = Utils.findRequiredViewAsType(source, R.id.rv_sub_label, "field 'mRvSubLabel'", RecyclerView.class);
        target.mRvAllStyle = Utils.findRequiredViewAsType(source, R.id.rv_all_style, "field 'mRvAllStyle'", RecyclerView.class);
        target.mRvSubStyle = Utils.findRequiredViewAsType(source, R.id.rv_sub_style, "field 'mRvSubStyle'", RecyclerView.class);
        target.mLayoutDefault = Utils.findRequiredViewAsType(source, R.id.layout_default, "field 'mLayoutDefault'", LinearLayout.class);
        // These three views are not fields on the fragment; this class holds them only to clear
        // their listeners later.
        view = Utils.findRequiredView(source, R.id.tv_retry, "method 'onViewClicked'");
        viewTvRetry = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_presenter_action, "method 'onViewClicked'");
        viewBtnPresenterAction = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        viewTvSubmit = view;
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
        // A second call throws, because target is cleared below. Nulling every field leaves the
        // fragment holding no views once its view is gone.
        AiDrawHomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mClRootView = null;
        target.mEtDescription = null;
        target.mTvCount = null;
        target.mIvClear = null;
        target.mRvLabel = null;
        target.mRvSubLabel = null;
        target.mRvAllStyle = null;
        target.mRvSubStyle = null;
        target.mLayoutDefault = null;

        viewIvClear.setOnClickListener(null);
        viewIvClear = null;
        viewTvRetry.setOnClickListener(null);
        viewTvRetry = null;
        viewBtnPresenterAction.setOnClickListener(null);
        viewBtnPresenterAction = null;
        viewTvSubmit.setOnClickListener(null);
        viewTvSubmit = null;
    }
}
