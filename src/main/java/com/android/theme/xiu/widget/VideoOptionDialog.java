/*
 * An options dialog with a charging-video choice and a call choice, each shown or hidden by
 * DeviceUtils2 flags. Any click on the three wired views dismisses first. Charging and call taps
 * then report their EnumVideoBtnClickType code through OptionListener, and the close view only
 * dismisses.
 */
package com.android.theme.xiu.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.android.theme.xiu.model.enums.EnumVideoBtnClickType;
import com.beizi.ad.R;

import app.permission2.DeviceUtils2;

public class VideoOptionDialog extends BaseContentDialog {

	private OptionListener listener;
	private boolean        showCallOption;

	public VideoOptionDialog(Activity activity, boolean showCallOption, OptionListener listener) {
		super(activity);
		this.showCallOption = showCallOption;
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
		View view = LayoutInflater.from(getActivityContext()).inflate(2131427604, null);
		// Taken together, the first two branches show tv_call whenever isCallOptionHidden returns
		// false, whatever isCallOptionEnabled returns. Only a hidden flag of true removes it.
		if (DeviceUtils2.isCallOptionEnabled() && !DeviceUtils2.isCallOptionHidden()) {
			view.findViewById(R.id.tv_call).setVisibility(View.VISIBLE);
		} else if(!DeviceUtils2.isCallOptionHidden()) {
			view.findViewById(R.id.tv_call).setVisibility(View.VISIBLE);
		}else{
			view.findViewById(R.id.tv_call).setVisibility(View.GONE);
		}
		// Either flag being true is enough to show the charging option.
		if(DeviceUtils2.isChargingVideoSupported() || DeviceUtils2.isChargingVideoEnabled()){
			view.findViewById(R.id.tv_charing).setVisibility(View.VISIBLE);
		}else{
			view.findViewById(R.id.tv_charing).setVisibility(View.GONE);
		}
		view.findViewById(R.id.tv_charing).setOnClickListener(this);
		view.findViewById(R.id.tv_call).setOnClickListener(this);
		view.findViewById(R.id.tv_close).setOnClickListener(this);
		return view;
	}

	@Override
	void onContentClick(View v) {
		// Because dismissal comes before the switch, every click closes the dialog, including
		// tv_close, which matches no case.
		dismissDialog();
		switch (v.getId()){
			case R.id.tv_charing:
				if (listener != null) {
					listener.onOptionSelected(EnumVideoBtnClickType.设充电视频.getCode());
				}
				break;
			case R.id.tv_call:
				if (listener != null) {
					listener.onOptionSelected(EnumVideoBtnClickType.设微信来电.getCode());
				}
				break;
		}
	}

	public interface OptionListener {

		public void onOptionSelected(int optionType);

	}

}
