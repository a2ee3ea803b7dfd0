package com.android.theme.xiu.app.search.want;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.theme.xiu.ui.activity.CodeBuiltActivity;
import com.jess.arms.di.component.AppComponent;

import app.di.UserWantEditModule;
import app.injection.UserWantEditComponent;
import app.userwant.UserWantEditView;

/**
 * "我想要": the user writes what they could not find and sends it. The page is built in code; it
 * closes once the wish has been sent.
 */
public class UserWantEditActivity extends CodeBuiltActivity<UserWantEditPresenter> implements UserWantEditView {

    EditText mEtContent;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        UserWantEditComponent.builder()
                .appComponent(appComponent)
                .userWantEditModule(new UserWantEditModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = dp(16);
        root.setPadding(padding, padding * 3, padding, padding);

        mEtContent = new EditText(this);
        mEtContent.setHint("说说你想要的壁纸、皮肤或铃声");
        mEtContent.setGravity(Gravity.TOP | Gravity.START);
        mEtContent.setMinLines(4);
        root.addView(mEtContent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Button submit = new Button(this);
        submit.setText("提交");
        submit.setOnClickListener(v -> {
            if (mPresenter != null) {
                mPresenter.submit(mEtContent.getText().toString());
            }
        });
        root.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
    }

    @Override
    public void onSubmitted() {
        Toast.makeText(this, "提交成功，感谢你的建议", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
