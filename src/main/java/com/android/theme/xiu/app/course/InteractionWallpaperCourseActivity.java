/*
 * Shows a course screen with two text tabs that switch between a scrolling panel and a linear
 * panel, one visible at a time. The binding class fills the four view fields and sends clicks on
 * the two tabs and the back view to onViewClicked. That method restyles both tabs and flips both
 * panels' visibility together.
 */
package com.android.theme.xiu.app.course;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.ui.activity.BaseBzShowActivity;
import com.beizi.ad.R;

import com.jess.arms.di.component.AppComponent;

public class InteractionWallpaperCourseActivity extends BaseBzShowActivity {


    /**
     * These two tab labels and the two panels they toggle are filled by the binding class, so they
     * are null before binding and after unbind.
     */
    @BindView(2131233753)
    TextView mTvSetCourse;
    @BindView(2131233504)
    TextView mTvDownLoadCourse;
    @BindView(2131232733)
    NestedScrollView mLlSetCourse;
    @BindView(2131232471)
    LinearLayout mLlDownLoadCourse;

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The binding looks up its views by ID in this activity's view tree, so every bound ID
        // must exist there or findRequiredView throws.
        return 2131427415;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * Each tab branch sets both tabs and both panels, so after a click exactly one panel is
     * VISIBLE and the other GONE. The clicked tab gets the highlighted background and white text,
     * and the other tab the plain background and colour. Nothing here sets a starting state, so
     * the layout decides which panel shows first.
     */
    @OnClick({R.id.iv_back, 2131233753, 2131233504})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case 2131233753:
                mTvSetCourse.setBackgroundResource(2131165954);
                mTvSetCourse.setTextColor(getResources().getColor(R.color.white));
                mLlSetCourse.setVisibility(View.VISIBLE);
                mTvDownLoadCourse.setBackgroundResource(2131166923);
                mTvDownLoadCourse.setTextColor(getResources().getColor(2131034258));
                mLlDownLoadCourse.setVisibility(View.GONE);
                break;
            case 2131233504:
                mTvSetCourse.setBackgroundResource(2131166923);
                mTvSetCourse.setTextColor(getResources().getColor(2131034258));
                mLlSetCourse.setVisibility(View.GONE);
                mTvDownLoadCourse.setBackgroundResource(2131165954);
                mTvDownLoadCourse.setTextColor(getResources().getColor(R.color.white));
                mLlDownLoadCourse.setVisibility(View.VISIBLE);
                break;
        }
    }
}
