/*
 * Wires a MineFragment to the views of its layout. The constructor finds each view under source by
 * id, stores sixteen of them in the fragment's fields, and sends clicks on twenty-five views to
 * the fragment's single onViewClicked method. Every view that gets a listener is also kept in a
 * private field of this binding, so that unbind can detach it later. The fragment stays in target
 * from construction until unbind, which clears the fragment's fields and all listeners; unbind
 * succeeds once per binding and throws if called again.
 */
package com.android.theme.xiu.app.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.theme.xiu.widget.image.CircleImageView;
import com.beizi.ad.R;

/**
 * Implements Unbinder so the fragment can release every view reference and click listener through
 * one unbind call when its view goes away.
 */
public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while the bindings are live; unbind nulls it first and uses it as the guard against
     * a second unbind.
     */
    private MineFragment target;

    /**
     * Must run on the main thread because it attaches listeners to views. Each lookup throws if
     * the id is missing under source or the view has the wrong type. A layout edit that drops or
     * retypes one of these views therefore fails here at bind time, not later as a null field
     * inside the fragment.
     */
    @UiThread
    public MineFragment_ViewBinding(MineFragment target, View source) {
        this.target = target;

        target.mRlUnlogin = Utils.findRequiredViewAsType(source, R.id.rl_unlogin, "field 'mRlUnlogin'", RelativeLayout.class);
        // For views that are both a fragment field and a click target, one findRequiredView result
        // is cast for the field and reused for the listener. The description string names both the
        // field and the method so that a failure message points at each use.
        View view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onViewClicked'");
        target.mIvAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
        // Kept only so unbind can clear this listener; the fragment's field is nulled separately.
        avatarView = view;
        // Every listener passes the clicked view itself to onViewClicked, so that one handler has
        // to tell the sources apart, for example by the view's id. The debouncing base class
        // filters out rapid repeated taps before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_edit_user_info, "field 'mTvEditUserInfo' and method 'onViewClicked'");
        target.mTvEditUserInfo = Utils.castView(view, R.id.tv_edit_user_info, "field 'mTvEditUserInfo'", TextView.class);
        editUserInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.layout_logined, "field 'mLayoutLogined' and method 'onViewClicked'");
        target.mLayoutLogined = Utils.castView(view, R.id.layout_logined, "field 'mLayoutLogined'", RelativeLayout.class);
        loggedInLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        // These views are read by the fragment but get no listener, so no copy of them is kept in
        // the binding.
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        target.mIvUserStatus = Utils.findRequiredViewAsType(source, R.id.iv_user_status, "field 'mIvUserStatus'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.rl_open_vip, "field 'mRlOpenVip' and method 'onViewClicked'");
        target.mRlOpenVip = Utils.castView(view, R.id.rl_open_vip, "field 'mRlOpenVip'", RelativeLayout.class);
        openVipLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        // The id used here has a generic name, so if the layout holds more than one view with it,
        // this field receives whichever view the lookup finds first under source.
        target.mTvOpenVipTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvOpenVipTitle'", TextView.class);
        target.mTvOpenVipSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_open_vip_sub_title, "field 'mTvOpenVipSubTitle'", TextView.class);
        target.mTvOpenVipBtnText = Utils.findRequiredViewAsType(source, R.id.tv_open_vip_btn_text, "field 'mTvOpenVipBtnText'", TextView.class);

        view = Utils.findRequiredView(source, R.id.text_mine_unsubscribe, "field 'mTextMineUnsubscribe' and method 'onViewClicked'");
        target.mTextMineUnsubscribe = Utils.castView(view, R.id.text_mine_unsubscribe, "field 'mTextMineUnsubscribe'", TextView.class);
        unsubscribeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        // These containers are bound as plain fields with no click handling; the fragment fills or
        // shows them itself.
        target.mLayoutCommonFunc = Utils.findRequiredViewAsType(source, R.id.layout_common_func, "field 'mLayoutCommonFunc'", ConstraintLayout.class);
        target.mLayoutMySettings = Utils.findRequiredViewAsType(source, R.id.layout_my_settings, "field 'mLayoutMySettings'", ConstraintLayout.class);
        target.mLayoutMyService = Utils.findRequiredViewAsType(source, R.id.layout_my_service, "field 'mLayoutMyService'", ConstraintLayout.class);
        target.mLayoutContact = Utils.findRequiredViewAsType(source, R.id.layout_contact, "field 'mLayoutContact'", LinearLayout.class);
        target.mFeedContainer = Utils.findRequiredViewAsType(source, R.id.ll_feed_container, "field 'mFeedContainer'", FrameLayout.class);

        // From here on, views are click targets only: none is stored in a fragment field, and the
        // binding's own field is their sole reference, used by unbind.
        view2131233944 = Utils.findRequiredView(source, R.id.tv_join_group, "method 'onViewClicked'");
        view2131233944.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Here the id is a numeric literal rather than a named R.id constant; it must still match
        // a view under source, or binding fails.
        view2131232652 = Utils.findRequiredView(source, 2131232652, "method 'onViewClicked'");
        view2131232652.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view2131232653 = Utils.findRequiredView(source, 2131232653, "method 'onViewClicked'");
        view2131232653.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view2131232651 = Utils.findRequiredView(source, 2131232651, "method 'onViewClicked'");
        view2131232651.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view2131231359 = Utils.findRequiredView(source, 2131231359, "method 'onViewClicked'");
        view2131231359.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view2131231360 = Utils.findRequiredView(source, 2131231360, "method 'onViewClicked'");
        view2131231360.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view2131231358 = Utils.findRequiredView(source, 2131231358, "method 'onViewClicked'");
        view2131231358.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view2131233288 = Utils.findRequiredView(source, R.id.tv_change_theme, "method 'onViewClicked'");
        view2131233288.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view2131233290 = Utils.findRequiredView(source, R.id.tv_common_issues, "method 'onViewClicked'");
        view2131233290.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view2131233293 = Utils.findRequiredView(source, R.id.tv_contact_us_QQ, "method 'onViewClicked'");
        view2131233293.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view2131233283 = Utils.findRequiredView(source, R.id.rl_function_switch, "method 'onViewClicked'");
        view2131233283.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view2131233655 = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onViewClicked'");
        view2131233655.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view2131233287 = Utils.findRequiredView(source, R.id.tv_change_skin, "method 'onViewClicked'");
        view2131233287.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view2131233289 = Utils.findRequiredView(source, R.id.tv_change_wallpaper, "method 'onViewClicked'");
        view2131233289.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view2131233286 = Utils.findRequiredView(source, R.id.rl_wallpaper_permission_check, "method 'onViewClicked'");
        view2131233286.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view2131233284 = Utils.findRequiredView(source, R.id.rl_set_history, "method 'onViewClicked'");
        view2131233284.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view2131233285 = Utils.findRequiredView(source, R.id.rl_wallpaper_auto_set, "method 'onViewClicked'");
        view2131233285.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view2131233399 = Utils.findRequiredView(source, R.id.tv_current_setting, "method 'onViewClicked'");
        view2131233399.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view2131231670 = Utils.findRequiredView(source, R.id.iv_message, "method 'onViewClicked'");
        view2131231670.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view2131233291 = Utils.findRequiredView(source, R.id.tv_contact_us, "method 'onViewClicked'");
        view2131233291.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Subclasses that override unbind must call this version. It reads target into a local, throws
     * if it is already null, and then nulls it before any other work, so a second call always
     * throws instead of nulling fields twice.
     */
    @CallSuper
    @Override
    public void unbind() {
        MineFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Dropping the fragment's view fields lets the destroyed view tree be collected even
        // though the fragment instance itself lives on.
        target.mRlUnlogin = null;
        target.mIvAvatar = null;
        target.mTvEditUserInfo = null;
        target.mLayoutLogined = null;
        target.mTvPhone = null;
        target.mIvUserStatus = null;
        target.mRlOpenVip = null;
        target.mTvOpenVipTitle = null;
        target.mTvOpenVipSubTitle = null;
        target.mTvOpenVipBtnText = null;
        target.mTextMineUnsubscribe = null;
        target.mLayoutCommonFunc = null;
        target.mLayoutMySettings = null;
        target.mLayoutMyService = null;
        target.mLayoutContact = null;
        target.mFeedContainer = null;

        // Each listener captures the fragment passed to the constructor, not this.target. Nulling
        // target alone would therefore leave a path from each view back to the fragment; detaching
        // the listener removes that path. The listener is cleared before the field is nulled,
        // because the field is the only handle on that view.
        avatarView.setOnClickListener(null);
        avatarView = null;
        editUserInfoView.setOnClickListener(null);
        editUserInfoView = null;
        loggedInLayout.setOnClickListener(null);
        loggedInLayout = null;
        openVipLayout.setOnClickListener(null);
        openVipLayout = null;
        unsubscribeView.setOnClickListener(null);
        unsubscribeView = null;
        view2131233944.setOnClickListener(null);
        view2131233944 = null;
        view2131232652.setOnClickListener(null);
        view2131232652 = null;
        view2131232653.setOnClickListener(null);
        view2131232653 = null;
        view2131232651.setOnClickListener(null);
        view2131232651 = null;
        view2131231359.setOnClickListener(null);
        view2131231359 = null;
        view2131231360.setOnClickListener(null);
        view2131231360 = null;
        view2131231358.setOnClickListener(null);
        view2131231358 = null;
        view2131233288.setOnClickListener(null);
        view2131233288 = null;
        view2131233290.setOnClickListener(null);
        view2131233290 = null;
        view2131233293.setOnClickListener(null);
        view2131233293 = null;
        view2131233283.setOnClickListener(null);
        view2131233283 = null;
        view2131233655.setOnClickListener(null);
        view2131233655 = null;
        view2131233287.setOnClickListener(null);
        view2131233287 = null;
        view2131233289.setOnClickListener(null);
        view2131233289 = null;
        view2131233286.setOnClickListener(null);
        view2131233286 = null;
        view2131233284.setOnClickListener(null);
        view2131233284 = null;
        view2131233285.setOnClickListener(null);
        view2131233285 = null;
        view2131233399.setOnClickListener(null);
        view2131233399 = null;
        view2131231670.setOnClickListener(null);
        view2131231670 = null;
        view2131233291.setOnClickListener(null);
        view2131233291 = null;
    }

    /**
     * Declared after the methods that use them; each holds one view that has a listener, and
     * unbind nulls each after clearing its listener.
     */
    private View avatarView;
    private View editUserInfoView;
    private View loggedInLayout;
    private View openVipLayout;
    private View unsubscribeView;
    private View view2131233944;
    private View view2131232652;
    private View view2131232653;
    private View view2131232651;
    private View view2131231359;
    private View view2131231360;
    private View view2131231358;
    private View view2131233288;
    private View view2131233290;
    private View view2131233293;
    private View view2131233283;
    private View view2131233655;
    private View view2131233287;
    private View view2131233289;
    private View view2131233286;
    private View view2131233284;
    private View view2131233285;
    private View view2131233399;
    private View view2131231670;
    private View view2131233291;
}
