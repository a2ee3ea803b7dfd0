/*
 * Wires the title text, the edit field and the clear icon of a template text row holder to views
 * in the inflated row, and nulls them on unbind, which throws if called a second time.
 */
package com.android.theme.xiu.ui.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class TemplateTextAdapter$TemplateTextHolder_ViewBinding implements Unbinder {
    private TemplateTextAdapter.TemplateTextHolder target;

    @UiThread
    public TemplateTextAdapter$TemplateTextHolder_ViewBinding(TemplateTextAdapter.TemplateTextHolder target, View source) {
        this.target = target;

        // The title id comes from the R class of the imported ad library, while the other two
        // lookups use raw ids. Each lookup throws rather than leaving a null field.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mEtText = Utils.findRequiredViewAsType(source, 2131231241, "field 'mEtText'", EditText.class);
        target.mIvCancel = Utils.findRequiredViewAsType(source, 2131231522, "field 'mIvCancel'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TemplateTextAdapter.TemplateTextHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mEtText = null;
        target.mIvCancel = null;
    }
}
