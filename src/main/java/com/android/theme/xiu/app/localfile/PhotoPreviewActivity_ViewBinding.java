/*
 * Looks up the preview screen's four clickable views, stores the image and check box in the
 * activity's fields, and sends every click to onViewClick through a debouncing listener. The back
 * image and cancel views are held only here, for their listeners. Unbind clears the activity
 * fields and all four listeners, so the view tree no longer refers to the activity.
 */
package com.android.theme.xiu.app.localfile;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.theme.xiu.R;

public class PhotoPreviewActivity_ViewBinding implements Unbinder {
    private PhotoPreviewActivity target;

    private View viewZoomImage;
    private View viewCheckBox;
    private View viewBackImg;
    private View viewCancel;

    @UiThread
    public PhotoPreviewActivity_ViewBinding(final PhotoPreviewActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout, and castView throws when
        // the view is not of the field's type, so a layout change surfaces at bind time and not as
        // a null field.
        view = Utils.findRequiredView(source, R.id.zoomImage, "field 'zoomImage' and method 'onViewClick'");
        target.zoomImage = Utils.castView(view, R.id.zoomImage, "field 'zoomImage'", ImageView.class);
        viewZoomImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_box, "field 'mCheckBox' and method 'onViewClick'");
        target.mCheckBox = Utils.castView(view, R.id.check_box, "field 'mCheckBox'", CheckBox.class);
        viewCheckBox = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.backImg, "method 'onViewClick'");
        viewBackImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClick'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is nulled, so its bound fields can
        // still be cleared after the binding is marked released; a second call throws.
        PhotoPreviewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.zoomImage = null;
        target.mCheckBox = null;

        viewZoomImage.setOnClickListener(null);
        viewZoomImage = null;
        viewCheckBox.setOnClickListener(null);
        viewCheckBox = null;
        viewBackImg.setOnClickListener(null);
        viewBackImg = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
