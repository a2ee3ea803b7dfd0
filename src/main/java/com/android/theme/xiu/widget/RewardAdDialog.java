/*
 * Shows an unlock prompt that asks the user to watch an ad, fills its texts from format strings
 * with the feature name, and starts a three-second countdown on the confirm label. When the
 * countdown completes it clicks that label itself, which runs the same path as a user tap: log,
 * `listener.sure()`, then `dismiss()`. The close icon calls `listener.cancel()` before dismissing.
 * `show()` logs a page-enter event and `dismiss()` logs a page-exit event. `dismiss()` disposes
 * the countdown first, so no late tick or auto-click follows a close.
 */
package com.android.theme.xiu.widget;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.model.enums.EnumVideoBtnClickType;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.elbelix.xiu.R;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import app.callback.ConfirmListener;
import analytics.AnalyticsTracker;
import util.Logger;
import app.util2.SpHelper;

public class RewardAdDialog extends BaseDialog2 {

    /**
     * Default feature name. It stays unless the constructor gets a non-empty name, and it fills
     * the `%s` of the title, content and confirm strings.
     */
    String appName = "来电秀";

    @BindView(R.id.fl_go_ad)
    RelativeLayout flGoAd;
    @BindView(R.id.open_vip)
    RelativeLayout openVip;
    @BindView(R.id.tv_open_vip)
    TextView tvOpenVip;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    @BindView(R.id.go_ad_title)
    TextView goAdTitle;
    @BindView(R.id.ad_content)
    TextView adContent;
    @BindView(R.id.ad_set)
    TextView adSet;
    /**
     * May be null, and each click path checks for that before calling it.
     */
    private ConfirmListener listener;
    /**
     * Holds the running countdown so `dismiss()` can stop it before it clicks a dialog that is
     * already gone.
     */
    private Disposable countdownDisposable;
    /**
     * Number put into the `tip_ad_title` line. It is read only when `showCount` is true.
     */
    private int count;
    private boolean showCount;

    /**
     * The gated feature's name for a player's click type (EnumVideoBtnClickType), as the other
     * callers pass it ("设壁纸"); the call-show sets give null and keep 来电秀.
     */
    public static String featureName(int clickType) {
        // `values()` runs in declaration order, so if two constants share a code the earlier one's
        // name wins. A code that matches only the two excluded constants, or nothing, returns
        // null.
        for (EnumVideoBtnClickType type : EnumVideoBtnClickType.values()) {
            if (type.getCode() == clickType && type != EnumVideoBtnClickType.设来电秀
                    && type != EnumVideoBtnClickType.指定联系人) {
                return type.name();
            }
        }
        return null;
    }

    /**
     * A null or empty `appName` keeps the default. `isShow` and `count` are only stored here and
     * are read later by `initViews()`.
     */
    public RewardAdDialog(@NonNull Activity context, String appName, boolean isShow, int count, ConfirmListener listener) {
        super(context);
        this.listener = listener;
        if (!TextUtils.isEmpty(appName)) {
            this.appName = appName;
        }
        this.showCount = isShow;
        this.count = count;
    }

    @Override
    protected int getLayoutId(int index) {
        return R.layout.dialog_reward_ad;
    }

    @Override
    protected void initViews() {

        try {
            flGoAd.setVisibility(View.VISIBLE);
            openVip.setVisibility(View.GONE);


            // Each string is formatted with `appName`, so the resources must hold a matching
            // placeholder or `String.format` throws and the catch below ends setup.
            String ad_set = String.format(GlobalApp.getContext().getString(R.string.ad_set), appName);
            String ad_content = String.format(GlobalApp.getContext().getString(R.string.ad_content), appName);
            if (showCount) {
                // Puts the count line above the content. The `<br />` makes `Html.fromHtml` break
                // the two onto separate lines.
                ad_content = String.format(GlobalApp.getContext().getString(R.string.tip_ad_title), count) + "<br />" + ad_content;
            }
            String ad_title = String.format(GlobalApp.getContext().getString(R.string.go_ad_title), appName);
            goAdTitle.setText(Html.fromHtml(ad_title));

            adContent.setText(Html.fromHtml(ad_content));
            // The confirm text is set as plain text first, because `handleTimeoutSet()` reads it
            // back as the base for its countdown suffix.
            adSet.setText(ad_set);

            // Must follow the `setText` above. Called earlier, the countdown would build on
            // whatever text the layout held.
            handleTimeoutSet();
            // 标记已展示过
            SpHelper.getInstance().putBoolean("sp_has_shown_reward_dialog", true);

        } catch (Throwable t) {
            // Any failure here stops setup at that step. If it happens before the countdown
            // starts, the dialog stays open until a click closes it.
            Logger.error("jordan", RewardAdDialog.class.getSimpleName() + " -> initView", t);
        }
    }

    @Override
    public void show() {
        // The enter event is logged only after the base class has shown the window.
        super.show();
       AnalyticsTracker.getInstance().saveActionLog(new UserActionLogSaveReq("page_enter")
               .buildProperties("page_name", "unlock_pop"));
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.iv_close, R.id.ad_set, R.id.open_vip})
    public void onViewClicked(View view) {
        // Every branch falls through to `dismiss()`. The `open_vip` id has no case, so that tap
        // closes the dialog without calling the listener.
        switch (view.getId()) {
            case R.id.iv_close:
                // 取消
                if (listener != null) {
                    listener.cancel();
                }
                break;
            case R.id.ad_set:
                // 去看广告
                AnalyticsTracker.getInstance().saveActionLog(new UserActionLogSaveReq("page_click")
                        .buildProperties("page_name", "unlock_pop"));

                if (listener != null) {
                    // Reached both by a user tap and by the countdown's auto-click.
                    listener.sure();
                }
                break;
            default:

        }
        // The `dismiss()` override also stops the countdown, so a tap during the countdown
        // prevents the later auto-click.
        dismiss();
    }


    public void handleTimeoutSet() {
        try {
            Logger.debug("jordan", "debug -> handleTimeoutSet");
            // The base text is captured once, and each tick rebuilds the label from it, so
            // suffixes replace one another instead of piling up.
            final String ad_set = adSet.getText().toString();
            String strTmp1 = ad_set + "<font color='#ffee53'>（3s）</font>";
            adSet.setText(Html.fromHtml(strTmp1));

            // `intervalRange(0, 4, 0, 1, SECONDS)` emits 0, 1, 2, 3 at 0 s, 1 s, 2 s and 3 s, then
            // completes. The label reads 3s, 3s, 2s, 1s, 0s, and the dialog confirms itself.
            countdownDisposable = Flowable.intervalRange(0, 4, 0, 1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            updateCountdownText(ad_set, aLong);
                        }
                    }).doOnComplete(new Action() {
                        @Override
                        public void run() throws Exception {
                            // Completion comes right after the last tick, so the auto-confirm
                            // fires about three seconds after setup.
                            autoConfirm();
                        }
                    }).subscribe();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private void updateCountdownText(String ad_set, Long aLong) throws Exception {
        try {
            if (adSet != null) {
                // The shown seconds are `3 - aLong`. For example, tick 2 shows "1s". The null
                // check covers an `adSet` cleared by the binding's `unbind()`.
                String strTmp = ad_set + "<font color='#ffee53'>（" + (3 - aLong) + "s）</font>";
                adSet.setText(Html.fromHtml(strTmp));
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private void autoConfirm() throws Exception {
        try {
            if (adSet != null) {
                // `performClick` goes through the bound click listener to `onViewClicked` with the
                // `ad_set` id.
                adSet.performClick();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        // Disposing before `super.dismiss()` keeps a pending tick or completion from touching
        // views or clicking after the close.
        releaseDisposable();
        super.dismiss();

        AnalyticsTracker.getInstance().saveActionLog(new UserActionLogSaveReq("page_exit")
                .buildProperties("page_name", "unlock_pop"));
    }

    private void releaseDisposable() {
        try {
            Logger.debug("jordan", "debug -> releaseDisposable");
            // 关闭倒计时
            if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
                Logger.debug("jordan", "debug -> releaseDisposable -> dispose");
                countdownDisposable.dispose();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
