/*
 * A dialog with an image, a confirm button, a close icon and a never-show toggle whose state is
 * saved on every dismiss. ButterKnife binds the views and routes clicks to onViewClicked. Confirm
 * and close notify ConfirmCallback before dismissing. Mode 1 hides the toggle, so neverShow stays
 * false and false is what gets saved.
 */
package com.android.theme.xiu.widget;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.app.GlobalApp;
import com.beizi.ad.R;

import app.util2.ImageLoader2;
import util.Logger;

import prefs.PrefsUtil;

public class WidgetCourseDialog extends BaseDialog2 {

	@BindView(R.id.iv_image)
	ImageView mIvImage;
	@BindView(R.id.tv_sure)
	TextView  mTvSure;
	@BindView(R.id.tv_neverShow)
	TextView  mTvNeverShow;

	private Activity activity;
	private boolean neverShow;
	private int mode;
	public interface ConfirmCallback<T> {
		void onSure();
		void onCancel();
	}
	private ConfirmCallback<String> listener;

	@Override protected int getLayoutId(int layoutType) {
		return 2131427636;
	}

	public WidgetCourseDialog(@NonNull Activity activity,int mode, ConfirmCallback<String> listener) {
		super(activity);
		this.activity = activity;
		this.mode = mode;
		this.listener=listener;
	}

	@Override protected void initViews() {
		try {
			// Outside taps do not close the dialog, so it ends through the buttons or another
			// dismiss call.
			setCanceledOnTouchOutside(false);
			ImageLoader2.loadRoundedImage(mIvImage, 2131165797, 10);
			if (mode == 1) {
				mTvNeverShow.setVisibility(View.GONE);
			} else {
				mTvNeverShow.setVisibility(View.VISIBLE);
			}

		} catch (Exception e) {
			// Setup errors are caught and logged under CommonDialog's name instead of being
			// thrown.
			Logger.e("neil", CommonDialog.class.getSimpleName() + " -> initView", e);
		}

	}

	@Override protected void initData() {

	}

	@Override protected void initListeners() {

	}


	@OnClick({R.id.iv_close, R.id.tv_neverShow, R.id.tv_sure})
	public void onViewClicked(View v) {
		switch (v.getId()){
			case R.id.iv_close:
				if (listener != null) {
					listener.onCancel();
				}
				dismiss();
				break;
			case R.id.tv_sure:
				if (listener != null) {
					listener.onSure();
				}
				dismiss();
				break;
			case R.id.tv_neverShow:
				// Each tap flips the flag and swaps the text color and left drawable to match.
				// Nothing is saved until dismiss.
				neverShow = !neverShow;
				if(neverShow){
					mTvNeverShow.setTextColor(activity.getResources().getColor(2131034355));
					mTvNeverShow.setCompoundDrawablesWithIntrinsicBounds(GlobalApp.getInstance().getResources().getDrawable(2131166098),
							null,
							null,
							null);
				}else{
					mTvNeverShow.setTextColor(activity.getResources().getColor(2131034311));
					mTvNeverShow.setCompoundDrawablesWithIntrinsicBounds(GlobalApp.getInstance().getResources().getDrawable(2131166097),
							null,
							null,
							null);
				}
				break;
		}
	}

	@Override public void show() {
		super.show();
	}

	@Override public void dismiss() {
		super.dismiss();
		// The value is written after super.dismiss on every dismissal, so the last toggle state
		// wins; for example, toggling twice saves false.
		PrefsUtil.putBoolean("key_widget_course_never_show", neverShow);
	}

}
