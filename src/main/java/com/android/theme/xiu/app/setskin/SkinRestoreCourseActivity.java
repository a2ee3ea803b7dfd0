/*
 * Screen that shows skin-restore instructions. initView gives the layout, initData renders the tip
 * string as HTML into the bound TextView, and the back button closes the screen. This screen sets
 * up no DI component and reads no parameters.
 */
package com.android.theme.xiu.app.setskin;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.R;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;

import com.jess.arms.di.component.AppComponent;

public class SkinRestoreCourseActivity extends BaseBzShowActivity {

    /**
     * Filled by the view binding before initData reads it. It stays null after unbind.
     */
    @BindView(R.id.tv_tip)
    TextView mTvTip;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        String tip = getString(R.string.skin_restore_tip);
        // The tip resource is parsed as HTML, so any markup in it is rendered as formatted text
        // instead of shown as literal tags.
        mTvTip.setText(Html.fromHtml(tip));
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_skin_restore_course;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        // The binding wires only R.id.back to this handler, and that case finishes the activity.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
