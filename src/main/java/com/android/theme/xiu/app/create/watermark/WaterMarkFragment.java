/*
 * Takes a share link from the edit text, checks it with WaterMarkController, and starts a
 * reward-video unlock through RewardVideoUnlockStrategy, with this fragment as the result
 * callback. onCallBack then either resumes parsing after the ad or queries the remaining count and
 * shows a RewardAdDialog before calling dispatchUnlock. The pendingClear flag and the
 * "sp_last_clear_url" preference decide when the field is emptied. onActivityResult clears at once
 * or defers the clear to onStop, and onResume refills the field from the clipboard only when the
 * clip differs from the last cleared text.
 */
package com.android.theme.xiu.app.create.watermark;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;


import com.android.theme.xiu.R;
import com.android.theme.xiu.model.entity.LeaveCount;
import com.android.theme.xiu.model.enums.EnumAdShowType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.enums.EnumVideoSetCallBackType;
import com.android.theme.xiu.model.enums.EnumVideoStatusType;
import com.android.theme.xiu.widget.RewardAdDialog;
import com.jess.arms.base.BaseFragment;
import com.galmevio.client.domain.enums.EnumOrderFrom;

import watermark.WaterMarkController;

import java.util.List;

import app.util2.StringUtils;

import util.Logger;
import app.util2.Md5Util;
import app.util2.ToastUtils;
import app.util2.ClipboardUtils;
import app.util2.SpHelper;

import org.simple.eventbus.Subscriber;

import ad.RemoteApi;

import app.action.RewardVideoUnlockStrategy;
import app.action.RewardAdUnlockHandler;
import app.action.UnlockStrategy;
import app.action.UnlockRequest;

import app.event.ClearContentEvent;

import app.callback.ConfirmListener;
import app.callback.RefreshHandler;
import app.callback.PermissionCallback;
import app.callback.ResultCallback;

import debug.DebugLog;

import com.jess.arms.di.component.AppComponent;

import tools.ClickThrottle;

public class WaterMarkFragment extends BaseFragment implements PermissionCallback
        , RefreshHandler, View.OnClickListener, callback.ResultCallback<Integer, Integer> {

    /**
     * Holds the share link; read by requestWatermarkRemoval, written by onResume from the
     * clipboard and emptied by clearContent.
     */
    @BindView(R.id.theme_activity_mark_edittext)
    EditText mETextContent;
    @BindView(R.id.btn_get_video)
    Button mBtnGetVideo;

    /**
     * Created on the first removal request and kept afterwards; until then onResume skips the
     * clipboard check, and onCallBack cannot resume parsing.
     */
    private WaterMarkController linkParser;
    /**
     * Replaced on every accepted request, so showAdTip's confirm button always dispatches the most
     * recent unlock.
     */
    private UnlockStrategy adPresenter;
    /**
     * Set when the user comes back from request 1 without a publish or saved draft; onStop then
     * clears the field, and a new request or a clipboard prefill cancels it.
     */
    private boolean pendingClear = false;

    /**
     * Stores the text being removed in "sp_last_clear_url" before emptying the field, so onResume
     * will not paste the same clipboard link straight back.
     */
    private void clearContent() {
        Logger.log("dev", "WaterMark -> clearContent");
        if (mETextContent != null) {
            String content = mETextContent.getText().toString();
            SpHelper.getInstance().putString("sp_last_clear_url", content);
            mETextContent.setText("");
        }
    }

    public static WaterMarkFragment newInstance() {
        WaterMarkFragment fragment = new WaterMarkFragment();
        return fragment;
    }

    /**
     * 校验链接后发起解锁流程
     */
    private void requestWatermarkRemoval() {
        // Any failure while validating or setting up the unlock is printed and swallowed, so a
        // click cannot crash the fragment.
        try {
            String content = "";
            if (mETextContent != null) {
                content = mETextContent.getText().toString();
            }
            // Empty input stops here with a toast, before the parser is created.
            if (StringUtils.isEmpty(content)) {
                ToastUtils.getInstance().show("请先复制链接");
                return;
            }

            if (linkParser == null) {
                linkParser = new WaterMarkController(getActivity());
            }

            boolean linkType = linkParser.validateShareUrl(content);

            // An invalid link returns with no toast from this method and no unlock started.
            if (!linkType) {
                return;
            }

            // A new request cancels any clear deferred from an earlier return.
            pendingClear = false;
            // The MD5 of the link text is passed on as the request's description, so the same link
            // always gives the same value.
            String deScription = Md5Util.md5(content);
            UnlockRequest request = new UnlockRequest(getActivity(), deScription
                    , EnumAdShowType.解锁功能激励视频.getValue(), EnumOrderFrom.设壁纸.getCode()
                    , EnumTabType.去水印.getCode(), this);
            adPresenter = new RewardVideoUnlockStrategy(new RewardAdUnlockHandler(), request);
            // Results of the unlock flow come back through onCallBack, because the request was
            // built with this fragment as its callback.
            adPresenter.tryUnlock();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the reward dialog only while "sp_has_shown_reward_dialog" is false; once it is true
     * the unlock is dispatched without asking. Cancel does nothing, so no unlock follows.
     */
    private void showAdTip(boolean isLimit, int leaveCount) {
        try {
            Logger.log("dev", "WaterMark -> showAdTip");
            DebugLog.log("dev", "WaterMark -> showAdTip");
            boolean hasShownDialog = SpHelper.getInstance().getBoolean("sp_has_shown_reward_dialog");
            if (!hasShownDialog) {
                // With no attached activity neither the dialog nor an unlock happens.
                if (getActivity() != null) {
                    RewardAdDialog dialog = new RewardAdDialog(getActivity(), "去水印", isLimit, leaveCount, new ConfirmListener() {
                        @Override
                        public void cancel() {

                        }

                        @Override
                        public void sure() {
                            if (adPresenter != null) {
                                adPresenter.dispatchUnlock();
                            }
                        }
                    });
                    if (!dialog.isShowing()) {
                        dialog.show();
                    }
                }
            } else {
                if (adPresenter != null) {
                    adPresenter.dispatchUnlock();
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void refreshData() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        try {
            mBtnGetVideo.setOnClickListener(this);

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initParam(Bundle bundle) {

    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_mark_main, container, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (data != null) {
                if (data.getBooleanExtra("publishSuccess", false)
                        || data.getIntExtra("key_diy_video_status", 0) == EnumVideoStatusType.保存草稿.getCode()) {
                    clearContent();
                } else {
                    pendingClear = true;
                }
            } else {
                pendingClear = true;
            }
        } else if (requestCode == 263) {
            initData(null);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_get_video:
                //防止重复点击
                if (!ClickThrottle.canClick(500)) {
                    return;
                }
                requestWatermarkRemoval();
                break;
            default:
                break;

        }
    }

    @Override
    public void onDeny(List<String> permissions, int requestCode) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onDismiss() {

    }

    @Subscriber
    public void onEventMainThread(ClearContentEvent event) {
        clearContent();
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);

    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.log("WaterMark", "onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log("WaterMark", "onResume");
        try {
            String clipUrl = ClipboardUtils.getText(getActivity());
            String lastClearUrl = SpHelper.getInstance().getString("sp_last_clear_url");
            if (StringUtils.isNotEmpty(clipUrl)) {
                if (linkParser != null && linkParser.validateShareUrl(clipUrl)) {
                    if (!TextUtils.equals(clipUrl, lastClearUrl)) {
                        if (mETextContent != null) {
                            mETextContent.setText(clipUrl);
                            pendingClear = false;
                        }
                    }
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.log("WaterMark", "onStop");
        if (pendingClear) {
            clearContent();
        }
        pendingClear = false;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }


    @Override
    public void onCallBack(Integer type, Integer[] args) {
        // Ad close and ad click both resume parsing with parseVideo(false); ShowAdTip first
        // fetches the remaining count, and any other type is ignored.
        if (type == EnumVideoSetCallBackType.OnAdClose.getCode() || type == EnumVideoSetCallBackType.HandleClick.getCode()) {
            //广告关闭或点击后继续解析
            if (linkParser != null) {
                linkParser.parseVideo(false);
            }

        } else if (type == EnumVideoSetCallBackType.ShowAdTip.getCode()) {
            //显示提醒
            RemoteApi api = new RemoteApi();
            api.queryLeaveCount(new ResultCallback<LeaveCount>() {
                @Override
                public void onSuccess(LeaveCount entity) {
                    // A limited account with nothing left gets neither dialog nor unlock; for
                    // example isLimit true with a count of 0 returns here, while a count of 2
                    // shows the tip with 2.
                    if (entity.isLimit() && entity.getLeave_count() <= 0) {
                        return;
                    }
                    showAdTip(entity.isLimit(), entity.getLeave_count());
                }

                @Override
                public void onError(String errorMsg) {
                    // A failed query still shows the tip, treated as not limited with a count of
                    // 0.
                    showAdTip(false, 0);
                }
            });
        }

    }
}
