/*
 * Shows the user's membership state and three call-button styles, and routes taps to leaving,
 * buying membership or previewing a style. refreshUserInfo rebuilds the screen from stored data:
 * the saved user objects, stored strings and the VIP flag. It runs in initData, on each
 * UserRefreshEvent, and from the success dialog after a membership purchase. Style taps go through
 * openPreview, which admits only a stored user with the VIP flag and passes the chosen style to
 * PreviewActivity as the "data_type" extra. OpenVipEvent results other than the login-refresh type
 * show either a success dialog or a failure toast.
 */
package com.android.theme.xiu.app.account.right;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.R;
import com.android.theme.xiu.model.entity.UserInfo;
import com.android.theme.xiu.model.enums.EnumCustomBtnType;
import com.android.theme.xiu.model.enums.EnumOpenVipType;
import com.android.theme.xiu.widget.OpenVipSuccessExDialog;
import com.android.theme.xiu.widget.image.CircleImageView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseActivity;
import com.galmevio.client.domain.entity.User;
import com.galmevio.client.domain.enums.EnumOrderFrom;

import app.event.OpenVipEvent;
import event.UserRefreshEvent;

import com.jess.arms.di.component.AppComponent;

import app.util2.StringUtils;

import app.util2.DeviceInfo;
import app.util2.ImageLoader2;
import app.util2.ImageLoader2;
import app.util2.SpHelper;
import app.util2.ToastUtils;
import app.util2.ViewUtils;
import app.util2.DensityUtils;

import org.simple.eventbus.Subscriber;

import app.order.OrderFlow;

import app.permission2.DeviceUtils2;

public class UserRightActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;

    @BindView(R.id.layout_vip_user)
    LinearLayout mLayoutVipUser;
    @BindView(R.id.iv_avatar)
    CircleImageView mIvAvatar;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_open_vip)
    TextView mTvOpenVip;

    @BindView(R.id.view_default)
    SimpleDraweeView mViewDefault;
    @BindView(R.id.view_fish)
    SimpleDraweeView mViewFish;
    @BindView(R.id.view_tiger)
    SimpleDraweeView mViewTiger;
    @BindView(R.id.tv_user_vip)
    TextView mTvUserVip;
    @BindView(R.id.tv_user_right)
    TextView mTvUserRight;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_user_right;
    }

    /**
     * 刷新用户信息
     */
    private void refreshUserInfo() {
        // Everything sits in one try, so an exception at any step, such as a failed LayoutParams
        // cast, leaves the remaining views as they were.
        try {
            // 机型适配
            if (DeviceUtils2.isFullScreenDevice()) {
                ConstraintLayout.LayoutParams mlp = (ConstraintLayout.LayoutParams)
                        mIvBack.getLayoutParams();
                mlp.topMargin = DensityUtils.dp2px(56f);
            }

            // 设置用户会员权益值
            int t1 = getResources().getColor(R.color.color_tab_text_yellow);
            // Both labels get the same yellow as their first colour and their own end colour as
            // the second argument to applyColors.
            int t2 = getResources().getColor(R.color.color_user_vip_end);
            ViewUtils.applyColors(mTvUserVip, t1, t2);

            t1 = getResources().getColor(R.color.color_tab_text_yellow);
            t2 = getResources().getColor(R.color.color_user_right_end);
            ViewUtils.applyColors(mTvUserRight, t1, t2);

            // The member block shows if either the stored "user" object has its VIP flag or
            // DeviceInfo reports VIP. Only when both fail is the open button shown instead.
            User user = SpHelper.getInstance().getObject("user", User.class);
            boolean _isVip = DeviceInfo.isVip();
            // 是否是VIP用户
            if ((user != null && user.isVip_user())
                    || _isVip) {
                mTvOpenVip.setVisibility(View.GONE);
                mLayoutVipUser.setVisibility(View.VISIBLE);

                // The profile comes from a separate stored object, "key_user_data". Without that
                // object or its avatar, the app icon is shown.
                UserInfo _user = SpHelper.getInstance().getObject("key_user_data", UserInfo.class);
                if (_user != null && StringUtils.isNotEmpty(_user.getAvatar())) {
                    ImageLoader2.loadUrl(mIvAvatar, _user.getAvatar());
                } else {
                    mIvAvatar.setImageDrawable(getResources().getDrawable(R.mipmap.ic_default_app));
                }

                // The name falls back to the stored user's mobile number, masked by maskMiddle
                // with 2 and 4. If "key_user_data" is missing, the name text is left unchanged.
                if (_user != null) {
                    if (StringUtils.isNotEmpty(_user.getNick_name())) {
                        mTvUserName.setText(_user.getNick_name());
                    } else if (user != null) {
                        String _phone = StringUtils.maskMiddle(user.getMobile(), 2, 4);
                        mTvUserName.setText(_phone);
                    }
                }
            } else {
                mTvOpenVip.setVisibility(View.VISIBLE);
                mLayoutVipUser.setVisibility(View.GONE);
            }

            String _txt = SpHelper.getInstance().getString("open_vip_btn_name", "立即开通");
            // A stored empty label leaves the button's existing text in place.
            if (StringUtils.isNotEmpty(_txt)) {
                mTvOpenVip.setText(_txt);
            }

            ImageLoader2.loadResource(mViewDefault, R.drawable.anim_default);
            ImageLoader2.loadResource(mViewFish, R.drawable.anim_fish);
            ImageLoader2.loadResource(mViewTiger, R.drawable.anim_tiger);

            _txt = SpHelper.getInstance().getString("vip_fee_info");
            // An empty fee falls back to 6元/月, which then fills the user_right_hint format string;
            // for example, the fee 6元/月 lands in the string's placeholder.
            if (StringUtils.isEmpty(_txt)) {
                _txt = "6元/月";
            }

            String _s = getResources().getString(R.string.user_right_hint);
            mTvUserRight.setText(String.format(_s, _txt));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_open_vip, R.id.view_default,
            R.id.view_fish, R.id.view_tiger, R.id.tv_default, R.id.tv_fish, R.id.tv_tiger})
    public void onClick(View view) {
        // A style's image and its text label share one branch, and openPreview tells them apart
        // again by id.
        switch (view.getId()) {
            case R.id.iv_back:
                exitActivity();
                break;
            case R.id.tv_open_vip:
                openMemberCenter();
                break;
            case R.id.tv_default:
            case R.id.view_default:
            case R.id.tv_fish:
            case R.id.view_fish:
            case R.id.view_tiger:
            case R.id.tv_tiger:
                openPreview(view.getId());
                break;
        }
    }

    private void exitActivity() {
        finish();
        overridePendingTransition(R.anim.top_push_in, R.anim.top_push_out);
    }

    private void openMemberCenter() {
        // Starts a purchase flow tagged with the 会员中心 source value.
        OrderFlow orderFlow = new OrderFlow(this);
        orderFlow.orderByOrderFrom(EnumOrderFrom.会员中心.getValue());
    }

    private void openPreview(int id) {
        try {
            // Only the stored "user" object's VIP flag is checked here, and a null user gets the
            // same toast as a non-member.
            User user = SpHelper.getInstance().getObject("user", User.class);
            if (user == null || !user.isVip_user()) {
                ToastUtils.getInstance().show("你还不是VIP用户，请点击立即开通");
                return;
            }

            // The default value stays unless a fish or tiger id matches; for example, tv_fish
            // selects the 锦鲤 value and opens the preview with it.
            int selectedType = EnumCustomBtnType.默认.getValue();
            if (id == R.id.view_default
                    || id == R.id.tv_default) {
                // 保持默认类型
            } else if (id == R.id.view_fish
                    || id == R.id.tv_fish) {
                selectedType = EnumCustomBtnType.锦鲤.getValue();
            } else if (id == R.id.view_tiger
                    || id == R.id.tv_tiger) {
                selectedType = EnumCustomBtnType.虎年.getValue();
            }

            Intent intent = new Intent(this, PreviewActivity.class);
            intent.putExtra("data_type", selectedType);
            startActivity(intent);
            // Called right after startActivity so the top_push animations apply to this
            // transition.
            overridePendingTransition(R.anim.top_push_in, R.anim.top_push_out);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        refreshUserInfo();
    }

    @Subscriber
    public void onEventMainThread(UserRefreshEvent event) {
        // Null events are ignored; any other refresh event rebuilds the screen.
        if (event == null) {
            return;
        }

        refreshUserInfo();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    // 开通VIP结果
    @Subscriber
    public void onEventMainThread(OpenVipEvent e) {
        if (e == null) {
            return;
        }

        // Events of the login-refresh type are ignored entirely, whether they report success or
        // failure.
        if (e.getType() == EnumOpenVipType.登录刷新.getValue()) {
            return;
        }

        // On success the dialog's callback calls onOpenVipSuccess, which refreshes the screen and
        // does not use the message it receives.
        if (e.isSuccessed()) {
            (new OpenVipSuccessExDialog(this, message -> onOpenVipSuccess(message))).show();
        } else {
            ToastUtils.getInstance().show("抱歉，开通失败，请联系客户MM！");
        }
    }

    private void onOpenVipSuccess(String message) {
        refreshUserInfo();
    }
}
