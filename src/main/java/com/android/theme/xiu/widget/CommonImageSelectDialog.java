/*
 * Shows a modal choice dialog with an optional image, title, message, and cancel and confirm
 * buttons, all passed to the constructor and applied to the layout in initViews. The Butter Knife
 * binding fills the view fields and routes clicks on close, cancel and confirm to onViewClicked.
 * That method fires the matching SelectCallback method and then dismisses; the close icon
 * dismisses without any callback.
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

import util.Logger;

public class CommonImageSelectDialog extends BaseDialog2 {
    public interface SelectCallback<T> {
        void onSure();

        void onCancel();
    }

    @BindView(R.id.iv_image)
    ImageView mIvImage;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_sure)
    TextView mTvSure;

    /**
     * May be null; every click path checks it and still dismisses the dialog.
     */
    private CommonImageSelectDialog.SelectCallback<String> listener;
    /**
     * Zero means keep the image already set in the layout.
     */
    private int imageResId;
    private String title;
    private String content;
    private String cancelText;
    private String sureText;

    public CommonImageSelectDialog(@NonNull Activity activity,
                                   int imageResId,
                                   String title,
                                   String content,
                                   String cancelText,
                                   String sureText,
                                   CommonImageSelectDialog.SelectCallback<String> listener) {
        super(activity);
        this.imageResId = imageResId;
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.sureText = sureText;
        this.listener = listener;
    }

    /**
     * Ignores its argument and always returns the same layout.
     */
    @Override
    protected int getLayoutId(int layoutId) {
        return R.layout.dialog_common_image_select;
    }

    @Override
    protected void initViews() {
        try {
            // Taps outside the dialog are ignored, so it has to be closed through its own controls
            // or other cancel paths.
            setCanceledOnTouchOutside(false);
            if (0 != imageResId) mIvImage.setImageResource(imageResId);
            if (!TextUtils.isEmpty(title)) mTvTitle.setText(title);
            // An empty message hides its view with GONE so no blank gap remains, whereas an empty
            // title or confirm label keeps the layout's own text.
            if (!TextUtils.isEmpty(content)) mTvContent.setText(content);
            else mTvContent.setVisibility(View.GONE);

            // Without cancel text the cancel button disappears, leaving a single-choice dialog.
            if (!TextUtils.isEmpty(cancelText)) mTvCancel.setText(cancelText);
            else mTvCancel.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(sureText)) mTvSure.setText(sureText);

        } catch (Exception e) {
            // Any exception skips the remaining setup steps and is logged rather than thrown, so
            // the dialog can still appear only partly filled.
            Logger.error("neil", CommonDialog.class.getSimpleName() + " -> initView", e);
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }


    @OnClick({R.id.iv_close, R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        // Cancel and confirm notify the callback before dismissing, so the callback runs while the
        // dialog is still showing.
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_cancel:
                if (null != listener) {
                    listener.onCancel();
                }
                dismiss();
                break;
            case R.id.tv_sure:
                if (null != listener) {
                    listener.onSure();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void show() {
        super.show();
    }
}
