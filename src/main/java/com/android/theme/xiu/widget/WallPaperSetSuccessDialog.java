/*
 * Confirmation dialog with an optional title and subtitle, supplied through setters and applied in
 * initData. Tapping view 2131233748 sends an empty string to the ValueReceiver and closes the
 * dialog. The close icon only closes it.
 */
package com.android.theme.xiu.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.beizi.ad.R;

import app.callback.ValueReceiver;

public class WallPaperSetSuccessDialog extends BaseDialog implements View.OnClickListener {
    public static final String TAG = WallpaperHelperDialog.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(2131233801)
    TextView tv_subtitle;
    String title;
    String subtitle;
    private ValueReceiver<String> listener;

    public WallPaperSetSuccessDialog(@NonNull Activity activity, ValueReceiver<String> listener) {
        super(activity);
        this.listener = listener;
    }


    @Override
    protected int getLayoutId() {
        return 2131427630;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Null or empty values leave the layout's own text in place; values set after initData has
        // run are stored but not shown.
        if (!TextUtils.isEmpty(title)) {

            tv_title.setText(title);
        }
        if (!TextUtils.isEmpty(subtitle)) {

            tv_subtitle.setText(subtitle);
        }
    }

    @OnClick({R.id.tv_title, R.id.iv_close, 2131233748, 2131233801})
    @Override
    public void onClick(View view) {
        // Taps on the title and subtitle also reach this switch but match no case, so they do
        // nothing.
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case 2131233748:
                if (listener != null) {
                    // The value passed is always the empty string.
                    listener.receive("");
                }
                dismiss();
                break;
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
