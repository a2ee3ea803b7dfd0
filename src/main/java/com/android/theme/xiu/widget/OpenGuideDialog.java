/*
 * A guide dialog with three tappable views: the close icon and the outside area both report
 * onDisMiss, while the guide text reports onGoOpen. Each path notifies the listener first and then
 * dismisses. A null listener only skips the notification.
 */
package com.android.theme.xiu.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.bytedance.gromore_demo.R;

public class OpenGuideDialog extends BaseContentDialog {

	private Activity            activity;
	private GuideDialogListener listener;

	public OpenGuideDialog(Activity activity, GuideDialogListener listener) {
		super(activity);
		this.activity = activity;
		this.listener = listener;
	}

	@Override
	public void dismissDialog() {
		super.dismissDialog();
	}

	@Override
	public void onShow() {
		super.onShow();
	}

	@Override
	View createContentView() {
		View view = LayoutInflater.from(getActivityContext()).inflate(2131427592, null);
		// All three clicks go to the base dialog as the listener and from there into
		// onContentClick.
		view.findViewById(R.id.touch_outside).setOnClickListener(this);
		view.findViewById(R.id.tv_guide).setOnClickListener(this);
		view.findViewById(com.beizi.ad.R.id.iv_close).setOnClickListener(this);
		return view;
	}

	@Override
	void onContentClick(View v) {
		switch (v.getId()) {
			case com.beizi.ad.R.id.iv_close:
			case R.id.touch_outside:
				if (listener != null) {
					listener.onDisMiss();
				}
				dismissDialog();
				break;
			case R.id.tv_guide:

				if (listener != null) {
					listener.onGoOpen();
				}

				dismissDialog();
				break;
		}
	}

	public interface GuideDialogListener {
		public void onDisMiss();
		public void onGoOpen();
	}

}
