/*
 * Attaches debounced click listeners to three views in the dialog's hierarchy, and each one
 * forwards the tapped view to ForceContractDialog.onClick, where a switch on the id picks the
 * action.
 */
package com.android.theme.xiu.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class ForceContractDialog_ViewBinding implements Unbinder {
	private View agreementView;
	private View privacyView;
	private View closeView;

	@UiThread
	public ForceContractDialog_ViewBinding(ForceContractDialog target, View source) {
		// findRequiredView throws IllegalStateException if source has no view with that id, so the
		// layout must contain all three views.
		agreementView = Utils.findRequiredView(source, 2131233461, "method 'onClick'");
		// DebouncingOnClickListener ignores clicks that come in before the previous click is
		// handled, so a quick double tap runs onClick once.
		agreementView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		privacyView = Utils.findRequiredView(source, 2131233748, "method 'onClick'");
		privacyView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		closeView = Utils.findRequiredView(source, R.id.tv_close, "method 'onClick'");
		closeView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		throw new IllegalStateException("Bindings already cleared.");
	}
}
