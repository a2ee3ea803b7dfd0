package com.android.theme.xiu.widget;

import android.app.Activity;

import androidx.annotation.NonNull;

/**
 * Image dialog with a title, an optional content line and one or two buttons (the members-only
 * prompts, hints and confirmations): CommonImageSelectDialog under the name and callback types its
 * callers use. Close, cancel and sure all dismiss it; cancel and sure tell the callback first.
 */
public class CommonImageDialog extends CommonImageSelectDialog {

    /**
     * T is not used by either method, so the callbacks carry no value.
     */
    public interface ImageDialogCallback<T> extends CommonImageSelectDialog.SelectCallback<T> {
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
        super(activity, imageResId, title, content, cancelText, sureText, listener);
    }
}
