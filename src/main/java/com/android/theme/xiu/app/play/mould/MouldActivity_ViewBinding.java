/*
 * Binds MouldActivity's album title field and sends clicks on both the title and the back view to
 * onViewClick. The constructor must run before the activity uses mTvAlbum. unbind nulls the field,
 * removes both listeners, and throws if called a second time.
 */
package com.android.theme.xiu.app.play.mould;

import com.android.theme.xiu.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MouldActivity_ViewBinding implements Unbinder {
    private MouldActivity target;

    /**
     * Both clickable views are kept so unbind can detach their listeners.
     */
    private View albumView;
    private View backView;

    @UiThread
    public MouldActivity_ViewBinding(final MouldActivity target, View source) {
        this.target = target;

        // One lookup supplies both the mTvAlbum field and the click target. castView then checks
        // that the view is a TextView.
        View view = Utils.findRequiredView(source, 2131233382, "field 'mTvAlbum' and method 'onViewClick'");
        target.mTvAlbum = Utils.castView(view, 2131233382, "field 'mTvAlbum'", TextView.class);
        albumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        // The back view has no field, so the local view is only kept for listener removal.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
        backView = view;
        // Both listeners call the same onViewClick, which tells the two views apart by id. Rapid
        // repeat clicks are debounced first.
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
        MouldActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvAlbum = null;

        // Clearing the listeners releases the anonymous classes' references to the activity.
        albumView.setOnClickListener(null);
        albumView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
