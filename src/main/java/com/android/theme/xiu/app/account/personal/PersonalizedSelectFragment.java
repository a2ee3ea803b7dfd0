/*
 * Lets the user pick one of four age bands and one of two genders, then stores both and posts an
 * event naming MainActivity. Tapping an age or gender row puts that enum value in selectedAge or
 * selectedGender and swaps the row backgrounds so that only the tapped row of its group differs.
 * Gender taps also send a log record. The complete button passes both fields to submitSelection,
 * which stores them in SpHelper and PrefsUtil and finishes the host only when both are above 0.
 * The state lives only in these two int fields.
 */
package com.android.theme.xiu.app.account.personal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.main.MainActivity;
import com.android.theme.xiu.log.LogEnums.PERSONALIZED_OP_TYPE;
import com.android.theme.xiu.model.enums.EnumAgeType;
import com.android.theme.xiu.model.enums.EnumGenderType;
import com.android.theme.xiu.model.req.PersonalizedLogSaveReq;
import com.jess.arms.base.BaseFragment;

import app.event.NameHolder;

import analytics.Analytics;

import com.jess.arms.di.component.AppComponent;

import util.Logger;
import app.util2.ToastUtils;
import app.util2.SpHelper;

import org.simple.eventbus.EventBus;

import tools.ClickThrottle;
import prefs.PrefsUtil;

import analytics.AnalyticsTracker;

public class PersonalizedSelectFragment extends BaseFragment {

    public static final String TAG = PersonalizedSelectFragment.class.getSimpleName();

    @BindView(R.id.llBelow20)
    LinearLayout mLlBelow20;
    @BindView(R.id.llBetween2030)
    LinearLayout mLlBetween2030;
    @BindView(R.id.llBetween3040)
    LinearLayout mLlBetween3040;
    @BindView(R.id.llAbove40)
    LinearLayout mLlAbove40;
    @BindView(R.id.llMale)
    LinearLayout mLlMale;
    @BindView(R.id.llFemale)
    LinearLayout mLlFemale;

    /**
     * Both start at 0 until a row is tapped, and submitSelection treats 0 or below as not chosen.
     */
    private int selectedAge;
    private int selectedGender;

    public static PersonalizedSelectFragment newInstance() {
        return new PersonalizedSelectFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Logger.debug("neil", TAG + " -> initData");
        // Sets sp_has_opened_personal_select each time initData runs, before anything is chosen.
        PrefsUtil.putBoolean("sp_has_opened_personal_select", true);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_personalized_select, container, false);
    }

    /**
     * One handler serves every row and the complete button; the view id picks the branch.
     */
    @OnClick({R.id.llBelow20, R.id.llBetween2030, R.id.llBetween3040, R.id.llAbove40, R.id.llMale, R.id.llFemale, R.id.tvComplete})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.llBelow20) {
            // 用户选择了20岁以下
            selectedAge = EnumAgeType.二十岁以下.getValue();
            // Only the tapped age row gets desel_edit_section_dialog_deselect_bg and the other
            // three get desel_edit_section_dialog_select_bg. Age taps send no log record.
            mLlBelow20.setBackgroundResource(R.drawable.desel_edit_section_dialog_deselect_bg);
            mLlBetween2030.setBackgroundResource(R.drawable.desel_edit_section_dialog_select_bg);
            mLlBetween3040.setBackgroundResource(R.drawable.desel_edit_section_dialog_select_bg);
            mLlAbove40.setBackgroundResource(R.drawable.desel_edit_section_dialog_select_bg);
        } else if (id == R.id.llBetween2030) {
            selectedAge = EnumAgeType.二十岁到三十岁.getValue();
            mLlBelow20.setBackgroundResource(R.drawable.desel_edit_section_dialog_select_bg);
            mLlBetween2030.setBackgroundResource(R.drawable.desel_edit_section_dialog_deselect_bg);
            mLlBetween3040.setBackgroundResource(R.drawable.desel_edit_section_dialog_select_bg);
            mLlAbove40.setBackgroundResource(R.drawable.desel_edit_section_dialog_select_bg);
        } else if (id == R.id.llBetween3040) {
            selectedAge = EnumAgeType.三十岁到四十岁.getValue();
            mLlBelow20.setBackgroundResource(R.drawable.desel_edit_section_dialog_select_bg);
            mLlBetween2030.setBackgroundResource(R.drawable.desel_edit_section_dialog_select_bg);
            mLlBetween3040.setBackgroundResource(R.drawable.desel_edit_section_dialog_deselect_bg);
            mLlAbove40.setBackgroundResource(R.drawable.desel_edit_section_dialog_select_bg);
        } else if (id == R.id.llAbove40) {
            selectedAge = EnumAgeType.四十岁以上.getValue();
            mLlBelow20.setBackgroundResource(R.drawable.desel_edit_section_dialog_select_bg);
            mLlBetween2030.setBackgroundResource(R.drawable.desel_edit_section_dialog_select_bg);
            mLlBetween3040.setBackgroundResource(R.drawable.desel_edit_section_dialog_select_bg);
            mLlAbove40.setBackgroundResource(R.drawable.desel_edit_section_dialog_deselect_bg);
        } else if (id == R.id.llMale) {
            // Gender rows use the same two-drawable swap. A gender tap also logs the enum
            // constant's name, e.g. the string 男士 for this row.
            selectedGender = EnumGenderType.男士.getValue();
            mLlMale.setBackgroundResource(R.drawable.desel_edit_section_dialog_deselect_bg);
            mLlFemale.setBackgroundResource(R.drawable.desel_edit_section_dialog_select_bg);
            saveLog(EnumGenderType.男士.name(), PERSONALIZED_OP_TYPE.选择性别);
        } else if (id == R.id.llFemale) {
            selectedGender = EnumGenderType.女士.getValue();
            mLlMale.setBackgroundResource(R.drawable.desel_edit_section_dialog_select_bg);
            mLlFemale.setBackgroundResource(R.drawable.desel_edit_section_dialog_deselect_bg);
            saveLog(EnumGenderType.女士.name(), PERSONALIZED_OP_TYPE.选择性别);
        } else if (id == R.id.tvComplete) {
            // Returns without submitting when ClickThrottle.isValidClick reports false.
            if (!ClickThrottle.isValidClick()) {
                return;
            }
            // The fields are passed as arguments, and submitSelection writes the same values back,
            // so nothing changes.
            submitSelection(selectedAge, selectedGender);
        }
    }

    /**
     * Checks age first, then gender, and shows the same toast for either gap. Age is stored as
     * soon as it is above 0, so sp_age can be written even when the gender check then fails.
     */
    private void submitSelection(int selectedAge, int selectedGender) {
        // 判断年龄和性别是否都选择了
        if (selectedAge > 0) {
            this.selectedAge = selectedAge;
            // The age is written under the same key sp_age in both SpHelper and PrefsUtil.
            SpHelper.getInstance().putInt("sp_age", this.selectedAge);
            PrefsUtil.putInt("sp_age", this.selectedAge);
            if (selectedGender > 0) {
                this.selectedGender = selectedGender;
                SpHelper.getInstance().putInt("sp_gender", this.selectedGender);
                PrefsUtil.putInt("sp_gender", this.selectedGender);
                // This flag and the event are reached only when both the age and the gender are
                // above 0.
                SpHelper.getInstance().putBoolean("sp_has_reselect_personalized", true);
                // The event text carries both numbers. For example, an age value of 2 with a
                // gender value of 1 ends in "年龄 : 2 ,性别 : 1".
                Analytics.onEvent("action_complete_personal_select", "完成年龄、性别选择, 年龄 : " + this.selectedAge + " ,性别 : " + this.selectedGender);
                // 发送跳转事件
                EventBus.getDefault().post(new NameHolder(MainActivity.class.getSimpleName()));
                // When the fragment is detached, getActivity returns null; the values are already
                // stored and the event already posted.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            } else {
                ToastUtils.getInstance().showToast("请选择完毕后再点击完成哦");
            }
        } else {
            ToastUtils.getInstance().showToast("请选择完毕后再点击完成哦");
        }
    }

    private void saveLog(String selectResults, PERSONALIZED_OP_TYPE targetType) {
        // Wraps the operation type's code and the result string in a PersonalizedLogSaveReq and
        // hands it to AnalyticsTracker; in this class only gender taps call it.
        PersonalizedLogSaveReq saveReqBo = new PersonalizedLogSaveReq(targetType.getCode(), selectResults);
        // 保存日志记录
        AnalyticsTracker.getInstance().savePersonalizedLog(saveReqBo);
    }
}
