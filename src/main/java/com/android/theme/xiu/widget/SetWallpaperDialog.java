/*
 * Offers an action and a close control. The 2131233948 view hands an empty string to the
 * ValueReceiver callback and then dismisses, while iv_close only dismisses. No views are bound to
 * fields, and the init hooks do nothing.
 */
package com.android.theme.xiu.widget;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.beizi.ad.R;

import app.callback.ValueReceiver;

/**
 * @Description: 设置为壁纸的引导弹窗
 */
public class SetWallpaperDialog extends BaseDialog implements View.OnClickListener {

    private ValueReceiver<String> callback;

    public SetWallpaperDialog(@NonNull Activity context, ValueReceiver<String> callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected int getLayoutId() {
        return 2131427609;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    @OnClick({R.id.iv_close, 2131233948})
    public void onClick(View view) {
        // Ids other than these two fall through the switch and have no effect.
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case 2131233948:
                if (callback != null) {
                    callback.receive("");
                }
                dismiss();
                break;
        }
    }

}
