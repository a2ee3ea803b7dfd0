/*
 * Lets the user pick one local photo, preview it, and turn it into an AI style request. The "data"
 * extra (sourceData) is the style code and the "photo" extra or the picker result is photoPath.
 * Tapping submit on a VIP device calls submitAiImg, either directly or after a web-pay contract
 * check. The presenter then delivers upload credentials to onImageAuthSuccess, which uploads the
 * photo while a shared loadingDialog shows progress. It then submits the media id and style code,
 * and onSubmitResult opens the waiting screen. A matching OpenVipEvent can also start the same
 * submission.
 */
package com.android.theme.xiu.app.aidraw.stytleproduce;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.aidraw.wait.AiWaitingActivity;
import com.android.theme.xiu.app.localfile.LocalPhotoSelectActivity;
import com.android.theme.xiu.model.entity.UploadInfo;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;
import com.android.theme.xiu.widget.LoadingDialog;
import com.galmevio.client.domain.entity.User;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import com.galmevio.client.domain.enums.EnumWebPayStatus;

import analytics.Analytics;

import app.callback.TaskCallback;
import app.callback.ValueReceiver;

import com.jess.arms.di.component.AppComponent;

import aistyleproduce.AiStyleProduceView;

import app.injection.AiStyleProduceComponent;

import app.event.OpenVipEvent;

import bus.EventBus2;

import app.di.AiStyleProduceModule;

import app.order.OrderFlow;

import app.util2.DeviceInfo;
import app.util2.ImageLoader2;
import util.Logger;
import app.util2.OssUploader;
import app.util2.SpHelper;
import app.util2.StringUtils;
import app.util2.ToastUtils;

import app.webpay.WebPayPresenter;

import java.util.List;

import org.simple.eventbus.Subscriber;

public class AiStyleProduceActivity extends BaseBzShowActivity<AiStyleProducePresenter> implements AiStyleProduceView {

    public static final String LOG_TAG = "AiStyleProduceActivity";

    /**
     * Created lazily by showLoadingDialog and set back to null by hideLoadingDialog, so each
     * upload round gets a fresh dialog.
     */
    protected LoadingDialog loadingDialog;
    @BindView(R.id.iv_image_preview)
    ImageView mIvImagePreview;
    /**
     * The "data" intent extra, sent to the presenter as the style code once the upload succeeds.
     */
    private String sourceData;
    /**
     * Local path of the photo to upload; set from the "photo" extra or from the first photo picked
     * in the selector.
     */
    private String photoPath;

    /**
     * The dialog is shown after the request is made, but the response is observed on the main
     * thread, so its handler cannot run before this method returns and the dialog exists.
     */
    private void submitAiImg() {
        Logger.debug("dev", " -> submitAiImg");
        if (mPresenter != null) {
            mPresenter.requestUploadAuth();
            showLoadingDialog();
        }
    }

    /**
     * Web-VIP users (read from the "user" object in shared preferences) first have their contract
     * status queried, with submitAfterPay as the callback. Everyone else submits immediately.
     */
    private void checkVipAndSubmit(ValueReceiver<Integer> callback) {
        User user = SpHelper.getInstance().getObject("user", User.class);
        boolean isWebVip = user != null && user.isWeb_vip_user();
        if (isWebVip) {
            WebPayPresenter webPayPresenter = new WebPayPresenter(user.getMobile(), EnumOrderFrom.其他.getValue(), this, callback);
            webPayPresenter.queryContractStatus(user.getMobile());
        } else {
            submitAiImg();
        }
    }

    /**
     * Callback for the request-code-995 flow: the two listed statuses only show a tip. Any other
     * status posts an OpenVipEvent built with true and this screen's order-from value, which
     * onEventMainThread then handles.
     */
    private static void handlePayStatus(Integer status) {
        if (status == EnumWebPayStatus.取消.getValue() || status == EnumWebPayStatus.强制签约.getValue()) {
            ToastUtils.getInstance().showTip("点击立即生成进入支付宝页面,点击同意后再来使用AI风格吧！");
        } else {
            EventBus2.getInstance().post(new OpenVipEvent(true, EnumOrderFrom.其他.getValue()));
        }
    }

    /**
     * Ignores the status it receives and always starts the submission.
     */
    private void submitAfterPay(Integer status) {
        submitAiImg();
    }

    @Override
    public void onImageAuthSuccess(UploadInfo uploadInfo) {
        // Only the media id is logged; the upload info also carries access credentials
        Logger.debug("dev", LOG_TAG + " -> getImageAuthSuccess : " + uploadInfo.getMediaId());
        // The OSS uploader singleton is configured with this response's credentials before each
        // upload, so it always uses the newest ones.
        if (StringUtils.isNotEmpty(photoPath)) {
            OssUploader.getInstance().init(uploadInfo.getEndpoint(), uploadInfo.getAccessKeyId(), uploadInfo.getAccessKeySecret(),
                    uploadInfo.getSecurityToken(), uploadInfo.getBucketName(), uploadInfo.getObjectName());
            OssUploader.getInstance().upload(photoPath, new TaskCallback() {
                // Reads the field at run time because hideLoadingDialog may already have cleared
                // it.
                private void updateProgress(int progress) {
                    LoadingDialog loadingDialog = AiStyleProduceActivity.this.loadingDialog;
                    if (loadingDialog != null) {
                        loadingDialog.setMessage("上传中" + progress + "%");
                    }
                }

                @Override
                public void onProgress(int progress) {
                    // Only values from 1 to 100 reach the dialog. Updates are posted to the UI
                    // thread because the upload callback may arrive on another thread.
                    if (progress > 0 && progress <= 100) {
                        try {
                            AiStyleProduceActivity.this.runOnUiThread(() -> updateProgress(progress));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure() {
                    ToastUtils.getInstance().showError("网络异常，请稍后再试！");
                    hideLoadingDialog();
                }

                @Override
                public void onSuccess() {
                    // The dialog is hidden before submitting; the submit result is reported later
                    // through onSubmitResult.
                    try {
                        Logger.debug("dev", LOG_TAG + " -> onSuccess : ");
                        hideLoadingDialog();
                        if (mPresenter != null) {
                            mPresenter.submitImg(uploadInfo.getMediaId(), sourceData);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            // No photo chosen yet: closes the dialog that submitAiImg opened and prompts the user
            // to pick one.
            hideLoadingDialog();
            ToastUtils.getInstance().showTip("请先选择照片");
        }
    }

    @Override
    public void onAuthFailed() {
        Logger.debug("dev", LOG_TAG + " -> getAuthFailed");
        hideLoadingDialog();
    }

    public void showLoadingDialog() {
        try {
            // Skips showing while the activity is finishing, so the dialog is never attached to a
            // closing window.
            if (!isFinishing()) {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(this, "上传中...");
                }
                loadingDialog.show();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts to the UI thread so it can be called from the upload callbacks. Clearing the field
     * makes the next show create a new dialog.
     */
    public void hideLoadingDialog() {
        try {
            runOnUiThread(() -> {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        AiStyleProduceView.super.onError(throwable);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Previews only when a photo path arrived through the intent extras.
        if (null != photoPath) {
            ImageLoader2.loadImage(mIvImagePreview, photoPath, 10);
        }
    }

    @Override
    public void initParms(Bundle parms) {
        try {
            sourceData = getIntent().getStringExtra("data");
            photoPath = getIntent().getStringExtra("photo");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_ai_style_produce;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        AiStyleProduceComponent.builder().setComponent(appComponent).setModule(new AiStyleProduceModule(this)).build().inject(this);
    }

    @OnClick({R.id.iv_back, R.id.photo_select, R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.photo_select:
                Intent intent = new Intent(this, LocalPhotoSelectActivity.class);
                intent.putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 1);
                // Request code 292 is matched in onActivityResult; the selector is limited to one
                // image.
                startActivityForResult(intent, 292);
                break;
            case R.id.submit:
                Analytics.onEvent("action_ai_style_produce_click", "立即生成");
                // VIP devices go through the submission path; non-VIP devices start an order flow
                // with the same order-from value instead.
                if (DeviceInfo.isVip()) {
                    checkVipAndSubmit(this::submitAfterPay);
                } else {
                    OrderFlow orderFlow = new OrderFlow(this);
                    orderFlow.orderByOrderFrom(EnumOrderFrom.其他.getValue());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 292 && resultCode == RESULT_OK && data != null) {
            // Only the first path is used. It is stored only when the preview view is bound, so
            // the stored path always matches the image shown.
            List<String> photoPaths = data.getStringArrayListExtra("key_widget_select_photo_list");
            if (photoPaths != null && photoPaths.size() > 0) {
                Logger.debug("dev", LOG_TAG + " -> select photo : " + photoPaths.get(0));
                if (null != mIvImagePreview) {
                    photoPath = photoPaths.get(0);
                    ImageLoader2.loadImage(mIvImagePreview, photoPath, 10);
                }
            }
        } else if (requestCode == 995) {
            String mobile = SpHelper.getInstance().getString("mobile");
            WebPayPresenter payPresenter = new WebPayPresenter(mobile, EnumOrderFrom.其他.getValue(), this, (ValueReceiver<Integer>) AiStyleProduceActivity::handlePayStatus);
            payPresenter.waitAndFinish();
        }
    }

    @Subscriber
    public void onEventMainThread(OpenVipEvent event) {
        Logger.debug("dev", LOG_TAG + " -> OpenVipEvent");
        // Events carrying another order-from value belong to other screens and are ignored.
        if (event == null || event.getOrderFrom() != EnumOrderFrom.其他.getValue()) {
            return;
        }
        if (event.isSuccessed()) {
            submitAiImg();
        } else if (event.isUnSupport()) {
            ToastUtils.getInstance().showTip("该手机号暂不支持开通会员，请换个手机号试试");
        }
    }

    @Override
    public void onSubmitResult(int submitStatus, String message, String tipReqId) {
        // Status 1 means the request was accepted. The presenter reports every failure as 0 with
        // its own message, which is shown as a tip instead.
        if (submitStatus == 1) {
            Intent intent = new Intent(this, AiWaitingActivity.class);
            // Passes the request id on to the waiting screen and closes this one so back
            // navigation skips it.
            intent.putExtra("data", tipReqId);
            intent.putExtra("data_from", 1);
            startActivity(intent);
            finish();
        } else {
            ToastUtils.getInstance().showTip(message);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
