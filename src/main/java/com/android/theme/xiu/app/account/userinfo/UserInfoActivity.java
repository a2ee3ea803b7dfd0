/*
 * Shows the session user's profile (avatar, nickname, phone, id, description, gender, birthday)
 * from UserSession and lets the user change it. Gender is chosen in a ModeChoiceDialog and
 * birthday in a TimeDialog; both update the label and session at once and then pass the value to
 * UserInfoPresenter for upload with no callback. Nickname and description are edited in
 * UserInfoEditActivity under request code 1, and they are applied only when the presenter reports
 * a successful upload. An avatar result under request code 2 is first uploaded through
 * AnalyticsTracker, and the returned URL then goes through the presenter. Gender and age group are
 * also kept in SpHelper under "sp_gender" and "sp_age".
 */
package com.android.theme.xiu.app.account.userinfo;

import app.contract.VendorSettingsLauncher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.account.UserSession;
import app.di.UserInfoModule;
import app.injection.UserInfoComponent;
import app.upload.AnalyticsTracker;
import app.util.StringUtils;
import app.util2.DateUtil;
import app.util2.ImageLoader2;
import util.Logger;
import app.util2.SpHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.account.edit.UserInfoEditActivity;
import com.android.theme.xiu.model.enums.EnumAgeType;
import com.android.theme.xiu.model.enums.EnumGenderType;
import com.android.theme.xiu.model.enums.EnumUserEditType;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;
import com.android.theme.xiu.widget.ModeChoiceDialog;
import com.android.theme.xiu.widget.TimeDialog;
import com.android.theme.xiu.widget.image.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import com.jess.arms.di.component.AppComponent;

/**
 * 个人信息
 */
public class UserInfoActivity extends BaseBzShowActivity<UserInfoPresenter> implements VendorSettingsLauncher
        , ModeChoiceDialog.ModeChoiceListener, View.OnClickListener {
    /**
     * These view fields are filled by UserInfoActivity_ViewBinding, and its unbind sets them back
     * to null, so they must not be touched after unbinding.
     */
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.view_cover)
    View viewCover;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    /**
     * 性别选择
     */
    ModeChoiceDialog avatarDialog;

    /**
     * 生日选择
     */
    TimeDialog birthdayDialog;

    private long lastClickTime = 0L;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_user_info;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // With no avatar the cover gets the gradient_tab background; with one, the image is loaded
        // and the cover is left as it is.
        if(!TextUtils.isEmpty(UserSession.getInstance().getAvatar())){
            ImageLoader2.load(ivAvatar, UserSession.getInstance().getAvatar());
        }else {
            viewCover.setBackground(getResources().getDrawable(R.drawable.gradient_tab));
        }
        if(!TextUtils.isEmpty(UserSession.getInstance().getNickName())){
            tvNickName.setText(UserSession.getInstance().getNickName());
        }
        if(!TextUtils.isEmpty(UserSession.getInstance().getDescription())){
            tvDescription.setText(UserSession.getInstance().getDescription());
        }
        // A show id of 0 or below leaves tvId with its layout text.
        if(UserSession.getInstance().getShowId()>0){
            tvId.setText( UserSession.getInstance().getShowId()+"");
        }
        // A positive gender stored in preferences by onChoice overrides the session value before
        // the label is drawn, so the saved choice wins over whatever the session holds.
        int gender = SpHelper.getInstance().getInt("sp_gender");
        if (gender > 0) {
            UserSession.getInstance().setGender(gender);
        }
        updateSex(UserSession.getInstance().getGender());
        String birthday = UserSession.getInstance().getBirthday();
        if (!TextUtils.isEmpty(birthday)) {
            tvBirthday.setText(birthday);
        }

        String mobile = UserSession.getInstance().getMobile();
        if(!TextUtils.isEmpty(mobile)){
            // The number is shown through StringUtils.maskString with arguments 2 and 4 rather
            // than in full.
            tvPhone.setText(StringUtils.maskString(mobile, 2, 4));
        }
    }


    public void killMyself() {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with a module wrapping this activity and injects it, which supplies
        // mPresenter; every use of mPresenter here is null-checked, so calls made before injection
        // are skipped silently.
        UserInfoComponent.builder()
                .appComponent(appComponent)
                .userInfoModule(new UserInfoModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onError(Throwable e) {
        // Error handling is left to the default method of VendorSettingsLauncher.
        VendorSettingsLauncher.super.onError(e);
    }

    public void showAvatarDialog() {
        // The dialog is created once with this activity as its listener, so each choice arrives in
        // onChoice.
        if (avatarDialog == null) {
            avatarDialog = new ModeChoiceDialog(this, this);
        }

        // Checking isShowing stops a second tap from showing the same dialog twice.
        if (!avatarDialog.isShowing()) {
            avatarDialog.show();

        }
    }

    @Override
    public void onChoice(int mode) {
        // The label is refreshed even when the choice equals the current gender; session,
        // preference and upload are touched only on a change.
        updateSex(mode);
        if (mode != UserSession.getInstance().getGender()) {
            UserSession.getInstance().setGender(mode);
            // Only the two EnumGenderType values 男士 and 女士 are written to "sp_gender"; any other
            // choice updates the session and uploads but leaves an earlier stored value, which
            // initData reapplies on the next visit.
            if (mode == EnumGenderType.男士.getValue()||mode == EnumGenderType.女士.getValue()) {
                SpHelper.getInstance().putInt("sp_gender", mode);
            }
            if (mPresenter != null) {
                // A null callback means the upload result is never reported back here; the label
                // and session have already changed.
                mPresenter.uploadSex(mode, null);
            }

        }

    }

    public void showBirthdayDialog() {
        // Same "yyyy-MM-dd" pattern that saveAgeGroup parses.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        int mDay = 0;
        int mMonth = 0;
        int mYear = 0;
        /** 日期设置 */

        try {
            String birthday = UserSession.getInstance().getBirthday();
            // An empty birthday starts the dialog at today; a parse failure jumps to the catch and
            // leaves year, month and day at 0.
            Date d = TextUtils.isEmpty(birthday) ? new Date() : sdf.parse(birthday);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(d);
            mYear = calendar.get(Calendar.YEAR);
            mMonth = calendar.get(Calendar.MONTH);
            mDay = calendar.get(Calendar.DAY_OF_MONTH);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (birthdayDialog == null) {
            // The dialog is built only on the first call, so the date read above is used only
            // then; later calls reuse the dialog. Calendar.MONTH is zero-based, hence +1: a March
            // date gives MONTH 2 and the dialog receives 3.
            birthdayDialog = new TimeDialog(this, this, mYear, mMonth + 1, mDay, 0, 6);
        }
        birthdayDialog.setMode(1);
        birthdayDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Handles the TimeDialog's cancel and confirm buttons; this activity is passed to the
        // dialog's constructor, and both ids assume birthdayDialog already exists.
        switch (v.getId()) {
            case R.id.time_cancel:
                birthdayDialog.dismiss();
                break;
            case R.id.time_confirm:
                birthdayDialog.dismiss();
                int year = birthdayDialog.getYear();
                int month = birthdayDialog.getMonth();
                int day = birthdayDialog.getDay();
                Calendar desCal = Calendar.getInstance(Locale.CHINA);

                desCal.set(Calendar.YEAR, year);
                desCal.set(Calendar.MONTH, month);
                desCal.set(Calendar.DAY_OF_MONTH, day);
                // The month is shifted back to one-based and nothing is zero-padded: month index 2
                // and day 7 give "...-3-7", which differs textually from a stored "...-03-07" and
                // so counts as a change below.
                String birthday = year + "-" + (month + 1) + "-" + day;
                Logger.debug(TAG, "birthday:" + birthday);
                // Only a changed string updates the label and session, starts the upload and
                // recomputes the age group, in that order.
                if (!TextUtils.equals(birthday, UserSession.getInstance().getBirthday())) {
                    tvBirthday.setText(birthday);
                    UserSession.getInstance().setBirthday(birthday);
                    if (mPresenter != null) {
                        mPresenter.uploadBirthday(birthday, null);
                    }
                    saveAgeGroup(birthday);
                }

                break;

        }


    }


    private void updateSex(int gender) {
        // Codes 1, 2 and 3 get their labels; any other value, including 0 for an unset gender,
        // shows the prompt text.
        String sex = gender == 1 ? "男" : gender == 2 ? "女" : gender == 3 ? "未知" : "请输入";

        tvSex.setText(sex);
    }


    @OnClick({R.id.iv_back, R.id.view_more, R.id.nickname_item
            , R.id.description_item, R.id.avatar_item, R.id.birthday_item})
    public void onViewClicked(View view) {
        // Reached through the debounced listeners installed by UserInfoActivity_ViewBinding.
        switch (view.getId()) {
            case R.id.iv_back:
                killMyself();
                break;
            case R.id.view_more:

                break;
            case R.id.nickname_item:
                {
                    // 用户昵称设置
                    startEditActivity(EnumUserEditType.昵称.getCode());
                }
                break;

            case R.id.description_item:
                {
                    startEditActivity(EnumUserEditType.简介.getCode());
                }
                break;

            case R.id.birthday_item:

                // 生日设置
                showBirthdayDialog();
                break;
            case R.id.avatar_item:
                // The avatar row opens the ModeChoiceDialog, whose result comes back to onChoice
                // as a gender value.
                showAvatarDialog();
                break;
        }
    }

    public void startEditActivity(int model) {
        Intent intent = new Intent(this, UserInfoEditActivity.class);
        // The "edit_model" extra and request code 1 are what onActivityResult reads to route the
        // edited text.
        intent.putExtra("edit_model", model);
        startActivityForResult(intent, 1);

    }

    /**
     * 更新昵称
     *
     * @param nickName 昵称
     * @param ret      reserved
     */
    private void updateNickName(String nickName, String ret) {
        // Runs only from the uploadNickName callback, which the presenter invokes on a successful
        // response, so the label and session change only after the server accepts the name.
        tvNickName.setText(nickName);
        UserSession.getInstance().setNickName(nickName);

    }

    /**
     * 更新简介
     */
    private void updateDescription(String des, String ret) {
        // Called from the uploadDescription success callback, like updateNickName.
        tvDescription.setText(des);
        UserSession.getInstance().setDescription(des);

    }

    /**
     * 更新头像
     *
     * @param url url
     * @param ret reserved
     */
    private void updateAvatar(String localPath,String url, String ret) {
        // Runs after the presenter confirms the avatar URL: the view shows the picked file, the
        // session keeps that path as pending and the remote URL as the avatar.
        ImageLoader2.load(ivAvatar,localPath);
        UserSession.getInstance().setPendingAvatar(localPath);
        UserSession.getInstance().setAvatar(url);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from startEditActivity; a result without RESULT_OK or without data
        // is ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                int editModel = data.getIntExtra("edit_model", 0);
                String content = data.getStringExtra("edit_content");
                // Any edit type other than the nickname code, including the default 0, is treated
                // as a description edit.
                if (editModel == EnumUserEditType.昵称.getCode()) {
                    //昵称

                    String nickName = UserSession.getInstance().getNickName();
                    // Unchanged text sends no request.
                    if (!TextUtils.equals(content, nickName)) {

                        if (mPresenter != null) {
                            mPresenter.uploadNickName(content, ret -> {
                                // 更新昵称
                                    updateNickName(content, ret);});

                        }
                    }
                } else {
                    String des = UserSession.getInstance().getDescription();
                    if (!TextUtils.equals(content, des)) {
                        if (mPresenter != null) {
                            mPresenter.uploadDescription(content, ret -> {
                                updateDescription(content,  ret);

                            });
                        }
                    }

                }
            }

        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {

            if (data != null) {
                // The "photo" extra is the picked image path; it is compared against the session
                // avatar and uploaded only when it differs and is non-empty.
                String imageUrl = data.getStringExtra("photo");

                String avatarPath = UserSession.getInstance().getAvatar();
                if(!TextUtils.equals(imageUrl,avatarPath)){
                    if (!TextUtils.isEmpty(imageUrl)) {
                        // The cover switches to gradient_cover before the upload starts, whatever
                        // the upload's outcome.
                        viewCover.setBackground(getResources().getDrawable(R.drawable.gradient_cover));

                        // AnalyticsTracker uploads the file and hands back its URL;
                        // onAvatarUploaded then stores that URL through the presenter.
                        AnalyticsTracker.getInstance().upload(imageUrl, url -> {
                            onAvatarUploaded(imageUrl, url);

                        });
                    }
                }
            }

        }
    }

    /**
     * @param url url
     */
    private void onAvatarUploaded(String localPath,String url) {
        if (mPresenter != null) {
            // The callback fires only on a successful response, so a rejected URL leaves the
            // session avatar unchanged.
            mPresenter.uploadAvatar(url, ret -> {
                updateAvatar(localPath, url, ret);
            });
        }
    }


    /**
     * Blank input stores nothing. Age counts calendar years only, plus one: with the current year
     * Y, a birth year of Y-29 gives 30, and because the branches are tested in order, 30 falls
     * into the twenty-to-thirty group.
     */
    public void saveAgeGroup(String birth) {
        if (StringUtils.isNotBlank(birth)) {
            Date birthDate = DateUtil.parse(birth, "yyyy-MM-dd");
            Calendar calendar = Calendar.getInstance();
            int nowYear = calendar.get(Calendar.YEAR);
            calendar.setTime(birthDate);
            int age = nowYear - calendar.get(Calendar.YEAR) + 1;
            int ageType = 0;

            if (age < 20) {
                ageType = EnumAgeType.二十岁以下.getValue();
            } else if (age >= 20 && age <= 30) {
                ageType = EnumAgeType.二十岁到三十岁.getValue();
            } else if (age >= 30 && age <= 40) {
                ageType = EnumAgeType.三十岁到四十岁.getValue();
            } else if (age > 40) {
                ageType = EnumAgeType.四十岁以上.getValue();
            }

            SpHelper.getInstance().putInt("sp_age", ageType);
        }
    }
}
