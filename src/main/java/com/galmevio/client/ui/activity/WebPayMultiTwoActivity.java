package com.galmevio.client.ui.activity;

import android.view.View;

import com.galmevio.client.R;
import android.widget.TextView;

/**
 * The multi-plan pay page in its second style: a two-part title instead of the avatar and number;
 * picking and paying a meal work as in WebPayMultiOneActivity.
 */
public class WebPayMultiTwoActivity extends WebPayMultiOneActivity {

    static final int ID_CLOSE = R.id.iv_back;
    static final int ID_PAY = 2131233648;

    TextView mTvTitleStart;
    TextView mTvTitleEnd;

    @Override
    protected int layoutId() {
        return R.layout.activity_web_pay_multi_two;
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
