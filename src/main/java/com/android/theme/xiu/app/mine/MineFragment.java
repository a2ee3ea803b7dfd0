/*
 * Drives the "mine" tab. It draws login state, nickname or masked phone, avatar and VIP badge from
 * values cached in SpHelper, sends taps to other screens or to order flows, and may show a cached
 * feed ad. refreshUserInfo is the shared redraw. It runs on resume, on results for request codes 6
 * and 4, on LoginEvent, RefreshEvent and DurationHolder events, after an order callback, and when
 * the fragment becomes visible. It has no effect until initData sets dataLoaded. initData chooses
 * which sections are shown, and onDestroyView destroys the feed ad.
 */
package com.android.theme.xiu.app.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ads.AdConfigManager;
import ads.FeedAdCache;

import analytics.AnalyticsTracker;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.ring.entity.RingItem;
import com.android.theme.xiu.R;
import com.android.theme.xiu.app.account.userinfo.UserInfoActivity;
import com.android.theme.xiu.app.customer.CustomerActivity;
import com.android.theme.xiu.app.feedback.FeedbackActivity;
import com.android.theme.xiu.app.history.HistoryVideoActivity;
import com.android.theme.xiu.app.main.MainActivity;
import com.android.theme.xiu.app.minebzlist.MyBzListActivity;
import com.android.theme.xiu.app.question.FaqActivity;
import com.android.theme.xiu.app.setting.CurrentSettingActivity;
import com.android.theme.xiu.app.setting.FunctionSwitchActivity;
import com.android.theme.xiu.app.unsubcribe.UnsubscribeActivity;
import com.android.theme.xiu.app.wallpaper.auto.WallpaperAutoSettingActivity;
import com.android.theme.xiu.app.wallpaper.restore.WallPaperRestoreActivity;
import com.android.theme.xiu.model.entity.UserInfo;
import com.android.theme.xiu.model.enums.EnumAdShowType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.enums.EnumVideoSetType;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.android.theme.xiu.widget.image.CircleImageView;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.jess.arms.base.BaseFragment;
import com.galmevio.client.domain.entity.User;
import com.galmevio.client.domain.enums.EnumOrderFrom;

import app.account.AppConfig2;

import app.injection.MineFragmentComponent;

import app.event.DurationHolder;
import app.event.KeyedData;
import event.LoginEvent;
import event.RefreshEvent;

import app.feedad.FeedAdUtils;

import app.util.StringUtils;

import mine.di.MineView;

import app.di.MineModule;

import app.order.OrderFlow;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import ad.RemoteApi;

import app.util2.ActivityUtils;
import app.util2.DeviceInfo;
import app.util2.ImageLoader2;
import util.Logger;
import app.util2.SpHelper;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

public class MineFragment extends BaseFragment<MinePresenter> implements MineView {

    /**
     * Last value from setUserVisibleHint. It is read only inside that method.
     */
    private boolean userVisible;
    /**
     * Set by initData. refreshUserInfo checks it so that events and visibility changes arriving
     * earlier leave the views untouched.
     */
    protected boolean dataLoaded;
    /**
     * The ad most recently placed in mFeedContainer, destroyed in onDestroyView.
     */
    private TTFeedAd feedAd;
    /**
     * The stored user's phone number, copied in refreshUserInfo. Its only use is the debug log in
     * openVip.
     */
    private String mobile;
    /**
     * Shows the nickname, cut to 7 characters plus "...", or the masked phone when no nickname is
     * cached.
     */
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.iv_avatar)
    CircleImageView mIvAvatar;
    @BindView(R.id.iv_user_status)
    ImageView mIvUserStatus;
    @BindView(R.id.tv_edit_user_info)
    TextView mTvEditUserInfo;
    @BindView(R.id.layout_logined)
    RelativeLayout mLayoutLogined;
    @BindView(R.id.layout_common_func)
    ConstraintLayout mLayoutCommonFunc;
    @BindView(R.id.layout_my_settings)
    ConstraintLayout mLayoutMySettings;
    @BindView(R.id.layout_my_service)
    ConstraintLayout mLayoutMyService;
    @BindView(R.id.layout_contact)
    LinearLayout mLayoutContact;
    @BindView(R.id.ll_feed_container)
    FrameLayout mFeedContainer;
    @BindView(R.id.rl_unlogin)
    RelativeLayout mRlUnlogin;
    /**
     * This text and the next two are filled from the three parts of the vip_center_info config in
     * refreshUserInfo.
     */
    @BindView(R.id.tv_title)
    TextView mTvOpenVipTitle;
    @BindView(R.id.tv_open_vip_sub_title)
    TextView mTvOpenVipSubTitle;
    @BindView(R.id.tv_open_vip_btn_text)
    TextView mTvOpenVipBtnText;
    @BindView(R.id.rl_open_vip)
    RelativeLayout mRlOpenVip;
    @BindView(R.id.text_mine_unsubscribe)
    TextView mTextMineUnsubscribe;

    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    /**
     * One handler is bound to every listed id. The numeric literals act as ids just as the R.id
     * names do, and each must match a case label below exactly for its tap to do anything.
     */
    @OnClick({R.id.tv_feedback, R.id.layout_logined, R.id.iv_avatar, R.id.tv_contact_us, R.id.tv_join_group,
            R.id.tv_contact_us_QQ, R.id.rl_wallpaper_auto_set, R.id.rl_set_history, 2131231360, 2131232651, 2131231358, 2131232653, 2131231359, 2131232652, R.id.tv_change_skin,
            R.id.tv_change_theme, R.id.tv_common_issues, R.id.rl_wallpaper_permission_check, R.id.rl_function_switch, R.id.tv_current_setting, R.id.tv_change_wallpaper,
            R.id.iv_message, R.id.tv_edit_user_info, R.id.rl_open_vip, R.id.text_mine_unsubscribe})
    public void onViewClicked(View view) {
        // Ids that lead to the same screen share a case. An id with no matching case falls through
        // the switch and is ignored.
        switch (view.getId()) {
            case R.id.layout_logined:
            case R.id.iv_avatar:
            case R.id.tv_edit_user_info:
                openUserInfoEdit();
                break;
            case R.id.rl_set_history:
                // The set-history tap is the only one recorded with AnalyticsTracker here. It is
                // tracked before the screen opens.
                AnalyticsTracker.getInstance().track(new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "set_history"));
                openSetHistory();
                break;
            case R.id.tv_common_issues:
                launchActivity(new Intent(getActivity(), FaqActivity.class));
                break;
            case R.id.tv_feedback:
                launchActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.tv_contact_us_QQ:
            case R.id.tv_join_group:
                launchActivity(new Intent(getActivity(), CustomerActivity.class));
                break;
            case R.id.rl_wallpaper_permission_check:
                WallPaperRestoreActivity.launch(getContext(), false);
                break;
            case R.id.rl_function_switch:
                launchActivity(new Intent(getActivity(), FunctionSwitchActivity.class));
                break;

            // The four current-setting entries all open CurrentSettingActivity. They differ only
            // in the EnumVideoSetType code stored under current_setting_type.
            case R.id.tv_change_theme: {
                Intent intent = new Intent(getActivity(), CurrentSettingActivity.class);
                intent.putExtra("current_setting_type", EnumVideoSetType.主题.getCode());
                launchActivity(intent);
            }
            break;

            case R.id.tv_change_wallpaper: {
                Intent intent = new Intent(getActivity(), CurrentSettingActivity.class);
                intent.putExtra("current_setting_type", EnumVideoSetType.壁纸.getCode());
                launchActivity(intent);
            }
            break;

            case R.id.tv_change_skin: {
                Intent intent = new Intent(getActivity(), CurrentSettingActivity.class);
                intent.putExtra("current_setting_type", EnumVideoSetType.聊天皮肤.getCode());
                launchActivity(intent);
            }
            break;

            case R.id.tv_current_setting: {
                Intent intent = new Intent(getActivity(), CurrentSettingActivity.class);
                intent.putExtra("current_setting_type", EnumVideoSetType.其他设置.getCode());
                launchActivity(intent);
            }
            break;
            case R.id.rl_wallpaper_auto_set: {
                // The video held in AppConfig2 is cleared before the auto-setting screen starts.
                // This case and the list cases below start through the fragment's startActivity,
                // not through launchActivity.
                Intent intent = new Intent(getActivity(), WallpaperAutoSettingActivity.class);
                AppConfig2.getInstance().setVideo(null);
                startActivity(intent);
            }
            break;
            case R.id.tv_contact_us: {
                // Contact-us starts an OrderFlow rather than opening a screen. Its callback only
                // leads to a redraw through onOrderChosen.
                new OrderFlow(getActivity()).orderWithCallback((integer, items) -> onOrderChosen(integer, items));
            }
            break;
            case R.id.rl_open_vip:
                openVip();
                break;
            // Each pair of ids opens the same MyBzListActivity list, selected by the data_type
            // extra.
            case 2131231358:
            case 2131232653:
                Intent downloadIntent = new Intent(getActivity(), MyBzListActivity.class);
                downloadIntent.putExtra("data_type", "my_download");
                startActivity(downloadIntent);
                break;
            case 2131231359:
            case 2131232652:
                Intent favoriteIntent = new Intent(getActivity(), MyBzListActivity.class);
                favoriteIntent.putExtra("data_type", "my_favorite");
                startActivity(favoriteIntent);
                break;
            case 2131231360:
            case 2131232651:
                Intent intent = new Intent(getActivity(), MyBzListActivity.class);
                intent.putExtra("data_type", "my_works");
                startActivity(intent);
                break;
            case R.id.iv_message:
                // The cast requires the host to be MainActivity. The null check covers a fragment
                // that is no longer attached.
                if (getActivity() != null) {
                    MainActivity mainActivity = (MainActivity) getActivity();
                    mainActivity.openPersonalDrawer();
                }
                break;
            case R.id.text_mine_unsubscribe:
                launchActivity(new Intent(getActivity(), UnsubscribeActivity.class));
                break;
        }
    }

    /**
     * Opens the editor only when the key show_user_info_edit_enter is on and a user is stored.
     * Without cached UserInfo, it asks the server first and opens the editor only if that reports
     * true. Request code 6 brings a refresh on return.
     */
    private void openUserInfoEdit() {
        // The flag defaults to true, so a missing key still allows editing.
        if (SpHelper.getInstance().getBoolean("show_user_info_edit_enter", true)) {
            User user = SpHelper.getInstance().getObject("user", User.class);
            if (user != null) {
                UserInfo userData = SpHelper.getInstance().getObject("key_user_data", UserInfo.class);
                if (userData == null) {
                    new RemoteApi().refreshUserInfo(user, aBoolean -> onUserInfoChecked(aBoolean));
                } else {
                    startActivityForResult(new Intent(MineFragment.this.getActivity(), UserInfoActivity.class), 6);
                }
            }
        }
    }

    /**
     * On a true result, this starts the same request-code-6 editor as the cached-data path in
     * openUserInfoEdit.
     */
    private void onUserInfoChecked(Boolean aBoolean) {
        if (aBoolean) {
            startActivityForResult(new Intent(MineFragment.this.getActivity(), UserInfoActivity.class), 6);
        }
    }

    /**
     * Opens the history list with the EnumTabType history column code, a fixed title and a fixed
     * path. It then asks the presenter to log the visit, skipping that step when no presenter is
     * set.
     */
    private void openSetHistory() {
        Intent intent = new Intent(getActivity(), HistoryVideoActivity.class);
        intent.putExtra("data_columns_id", EnumTabType.我的设置历史.getCode());
        intent.putExtra("data_title", "设置历史");
        intent.putExtra("data_ev_path", "ev.history.detail");
        startActivity(intent);

        if (mPresenter != null) {
            mPresenter.logHistoryAccess();
        }
    }

    /**
     * Both arguments are ignored. Any completed order choice just redraws the user section.
     */
    private void onOrderChosen(Integer integer, RingItem[] ringItems) {
        refreshUserInfo();
    }

    /**
     * 打开会员中心
     */
    private void openVip() {
        Logger.debug("avery", TAG + " -> openVip : mobile : " + mobile);
        // The order flow starts only while the host activity is not finished. The order source
        // passed is EnumOrderFrom.会员中心.
        if (!ActivityUtils.isActivityFinished(getActivity())) {
            new OrderFlow(getActivity()).orderByOrderFrom(EnumOrderFrom.会员中心.getValue());
        }
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // dataLoaded is set first, so any refreshUserInfo call from now on updates the views.
        dataLoaded = true;
        // key_verified (the review build) swaps the three feature sections for the contact layout.
        if (SpHelper.getInstance().contains("key_verified")) {
            mLayoutCommonFunc.setVisibility(View.GONE);
            mLayoutMySettings.setVisibility(View.GONE);
            mLayoutMyService.setVisibility(View.GONE);
            mLayoutContact.setVisibility(View.VISIBLE);
        } else {
            mLayoutCommonFunc.setVisibility(View.VISIBLE);
            mLayoutMySettings.setVisibility(View.VISIBLE);
            mLayoutMyService.setVisibility(View.VISIBLE);
            mLayoutContact.setVisibility(View.GONE);
        }

        // The key defaults to false. The unsubscribe entry is made visible here when the key is
        // true, and nothing in this class hides it again.
        boolean showUnsubscribeEnter = SpHelper.getInstance().getBoolean("is_show_unsubscribe_enter", false);
        if (showUnsubscribeEnter) {
            mTextMineUnsubscribe.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 使用 {@link ArmsUtils#g}
     */
    public void launchActivity(@NonNull Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so a cancelled editor still triggers a redraw. Code 6 comes
        // from the editor started in this class; no start call here uses code 4.
        if (requestCode == 6 || requestCode == 4) {
            refreshUserInfo();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        MineView.super.onError(throwable);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Creates the component with this fragment as MineModule's view and injects this
        // fragment's dependencies.
        MineFragmentComponent.builder()
                .setAppComponent(appComponent)
                .setModule(new MineModule(this))
                .build().inject(this);
    }

    /**
     * All three events only redraw the user section. Before initData they have no effect because
     * dataLoaded is still false.
     */
    @Subscriber
    public void onEventMainThread(LoginEvent event) {
        refreshUserInfo();
    }

    @Subscriber
    public void onEventMainThread(RefreshEvent event) {
        refreshUserInfo();
    }


    @Subscriber
    public void onEventMainThread(DurationHolder holder) {
        refreshUserInfo();
    }

    @Override
    public void onResume() {
        // Redraws on every resume so that changes made in screens opened from here show on return.
        super.onResume();
        Logger.debug("avery", TAG + " -> onResume");
        refreshUserInfo();
    }

    /**
     * When the config allows the landscape feed, only a cached TTFeedAd is shown and any other
     * cached object hides the container. A KeyedData event naming MainActivity is posted whether
     * or not an ad was placed. If the config disallows the feed, the container is hidden.
     * Exceptions are printed and swallowed.
     */
    private void showFeedAd() {
        try {
            if (AdConfigManager.getInstance().shouldShowLandscapeFeed()) {
                Object object = FeedAdCache.getInstance().getLandscapeFeedAd();
                if (object instanceof TTFeedAd) {
                    feedAd = (TTFeedAd) object;
                    View adView = FeedAdUtils.createFeedView(feedAd, getActivity(), null);
                    // When createFeedView returns null, the container keeps whatever it showed
                    // before.
                    if (adView != null) {
                        // The ad view is detached from any earlier parent first, because Android
                        // refuses to add a view that already has a parent.
                        FeedAdUtils.removeFromParent(adView);
                        mFeedContainer.removeAllViews();
                        mFeedContainer.addView(adView);
                        mFeedContainer.setVisibility(View.VISIBLE);
                    }
                } else {
                    mFeedContainer.setVisibility(View.GONE);
                }
                EventBus.getDefault().post(new KeyedData(MainActivity.class.getSimpleName(), EnumAdShowType.横屏视频图片信息流.getValue()));
            } else {
                mFeedContainer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Redraws the user area from the cached user and UserInfo, then the VIP entry from config. It
     * does nothing before initData. Any Throwable is printed and swallowed, so a failed redraw
     * never reaches the caller.
     */
    private void refreshUserInfo() {
        try {
            if (dataLoaded) {
                boolean vip = DeviceInfo.isVip();
                User user = SpHelper.getInstance().getObject("user", User.class);
                boolean shouldShowVip = DeviceInfo.shouldShowVip();
                if (user != null) {
                    mobile = user.getMobile();
                    UserInfo userInfo = SpHelper.getInstance().getObject("key_user_data", UserInfo.class);
                    if (mRlUnlogin != null) {
                        mRlUnlogin.setVisibility(View.GONE);
                    }
                    if (mLayoutLogined != null) {
                        mLayoutLogined.setVisibility(View.VISIBLE);
                    }

                    if (mTvPhone != null) {
                        // With no cached nickname, the phone is shown masked by
                        // StringUtils.maskString with arguments 2 and 4.
                        if (userInfo == null || TextUtils.isEmpty(userInfo.getNick_name())) {
                            String mask = StringUtils.maskString(user.getMobile(), 2, 4);
                            mTvPhone.setText(mask);
                        } else {
                            // Example: a 9-character nickname shows its first 7 characters
                            // followed by "...", while a 7-character nickname is shown unchanged.
                            if (userInfo.getNick_name().length() > 7) {
                                String name = TextUtils.substring(userInfo.getNick_name(), 0, 7) + "...";
                                mTvPhone.setText(name);
                            } else {
                                mTvPhone.setText(userInfo.getNick_name());
                            }
                        }
                    }
                    if (mIvAvatar != null) {
                        mIvAvatar.setVisibility(View.VISIBLE);
                        // Without an avatar URL, a fixed drawable is shown. Otherwise ImageLoader2
                        // loads the URL into the view.
                        if (userInfo == null || TextUtils.isEmpty(userInfo.getAvatar())) {
                            mIvAvatar.setImageDrawable(getResources().getDrawable(2131165592));
                        } else {
                            ImageLoader2.load(mIvAvatar, userInfo.getAvatar());
                        }
                    }

                    if (SpHelper.getInstance().getBoolean("show_user_info_edit_enter", true) && mTvEditUserInfo != null) {
                        mTvEditUserInfo.setVisibility(View.VISIBLE);
                    } else {
                        mTvEditUserInfo.setVisibility(View.GONE);
                    }
                    // The VIP badge is chosen when either the stored user is flagged VIP or
                    // DeviceInfo reports VIP.
                    if (user.isVip_user() || vip) {
                        if (mIvUserStatus != null) {
                            mIvUserStatus.setImageDrawable(getResources().getDrawable(R.mipmap.vip_person));
                        }
                    } else {
                        if (mIvUserStatus != null) {
                            mIvUserStatus.setImageDrawable(getResources().getDrawable(R.mipmap.person_status));
                        }
                    }
                    // Whatever badge was chosen above, the status icon is hidden whenever
                    // shouldShowVip is false.
                    boolean isReviewing = !DeviceInfo.shouldShowVip();
                    Logger.debug("avery", TAG + " -> reviewing : " + isReviewing);
                    mIvUserStatus.setVisibility(isReviewing ? View.GONE : View.VISIBLE);
                } else {
                    // No stored user: the logged-out layout is shown, and the avatar and edit
                    // entry are hidden.
                    if (mIvAvatar != null) {
                        mIvAvatar.setVisibility(View.GONE);
                    }
                    if (mRlUnlogin != null) {
                        mRlUnlogin.setVisibility(View.VISIBLE);
                    }
                    if (mLayoutLogined != null) {
                        mLayoutLogined.setVisibility(View.GONE);
                    }
                    if (mIvAvatar != null) {
                        mIvAvatar.setImageDrawable(getResources().getDrawable(2131558402));
                    }
                    if (mTvEditUserInfo != null) {
                        mTvEditUserInfo.setVisibility(View.GONE);
                    }

                }
                String vipCenterInfo = AppConfig2.getInstance().getCustomConfig("vip_center_info");
                Logger.debug("webpay", TAG + " -> webpay_main_ifno : " + vipCenterInfo);
                // split takes a regex, so the pipe is wrapped in a character class to mean a
                // literal '|'. Example: "A|B|C" fills title, subtitle and button with A, B and C,
                // and "A|B|C|D" uses only the first three parts. With fewer than three parts, the
                // texts keep their previous values.
                String[] arr = vipCenterInfo.split("[|]");
                if (arr.length > 2) {
                    mTvOpenVipTitle.setText(arr[0]);
                    mTvOpenVipSubTitle.setText(arr[1]);
                    mTvOpenVipBtnText.setText(arr[2]);
                }

                // The entry shows only for a non-VIP user when shouldShowVip holds,
                // show_vip_center_enter is on and AppConfig2 is not sticky. sp_vip_pop mirrors
                // the result.
                if (!vip && shouldShowVip && SpHelper.getInstance().contains("show_vip_center_enter") && !AppConfig2.getInstance().isSticky()) {
                    mRlOpenVip.setVisibility(View.VISIBLE);
                    SpHelper.getInstance().putBoolean("sp_vip_pop", true);
                } else {
                    mRlOpenVip.setVisibility(View.GONE);
                    SpHelper.getInstance().putBoolean("sp_vip_pop", false);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reading getUserVisibleHint after super returns the value just set. Becoming visible
        // redraws and tries the feed ad; becoming hidden does nothing.
        userVisible = getUserVisibleHint();
        Logger.debug("avery",TAG + " -> getUserVisibleHint: " + userVisible);
        if (userVisible) {
            refreshUserInfo();
            showFeedAd();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Destroys the ad shown in the container when the views go away. Errors from the ad SDK
        // are printed and ignored.
        try {
            if (feedAd != null) {
                feedAd.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
