/*
 * Bottom dialog with one text field and an OK button, and it cannot be cancelled. Building the
 * content focuses the field and opens the keyboard after a delay; OK passes the trimmed text to
 * InputListener, then closes.
 */
package com.android.theme.xiu.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.bytedance.gromore_demo.R;

import app.util2.ThreadUtils;
import app.util.KeyboardUtils;

/**
 * 输入对话框
 */

public class InputDialog extends BaseContentDialog {

    private InputListener listener;
    private EditText inputField;

    public InputDialog(Activity context, InputListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    View createContentView() {
        View view = LayoutInflater.from(getContext()).inflate(
                2131427619, null);
        inputField = view.findViewById(R.id.et_input);
        inputField.setSelection(0);
        inputField.requestFocus();
        // The 300 ms delay runs showKeyboard after the view is built and focused, and inputField
        // is already set by then.
        ThreadUtils.postDelayed(() -> {
            showKeyboard();
        }, 300);
        view.findViewById(R.id.tv_ok).setOnClickListener(this);
        return view;
    }

    @Override
    void onContentClick(View v) {

        switch (v.getId()) {
            case R.id.tv_ok:
                if (listener != null) {
                    // Text is trimmed first, so input of only spaces arrives as an empty string.
                    listener.onInput(inputField.getText().toString().trim());
                }
                dismiss();
                break;
        }

    }

    public interface InputListener {
        void onInput(String val);
    }

    private void showKeyboard() {
        KeyboardUtils.showKeyboard(inputField);
    }

    @Override
    public boolean isCancelable() {
        // Returns false where the base returns true.
        return false;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
    }
}
