/*
 * Shows a prompt asking the user to rate the app in a store, with controls to close it, open the
 * feedback screen or go to the store. Each button logs an event or launches its action and then
 * dismisses the dialog. The back key logs the same close event once per initData. Show and dismiss
 * only act while the host fragment's activity exists and is not finishing.
 */
package com.android.theme.xiu.widget;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.OnClick;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.feedback.FeedbackActivity;
import com.elbelix.xiu.R;

import analytics.Analytics;
import app.util2.DeviceInfo;

public class MarketPraiseDialog extends BaseDialog {

    Fragment mFragment;
    /**
     * Set on the first back key so the close event is logged once; initData clears it.
     */
    private boolean mHandled;

    public MarketPraiseDialog(@NonNull Fragment fragment) {
        super(fragment.getActivity());
        this.mFragment = fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_praise_market;
    }

    @Override
    protected void initData() {
        mHandled = false;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {

    }

    /**
     * 2131233427 is a literal view id; both this switch and the binding class treat it as the
     * close control.
     */
    @OnClick({2131233427, R.id.btn_feedback, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131233427:
                Analytics.onEvent("action_market_dialog_cancel", "关闭市场好评弹框");
                break;
            case R.id.btn_feedback:
                // Launched through the fragment, which throws if the fragment is not attached to
                // an activity.
                Intent intent = new Intent(mFragment.getActivity(), FeedbackActivity.class);
                mFragment.startActivity(intent);
                break;
            case R.id.btn_sure:
                // 跳转应用市场评论
                if (GlobalApp.getContext() != null && GlobalApp.getContext().getPackageName() != null)
                    DeviceInfo.openMarket(GlobalApp.getContext(), GlobalApp.getContext().getPackageName(), null);
                // Logged whether or not the store could be opened.
                Analytics.onEvent("action_market_dialog_sure", "去应用市场好评");
                break;
        }
        dismiss();

    }

    @Override
    public void show() {
        // getActivity returns null once the fragment is detached; both checks keep window calls
        // away from a missing or finishing activity.
        if (this.mFragment.getActivity() != null && !this.mFragment.getActivity().isFinishing())
            super.show();
    }

    @Override
    public void dismiss() {
        if (this.mFragment.getActivity() != null && !this.mFragment.getActivity().isFinishing())
            super.dismiss();
    }

    @Override
    public boolean onKeyUp(int keyCode, @NonNull KeyEvent event) {
        // super.onKeyUp still runs afterwards, so the base dialog keeps its own back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && !mHandled) {
            mHandled = true;
            dismiss();
            Analytics.onEvent("action_market_dialog_cancel", "关闭市场好评弹框");
        }

        return super.onKeyUp(keyCode, event);
    }
}
