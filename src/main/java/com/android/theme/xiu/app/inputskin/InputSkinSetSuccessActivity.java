/*
 * Confirms that the keyboard skin was applied. On creation it shows a toast, stores a
 * navigation-bar offset in preferences and starts MainService. On each resume it hides the soft
 * keyboard after a short delay. The binding class wires the test field and back button, and back
 * clicks reach onClick.
 */
package com.android.theme.xiu.app.inputskin;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.R;
import com.android.theme.xiu.core.keeplive.MainService;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;

import app.util.KeyboardUtils;

import app.util2.ThreadUtils;
import util.Logger;
import app.util2.ToastUtils;
import app.util2.ViewUtils;

import com.jess.arms.di.component.AppComponent;

import prefs.PrefsUtil;

public class InputSkinSetSuccessActivity extends BaseBzShowActivity {

    @BindView(R.id.et_skin_test)
    EditText mETSkinTest;

    @Override
    public void onResume() {
        super.onResume();
        // The keyboard is hidden only when some view holds focus. The 100 ms delay lets the window
        // settle before hideKeyboard reads the focused view again.
        if (getCurrentFocus() != null) {
            ThreadUtils.postDelayed(this::hideKeyboard, 100L);
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_input_skin_set_success;
    }

    /**
     * 初始化Data
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Any Throwable is caught and printed, so a failure in an earlier step skips the later
        // ones; for example, MainService would then not be started.
        try {
            super.initData(savedInstanceState);
            ToastUtils.getInstance().show("键盘皮肤设置成功啦～");

            Logger.debug("sam", "InputSkinSetSuccessActivity -> narvigation : " + ViewUtils.getNavigationBarHeight(this));
            // Heights above 200 store half the value (240 stores 120); a height of 200 or less
            // stores 0.
            if (ViewUtils.getNavigationBarHeight(this) > 200) {
                PrefsUtil.putInt("sp_navigation_bar_height", (ViewUtils.getNavigationBarHeight(this) / 2));
            } else {
                PrefsUtil.putInt("sp_navigation_bar_height", 0);
            }
            MainService.enableAndStart();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    private void hideKeyboard() {
        KeyboardUtils.hideInputMethod(getCurrentFocus());
    }

}
