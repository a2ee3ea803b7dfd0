/*
 * Help dialog whose description is HTML taken from a string resource. Tapping view 2131233948
 * sends an empty string to the ValueReceiver and closes the dialog. The close icon only closes it.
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

import app.callback.ValueReceiver;

public class WallpaperHelperDialog extends BaseDialog implements View.OnClickListener {
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    private ValueReceiver<String> listener;

    public WallpaperHelperDialog(@NonNull Activity activity, ValueReceiver<String> listener) {
        super(activity);
        this.listener = listener;
    }


    @Override
    protected int getLayoutId() {
        return 2131427627;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Skips filling the text if the view was not bound or there is no activity to load the
        // string resource from.
        if (mTvDesc != null && activity != null) {
            String source = activity.getString(2131756415);
            mTvDesc.setText(Html.fromHtml(source));
        }
    }

    @OnClick({R.id.iv_close, 2131233948})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case 2131233948:
                // The listener is called before dismiss and may be null, in which case the tap
                // only closes the dialog.
                if (listener != null) {
                    listener.receive("");
                }
                dismiss();
                break;
        }
    }

}
