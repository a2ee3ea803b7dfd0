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

/**
 * Image dialog with a title, an optional content line and one or two buttons (the members-only
 * prompts, hints and confirmations). Close, cancel and sure all dismiss it; cancel and sure tell
 * the callback first.
 */
public class CommonImageDialog extends BaseDialog2 {

    /**
     * T is not used by either method, so the callbacks carry no value.
     */
    public interface ImageDialogCallback<T> {
        void onSure();

        void onCancel();
    }

    /**
     * The same callback under the names some callers use.
     */
    public interface ConfirmListener<T> extends ImageDialogCallback<T> {
    }

    public interface OnButtonClickListener<T> extends ImageDialogCallback<T> {
    }

    public interface OnDialogClickListener<T> extends ImageDialogCallback<T> {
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

    private final ImageDialogCallback<String> listener;
    private final int imageResId;
    private final String title;
    private final String content;
    private final String cancelText;
    private final String sureText;

    /**
     * An empty title or sure text keeps the layout's default; an empty content or cancel text hides
     * that view. imageResId 0 keeps the layout's image. listener may be null.
     */
    public CommonImageDialog(@NonNull Activity activity,
                             int imageResId,
                             String title,
                             String content,
                             String cancelText,
                             String sureText,
                             ImageDialogCallback<String> listener) {
        super(activity);
        this.imageResId = imageResId;
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.sureText = sureText;
        this.listener = listener;
    }

    @Override
    protected int getLayoutId(int layoutId) {
        return R.layout.dialog_common_image_select;
    }

    @Override
    protected void initViews() {
        try {
            if (0 != imageResId) mIvImage.setImageResource(imageResId);
            if (!TextUtils.isEmpty(title)) mTvTitle.setText(title);
            if (!TextUtils.isEmpty(content)) mTvContent.setText(content);
            else mTvContent.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(cancelText)) mTvCancel.setText(cancelText);
            else mTvCancel.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(sureText)) mTvSure.setText(sureText);
        } catch (Exception e) {
            Logger.error("neil", CommonImageDialog.class.getSimpleName() + " -> initViews", e);
        }
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.iv_close, R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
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
}
