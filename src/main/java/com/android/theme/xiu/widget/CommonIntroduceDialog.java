/*
 * Shows an introduction dialog made of an image and a text, where tapping either counts as
 * acceptance: the listener gets onSure and the dialog closes. show and dismiss are overridden to
 * report onShow and onDismiss after the platform call. Every way of closing, the close icon
 * included, therefore ends with onDismiss.
 */
package com.android.theme.xiu.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.beizi.ad.R;

public class CommonIntroduceDialog extends BaseDialog2 {
    public interface IntroduceCallback<T> {
        void onSure();

        void onShow();

        void onDismiss();
    }

    @BindView(R.id.iv_image)
    ImageView mIvImage;

    @BindView(R.id.tv_introduce)
    TextView mTvIntroduce;

    private CommonIntroduceDialog.IntroduceCallback<String> listener;
    /**
     * Zero leaves the layout's own image in place.
     */
    private int imageResId;
    private String introduce;

    public CommonIntroduceDialog(@NonNull Activity activity,
                                 int imageResId,
                                 String introduce,
                                 CommonIntroduceDialog.IntroduceCallback<String> listener) {
        super(activity);
        this.listener = listener;
        this.imageResId = imageResId;
        this.introduce = introduce;
    }

    @Override
    protected int getLayoutId(int layoutId) {
        return R.layout.dialog_common_introduce;
    }

    @Override
    protected void initViews() {
        if (0 != imageResId) mIvImage.setImageResource(imageResId);
        // An empty text hides the view, which also removes it as a tap target, so only the image
        // can trigger onSure.
        if (!TextUtils.isEmpty(introduce)) mTvIntroduce.setText(introduce);
        else mTvIntroduce.setVisibility(View.GONE);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void show() {
        super.show();
        // Fires only after the platform show call has returned.
        if (null != listener) listener.onShow();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (null != listener) listener.onDismiss();
    }


    @OnClick({R.id.iv_close, R.id.iv_image, R.id.tv_introduce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.iv_image:
            // Both views share one branch, so the callbacks arrive as onSure followed by onDismiss
            // from the overridden dismiss.
            case R.id.tv_introduce:
                if (null != listener) listener.onSure();
                dismiss();
                break;
            default:
                break;
        }
    }
}
