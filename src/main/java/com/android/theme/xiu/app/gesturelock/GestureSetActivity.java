/*
 * Configures a gesture lock in which each point of a GestureLockViewGroup carries one character,
 * and a separate mode records an unlock pattern. initParms loads the character list from the
 * lockscreen_text preference, seeding nine defaults when it is empty. initData registers the
 * password and text listeners and pushes the list into the view group; setupGestureLock and
 * updateTextChar rely on the textList that initParms fills. When the group reports a point through
 * the text listener, an InputDialog's first character replaces that point's entry and is saved
 * back to the preference. Clicking mTvSetLockScreen switches the group from text mode to password
 * mode, where a first pattern needs at least four points and a second drawing is reported through
 * onFail or onSuccess.
 */
package com.android.theme.xiu.app.gesturelock;

import com.android.theme.xiu.R;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.ui.activity.BaseBzShowActivity;
import com.android.theme.xiu.widget.InputDialog;
import com.bz.gesturelock.view.GestureLockView;
import com.bz.gesturelock.view.GestureLockViewGroup;

import com.jess.arms.di.component.AppComponent;

import com.bz.gesturelock.view.GesturePasswordListener;

import java.util.ArrayList;

import util.Logger;

import prefs.PrefsUtil;

public class GestureSetActivity extends BaseBzShowActivity {
    @BindView(R.id.layout_gesture_lock)
    GestureLockViewGroup mGestureLockViewGroup;

    @BindView(R.id.tv_state)
    TextView mTvState;

    @BindView(2131233632)
    TextView mTvSetLockScreen;

    /**
     * Characters for the gesture points, in step with the lockscreen_text preference.
     * updateTextChar maps a point view id n to index n-1.
     */
    private ArrayList<String> textList;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }


    /**
     * The dialog callback carries the same point view into updateTextChar, so the entered text
     * lands in that point's slot.
     */
    private void showTextInputDialog(GestureLockView view) {
        Logger.debug("jdoe", " -> onInputComplete : view : " + view.getId());
        new InputDialog(this, str -> updateTextChar(view, str)).show();
    }


    // Enter password setting mode
    private void enterPasswordSettingMode() {

        // Text mode is turned off before password mode is turned on. The prompt is updated only
        // when the view group is bound.
        if (mGestureLockViewGroup != null) {
            mGestureLockViewGroup.setInSettingTextMode(false);
            mGestureLockViewGroup.setInPasswordSettingMode(true);
            mTvState.setText("请绘制解锁图案");
        }

    }


    // Set up text setting listener
    private void setupTextSettingListener() {
        // Each point reported by the group opens the input dialog for that point.
        mGestureLockViewGroup.setGestureTextSettingListener(this::showTextInputDialog);
    }


    // Set up password setting listener
    private void setupPasswordSettingListener() {
        mGestureLockViewGroup.setGesturePasswordSettingListener(new GesturePasswordListener() {
            @Override
            public boolean onFirstInputComplete(int pointCount) {
                Logger.debug("jdoe", "onFirstInputComplete");
                // When the gesture has fewer than 4 points, the user is asked to re-enter
                if (pointCount > 3) {
                    mTvState.setText("请再次绘制解锁图案");
                    // Returning true accepts the first pattern. For example, pointCount 4 passes,
                    // while 3 is rejected with false.
                    return true;
                } else {
                    mTvState.setText("最少连接4个点，请重新输入!");
                    return false;
                }
            }

            @Override
            public void onFail() {
                Logger.debug("jdoe", "onFail");
                // Only the prompt changes here; this activity resets no state on a mismatch.
                mTvState.setText("与上一次绘制不同，请重新绘制");
            }

            @Override
            public void onSuccess() {
                Logger.debug("jdoe", "onSuccess");
                // Toast confirming the password setting
                Toast.makeText(GestureSetActivity.this,
                        "设置成功!", Toast.LENGTH_SHORT).show();
                // Closing the screen is the only success action here, and this activity does not
                // store the pattern itself.
                finish();

            }
        });
    }

    private void setupGestureLock() {
        // Set up password setting listener
        setupPasswordSettingListener();

        // Set up text setting listener
        setupTextSettingListener();

        // textList must already be filled by initParms when this runs.
        mGestureLockViewGroup.setTextList(textList);

    }


    private void updateTextChar(GestureLockView view, String str) {
        // Empty input leaves the list unchanged and resets the group instead.
        if (!TextUtils.isEmpty(str)) {
            // Keeps only the first character and maps point id n to index n-1. For example,
            // entering "ab" on the point with id 3 stores "a" at index 2; the list is then re-sent
            // to the view and saved.
            textList.set(view.getId() - 1, String.valueOf(str.charAt(0)));
            mGestureLockViewGroup.setTextList(textList);
            PrefsUtil.putStringList("lockscreen_text", textList);
        } else {
            mGestureLockViewGroup.reset();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        try {
            // Any failure during setup is printed and swallowed, so it does not propagate out of
            // initData.
            super.initData(savedInstanceState);
            setupGestureLock();

        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    @Override
    public void initParms(Bundle savedInstanceState) {
        textList = PrefsUtil.getStringList("lockscreen_text");
        // An empty stored list is replaced with nine default characters, which are saved at once
        // so later reads find them.
        if (textList.isEmpty()) {
            // Default characters for the gesture points
            textList = new ArrayList<>();
            textList.add("唯");
            textList.add("有");
            textList.add("热");
            textList.add("爱");
            textList.add("抵");
            textList.add("岁");
            textList.add("月");
            textList.add("漫");
            textList.add("长");
            PrefsUtil.putStringList("lockscreen_text", textList);
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 2131427396;
    }

    @OnClick({2131233632, R.id.iv_back})
    public void onClick(View v) {

        // 2131233632, the view bound to mTvSetLockScreen, enters password mode, and iv_back
        // finishes the activity.
        switch (v.getId()) {
            case 2131233632:

                enterPasswordSettingMode();
                break;

            case R.id.iv_back:
                finish();
                break;
        }

    }
}
