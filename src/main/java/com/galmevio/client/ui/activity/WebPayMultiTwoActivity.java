package com.galmevio.client.ui.activity;

import android.view.View;
import android.widget.TextView;

/**
 * The multi-plan pay page in its second style: a two-part title instead of the avatar and number;
 * picking and paying a meal work as in WebPayMultiOneActivity.
 */
public class WebPayMultiTwoActivity extends WebPayMultiOneActivity {

    /** Layout of this page (res/layout/activity_web_pay_multi_two.xml). */
    static final String LAYOUT_NAME_TWO = "activity_web_pay_multi_two";
    static final int ID_CLOSE = 2131231433;
    static final int ID_PAY = 2131233648;

    TextView mTvTitleStart;
    TextView mTvTitleEnd;

    @Override
    protected String layoutName() {
        return LAYOUT_NAME_TWO;
    }

    @Override
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == ID_CLOSE) {
            closePage();
        } else if (id == ID_PAY) {
            submit();
        }
    }
}
