/*
 * Wires the three image views of a template image row holder to views found in the inflated row,
 * and nulls them again on unbind; the constructor binds, and unbind may run only once.
 */
package com.android.theme.xiu.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TemplateImageAdapter$TemplateImageHolder_ViewBinding implements Unbinder {
    private TemplateImageAdapter.TemplateImageHolder target;

    @UiThread
    public TemplateImageAdapter$TemplateImageHolder_ViewBinding(TemplateImageAdapter.TemplateImageHolder target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view is not an ImageView, so the holder
        // never ends up with a null field here.
        target.mIvImage = Utils.findRequiredViewAsType(source, 2131231558, "field 'mIvImage'", ImageView.class);
        target.mIvImageSelect = Utils.findRequiredViewAsType(source, 2131231565, "field 'mIvImageSelect'", ImageView.class);
        target.mIvSelectTip = Utils.findRequiredViewAsType(source, 2131231663, "field 'mIvSelectTip'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TemplateImageAdapter.TemplateImageHolder target = this.target;
        // A second unbind throws, because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvImage = null;
        target.mIvImageSelect = null;
        target.mIvSelectTip = null;
    }
}
