/*
 * Edits either the nickname or the description, depending on the "edit_model" extra. It pre-fills
 * the field from UserSession, focuses it and opens the keyboard, and attaches a watcher that warns
 * about length and switches the save button's background. Save trims the text. If anything is
 * left, it returns the text with the edit type as an activity result; otherwise it shows a toast.
 * The injected presenter is not called from this class.
 */
package com.android.theme.xiu.app.account.edit;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.account.UserSession;

import app.di.UserInfoEditModule;

import app.injection.UserInfoEditComponent;

import app.util.KeyboardUtils;

import app.util2.ToastUtils;

import com.android.theme.xiu.model.enums.EnumUserEditType;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;
import com.beizi.ad.R;

import com.jess.arms.di.component.AppComponent;

import editcontract.PermissionUtil;

/**
 * <pre>
 *     desc  : 修改个人资料
 * </pre>
 */
public class UserInfoEditActivity extends BaseBzShowActivity<UserInfoEditPresenter> implements PermissionUtil {

    // 昵称
    @BindView(R.id.ll_nickName)
    LinearLayout llNickName;
    /**
     * Nickname input; iv_delete clears it, and its watcher keeps the text at 20 characters or
     * fewer.
     */
    @BindView(R.id.et_nickName)
    EditText etNickName;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;

    // 简介
    @BindView(R.id.rl_description)
    RelativeLayout rlDescription;
    @BindView(R.id.et_description)
    EditText etDescription;
    @BindView(R.id.tv_count)
    TextView tvCount;

    // 标题
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_model)
    TextView tvModel;
    @BindView(R.id.tv_save)
    TextView tvSave;

    // 编辑类型
    int editModel;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_user_info_edit;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // A missing extra gives 0, and every value other than the nickname code falls into the
        // description branch.
        editModel = getIntent().getIntExtra("edit_model", 0);
        if (editModel == EnumUserEditType.昵称.getCode()) {
            // 更改昵称静态界面
            rlDescription.setVisibility(View.GONE);
            String nickName = UserSession.getInstance().getNickName();
            if (!TextUtils.isEmpty(nickName)) {
                etNickName.setText(nickName);
                // The cursor is placed after the pre-filled text so typing appends.
                setCursorPosition(etNickName, nickName.length());
                // Only a pre-filled value switches to the active background; an empty start keeps
                // the layout's default.
                tvSave.setBackgroundResource(R.drawable.vip_dialog_btn_bg);
            }
            // 自动获取焦点、打开键盘
            etNickName.requestFocus();
            KeyboardUtils.showKeyboard(etNickName);

            // 注册昵称监听器
            etNickName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}

                // Selection captured on each change, used to find the character that was just
                // typed.
                private int selectionStart;
                private int selectionEnd;

                @Override
                public void afterTextChanged(Editable editable) {
                    selectionStart = etNickName.getSelectionStart();
                    selectionEnd = etNickName.getSelectionEnd();
                    // 最多输入20个字
                    if (editable.length() > 20) {
                        ToastUtils.getInstance().show("最多输入20个字");
                        // Removes the character before the cursor. For example, with 20 characters
                        // and the cursor at the end, typing one more gives length 21 and cursor
                        // 21, so delete(20, 21) leaves 20. Editing inside afterTextChanged calls
                        // the watcher again, so a longer paste is trimmed one character per pass,
                        // with a toast each time.
                        editable.delete(selectionStart - 1, selectionEnd);
                    }

                    // The clear icon shows only while the nickname is non-empty.
                    if (!TextUtils.isEmpty(etNickName.getText().toString())) ivDelete.setVisibility(View.VISIBLE);
                    else ivDelete.setVisibility(View.GONE);

                    // Only the background changes here; the button stays clickable, and the save
                    // handler does its own empty check.
                    if (editable.length() > 0) tvSave.setBackgroundResource(R.drawable.vip_dialog_btn_bg);
                    else tvSave.setBackgroundResource(R.drawable.vip_dialog_btn_bg_disable);
                }
            });
        } else {
            // 更改简介静态界面
            llNickName.setVisibility(View.GONE);
            // Shows the description block and relabels the title and field for description
            // editing.
            rlDescription.setVisibility(View.VISIBLE);
            tvTitle.setText("修改简介");
            tvModel.setText("简介");
            String description = UserSession.getInstance().getDescription();
            if (!TextUtils.isEmpty(description)) {
                etDescription.setText(description);
                setCursorPosition(etDescription, description.length());
                // Shows the count out of 100, for example "12/100" for a 12-character description.
                tvCount.setText(description.length() + "/100");
                tvSave.setBackgroundResource(R.drawable.vip_dialog_btn_bg);
            }

            // 自动获取焦点、打开键盘
            etDescription.requestFocus();
            KeyboardUtils.showKeyboard(etDescription);

            // 注册简介监听器
            etDescription.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}

                @Override
                public void afterTextChanged(Editable editable) {
                    int len = editable.length();
                    // 最多输入100个字
                    if (editable.length() > 100) ToastUtils.getInstance().show("最多输入100个字");
                    tvCount.setText(editable.length() + "/100");
                    if (len > 0) tvSave.setBackgroundResource(R.drawable.vip_dialog_btn_bg);
                    else tvSave.setBackgroundResource(R.drawable.vip_dialog_btn_bg_disable);
                }
            });
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_delete, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                killMyself();
                break;
            case R.id.iv_delete:
                // Setting empty text fires the nickname watcher, which also switches the save
                // button to the disabled background.
                etNickName.setText("");
                ivDelete.setVisibility(View.GONE);
                break;
            case R.id.tv_save:
                String contentString;
                // Trimming makes whitespace-only input count as empty, so it is rejected below.
                if (editModel == EnumUserEditType.昵称.getCode()) {
                    contentString = etNickName.getText().toString().trim();
                } else {
                    contentString = etDescription.getText().toString().trim();
                }
                // 需要判断contentString是否为空
                if (!TextUtils.isEmpty(contentString)) {
                    KeyboardUtils.hideKeyboard(this, this);
                    Intent intent = new Intent();
                    // The caller reads edit_model to tell which field edit_content belongs to.
                    intent.putExtra("edit_model", editModel);
                    intent.putExtra("edit_content", contentString);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // The toasts cover only the two known codes; any other editModel value fails
                    // silently.
                    if (editModel == EnumUserEditType.昵称.getCode()) ToastUtils.getInstance().show("请输入昵称");
                    else if (editModel == EnumUserEditType.简介.getCode()) ToastUtils.getInstance().show("请输入简介");
                }
                break;
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and a UserInfoEditModule wrapping this
        // activity, then injects the presenter.
        UserInfoEditComponent
                .builder()
                .component(appComponent)
                .module(new UserInfoEditModule(this))
                .build()
                .inject(this);
    }

    public void killMyself() {
        finish();
    }

    @Override
    public void onError(Throwable e) {
        // Defers to the default error handling declared on PermissionUtil.
        PermissionUtil.super.onError(e);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        //返回键
    }

    /**
     * setSelection throws when the index is past the text length; the exception is printed and the
     * cursor left where it was.
     */
    private void setCursorPosition(EditText editText, int selectionIndex) {
        try {
            editText.setSelection(selectionIndex);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
