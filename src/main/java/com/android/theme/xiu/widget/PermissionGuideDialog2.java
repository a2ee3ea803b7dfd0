/*
 * A settings guide dialog with a status label, a setting view, a close icon and an outside area.
 * After the lookups, createContentView calls refreshStatus, which sets the label from
 * PermissionGuideHelper.isIgnoringBatteryOptimizations. Close and outside taps dismiss first and
 * then report onDisMiss. The two setting views leave the dialog open and call the listener only
 * when ClickThrottle allows the click.
 */
package com.android.theme.xiu.widget;

import android.app.Activity;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bytedance.gromore_demo.R;

import app.permission2.PermissionGuideHelper;
import tools.ClickThrottle;

public class PermissionGuideDialog2 extends BaseContentDialog{

	private Activity activity;
	private PermissionGuideListener listener;
	private TextView statusView,setAutoView;

	public PermissionGuideDialog2(Activity activity, PermissionGuideListener listener) {
		super(activity);
		this.activity=activity;
		this.listener=listener;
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
		View view=LayoutInflater.from(getActivityContext()).inflate(2131427637, null);
		setAutoView=(TextView)view.findViewById(R.id.tv_setAuto);
		statusView=(TextView)view.findViewById(R.id.tv_state);
		// refreshStatus writes to statusView, so it must come after the lookups above. Calling it
		// before createContentView would find statusView null.
		refreshStatus();

		view.findViewById(R.id.touch_outside).setOnClickListener(this);
		view.findViewById(R.id.tv_setAuto).setOnClickListener(this);
		view.findViewById(R.id.tv_state).setOnClickListener(this);
		view.findViewById(com.beizi.ad.R.id.iv_close).setOnClickListener(this);
		return view;
	}

	@Override
	void onContentClick(View v) {
		switch (v.getId()){
			case com.beizi.ad.R.id.iv_close:
			case R.id.touch_outside:
				dismissDialog();
				if(listener!=null){
					listener.onDisMiss();
				}
				break;
			case R.id.tv_state:
				// A throttled tap returns without calling the listener, and neither setting view
				// dismisses the dialog.
				if(ClickThrottle.canClick()==false)return;
				if(listener!=null){
					listener.onSetIgnore();
				}
				break;
			case R.id.tv_setAuto:
				if(ClickThrottle.canClick()==false)return;
				if(listener!=null){
					listener.onSetAuto();
				}
				break;
		}
	}

	/**
	 * Below API 23 nothing changes and the label keeps its inflated text. On newer versions both
	 * branches set the same color and background, and only the text and the clickable flag differ.
	 */
	public void refreshStatus(){
		if(Build.VERSION.SDK_INT>=23){
			if(!PermissionGuideHelper.isIgnoringBatteryOptimizations(activity)){
				statusView.setText("去设置");
				statusView.setTextColor(activity.getResources().getColor(2131034355));
				statusView.setBackgroundResource(2131165959);
				statusView.setClickable(true);
			}else{
				statusView.setText("已设置");
				statusView.setTextColor(activity.getResources().getColor(2131034355));
				statusView.setBackgroundResource(2131165959);
				statusView.setClickable(false);
			}
		}
	}


	public interface PermissionGuideListener{
		public void onDisMiss();
		public void onSetIgnore();
		public void onSetAuto();
	}

}
