/*
 * Bottom dialog guiding the user to add a home-screen icon or widget. It underlines the tail of a
 * permission hint, closes on the close icon or the touch_outside view, and forwards add-icon,
 * add-widget and hint clicks to ShortcutListener. Those three actions, and addIconIfAllowed, first
 * pass ClickThrottle, so a rejected click does nothing; closing is never throttled.
 */
package com.android.theme.xiu.widget;

import android.app.Activity;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bytedance.gromore_demo.R;

import tools.ClickThrottle;

public class ShortcutGuideDialog extends BaseContentDialog {

    private Activity activity;
    private ShortcutListener listener;
    private TextView permissionHint;

    public ShortcutGuideDialog(Activity activity, ShortcutListener listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    View createContentView() {
        View view = LayoutInflater.from(getContext()).inflate(
                2131427620, null);
        permissionHint = view.findViewById(R.id.tv_permission_hint);
        // The hint has nine characters, and span 5 to 9 underlines the last four, after the
        // question mark.
        SpannableString spannableString = new SpannableString("不能添加？点击这里");
        spannableString.setSpan(new UnderlineSpan(),
                5,
                9,
                0);
        permissionHint.setText(spannableString);
        view.findViewById(R.id.touch_outside).setOnClickListener(this);
        view.findViewById(com.beizi.ad.R.id.iv_close).setOnClickListener(this);
        view.findViewById(R.id.tv_add_shortcut).setOnClickListener(this);
        view.findViewById(R.id.tv_add_widget).setOnClickListener(this);
        // Same view as permissionHint, looked up again by id.
        view.findViewById(R.id.tv_permission_hint).setOnClickListener(this);
        return view;
    }

    @Override
    void onContentClick(View v) {
        switch (v.getId()) {
            // The touch_outside view in the layout closes the dialog just like the close icon.
            case R.id.touch_outside:
            case com.beizi.ad.R.id.iv_close:
                dismiss();
                break;

            case R.id.tv_add_shortcut:
                // A throttled click returns at once. None of these three actions dismisses the
                // dialog, so it stays open after the callback.
                if (!ClickThrottle.canClick()) {
                    return;
                }

                if (listener != null) {
                    listener.addIcon();
                }
                break;
            case R.id.tv_add_widget:
                if (!ClickThrottle.canClick()) {
                    return;
                }

                if (listener != null) {
                    listener.addWidget();
                }
                break;
            case R.id.tv_permission_hint:
                if (!ClickThrottle.canClick()) {
                    return;
                }

                if (listener != null) {
                    listener.openPermission();
                }
                break;
        }

    }

    public interface ShortcutListener {
        void addIcon();
        void addWidget();
        void openPermission();
    }

    /**
     * Runs the add-icon callback without a tap, under the same throttle and null checks as
     * tv_add_shortcut.
     */
    public void addIconIfAllowed() {
        if (!ClickThrottle.canClick()) {
            return;
        }

        if (listener != null) {
            listener.addIcon();
        }
    }
}
