/*
 * Shows a success notice with a single button that dismisses it. initView can replace the title,
 * message and button texts from the order_info_mobile custom config. show and dismiss skip the
 * window call when ActivityUtils reports the activity finished, and print any Throwable. dismiss
 * then notifies the DialogView listener.
 */
package com.android.theme.xiu.widget;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.beizi.ad.R;

import app.util2.ActivityUtils;

import app.account.AppConfig2;

import app.util.StringUtils;

import app.callback.DialogView;

public class SetSuccessDialog extends BaseDialog {
    private DialogView listener;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_message)
    TextView mTvMessage;
    @BindView(R.id.tv_i_know)
    TextView mTvIKnow;

    public SetSuccessDialog(@NonNull Activity context, DialogView listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return 2131427607;
    }

    @Override
    protected void initView() {
        // The config splits on a literal '|'. Fields 9, 10 and 11 are rendered as HTML only when
        // there are at least 12 fields and field 9 is not blank. With exactly 11 fields, the
        // layout texts stay. String.split drops trailing empty fields, so empty fields at the end
        // also shorten the count.
        String buyinfo = AppConfig2.getInstance().getCustomConfig("order_info_mobile");
        if (StringUtils.isNotBlank(buyinfo)) {
            String[] ss = buyinfo.split("[|]");
            if (ss.length > 11 && StringUtils.isNotBlank(ss[9])) {
                mTvTitle.setText(Html.fromHtml(ss[9]));
                mTvMessage.setText(Html.fromHtml(ss[10]));
                mTvIKnow.setText(Html.fromHtml(ss[11]));
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void show() {
        try {
            if (!ActivityUtils.isFinished(activity)) {
                super.show();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        try {
            // Unlike show, this path still calls listener.dismiss when the activity is finished.
            if (!ActivityUtils.isFinished(activity)) {
                super.dismiss();
            }

            if (listener != null) {
                listener.dismiss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.tv_i_know)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_i_know) {
            dismiss();
        }
    }
}
