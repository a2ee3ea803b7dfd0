/*
 * Process-wide singleton that runs an operator order page hosted in a MobileOrderDialog web view,
 * sitting between the page, app-wide events and the current OrderJsHandler. show2 stores the
 * activity, user and ring, then opens the dialog, which also creates the handler. Page messages
 * arrive through onCallAndroid and are decoded. A few are handled here (hiding the dialog or
 * progress, clearing VIP flags) and the rest go to the handler's onMobileData. EventBus2 commands
 * and handler requests go through handleEvent, which either sends an H5Param to the page or falls
 * through to onJsCall. release clears the shared activity, dialog and handler fields.
 */
package app.order.js;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.android.ring.entity.RingItem;
import com.galmevio.client.domain.entity.H5Param;
import com.galmevio.client.domain.entity.MobileData;
import com.galmevio.client.domain.entity.User;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import com.galmevio.client.domain.mobile.MobileOrderDialog;

import app.account.UserConfigCache;
import app.bridge.JsCallHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import bus.EventBus2;
import app.event.CountFlagState;
import app.message.EventMessage;
import app.order.RewardRingSetter;
import prefs.PrefsUtil;
import app.text.MessageUtils;
import tracker.ActionTracker;
import app.util.StringUtils;
import app.util2.ActivityUtils;
import util.Logger;
import app.util2.SpHelper;
import com.android.theme.xiu.widget.LoadingDialog;
import org.simple.eventbus.Subscriber;

/**
 * The private constructor registers this instance with EventBus2, so it keeps receiving
 * EventMessage commands for the life of the process unless unregisterEventBus is called.
 */
public class MobileOrderManager implements JsCallHandler {
    public static final String TAG = "g";

    private MobileOrderDialog orderDialog;
    private LoadingDialog progressDialog;
    /**
     * A new handler is created each time showOrderDialog runs, and release sets it to null. Every
     * forward to the page checks for null, so calls made before show2 or after release are dropped
     * silently.
     */
    private BaseJsHandler handler;

    private User user;

    private RingItem ringItem;
    /**
     * Loaded in showOrderDialog and used by showProgress, so it stays null until an order dialog
     * has been shown at least once.
     */
    private String progressText;

    private Activity activity;

    /**
     * Holder idiom: the JVM creates the instance on the first getInstance call, and that is also
     * when the constructor registers with EventBus2.
     */
    private static class SingletonHolder {
        private static MobileOrderManager instance = new MobileOrderManager();

        static MobileOrderManager get() {
            return instance;
        }
    }

    public static MobileOrderManager getInstance() {
        return SingletonHolder.get();
    }

    /**
     * Exceptions are printed and swallowed so that a failed bridge call does not abort the rest of
     * the caller's branch.
     */
    private void dispatchToHandler(H5Param param) {
        try {
            if (handler != null) {
                handler.callJs(param);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Any parse error or exception in the branches below is caught and turned into handleFailure,
     * which closes the whole flow and finishes the activity.
     */
    private void handleWebMessage(String data) {
        try {
            MobileData mobileData = JSON.parseObject(data, MobileData.class);
            // msg is decoded before dispatch, so both the toast below and the handler's
            // onMobileData see decoded text.
            if (StringUtils.isNotBlank(mobileData.getMsg())) {
                mobileData.setMsg(MessageUtils.decode(mobileData.getMsg()));
            }
            if (mobileData.getFunc_name().equalsIgnoreCase("hide_page")) {
                dismissOrderDialog();
                dismissProgress();
                if (StringUtils.isNotBlank(mobileData.getMsg())) {
                    Toast.makeText(activity, mobileData.getMsg(), Toast.LENGTH_LONG).show();
                }
                ShowTimer.getInstance().cancel();
            } else if ("show_progress".equalsIgnoreCase(mobileData.getFunc_name())) {
                showProgress();
            } else if ("hide_progress".equalsIgnoreCase(mobileData.getFunc_name())) {
                ShowTimer.getInstance().cancel();
                dismissProgress();
            } else if ("show_hide_progress".equalsIgnoreCase(mobileData.getFunc_name())) {
                ShowTimer.getInstance().cancel();
                dismissProgress();
                // Differs from hide_progress only by also marking the page as showing in
                // ShowStateManager.
                ShowStateManager.getInstance().setShowing(true);
            } else if (mobileData.getFunc_name().equalsIgnoreCase("clear_vip_status")) {
                // Clears the three VIP flags that OrderJsHandler.handlePaySuccess sets to true,
                // unless UserConfigCache's skip flag is set.
                if (!UserConfigCache.getInstance().isSkipFlag()) {
                    SpHelper.getInstance().putBoolean("is_vip", false);
                    PrefsUtil.putBoolean("mmkv_is_vip", false);

                    SpHelper.getInstance().putBoolean("icshow_is_vip", false);
                }
            } else {
                // Every other function name goes to the handler; without a handler the message is
                // dropped.
                if (handler != null) {
                    handler.onMobileData(mobileData);
                }
            }
        } catch (Throwable e) {
            handleFailure();
        }
    }

    /**
     * The dialog must exist before the handler, because the handler is bound to the dialog's
     * BridgeWebView. The dialog is given this manager as its JsCallHandler, so page calls come
     * back to onCallAndroid. init receives the user and ring stored by show2.
     */
    private void showOrderDialog() {
        try {
            progressText = activity.getString(2131756261);
            orderDialog = new MobileOrderDialog(activity, this);
            orderDialog.show();

            handler =  new OrderJsHandler(activity, orderDialog.getBridgeWebView());
            handler.init(user, ringItem);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the first back press (repeat count 0) closes the progress dialog. Returning false
     * leaves the key unconsumed, so the dialog's own back handling still runs.
     */
    private boolean onDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            dismissProgress();
        }
        return false;
    }

    /**
     * The CallBackFunction is not used, so no reply is sent back to the page.
     */
    @Override
    public void onCallAndroid(String data, CallBackFunction function) {
        Logger.info("MOBILE_ORDER", "callAndroid data: " + data);
        handleWebMessage(data);
    }

    public void unregisterEventBus() {
        EventBus2.getDefault().unregister(this);
    }

    /**
     * Commands come from EventBus2 and from OrderJsHandler. Those listed here are answered locally
     * or sent to the page, and any other command reaches the handler's onJsCall. A null command
     * throws on equalsIgnoreCase, which leads to handleFailure.
     */
    public void handleEvent(String command) {
        try {
            Logger.debug("robin", TAG + " -> handleEvent : " + command);
            if (command.equalsIgnoreCase("load")) {
                // Show state is reset before the reload, so flags from the previous load do not
                // apply to the new page.
                ShowStateManager.getInstance().reset();
                if (orderDialog != null) {
                    orderDialog.reloadUrl();
                }
            }
            else if (command.equalsIgnoreCase("hide_all")) {
                dismissOrderDialog();
                dismissProgress();
            } else if (command.equalsIgnoreCase("hide_progress")) {
                dismissProgress();
            } else if (command.equalsIgnoreCase("retry")) {
                dismissOrderDialog();
                dismissProgress();

                ShowTimer.getInstance().cancel();

                // retry uses the user field as last set. The ring commands below re-read the user
                // from SpHelper first.
                if (user != null) {
                    dispatchToHandler(new H5Param("retry", user.getMobile()));
                }
            } else if (command.equalsIgnoreCase("query_user_ring")) {
                user = SpHelper.getInstance().getObject("user", User.class);
                if (user != null) {
                    dispatchToHandler(new H5Param("query_user_ring", user.getMobile()));
                }
            } else if (command.equalsIgnoreCase("set_default")) {
                user = SpHelper.getInstance().getObject("user", User.class);
                // 设置默认
                RingItem item  = new RingItem();
                item.setPlay_url(ringItem.getPlay_url());
                item.setMobile_code(ringItem.getMobile_code());
                item.setName(MessageUtils.encode(ringItem.getName()));
                item.setAuthor(MessageUtils.encode(ringItem.getAuthor()));
                if (user != null) {
                    dispatchToHandler(new H5Param("set_default", user.getMobile(), ActionTracker.ringTag, item));
                }

            } else if (command.equalsIgnoreCase("delete_ring")) {
                user = SpHelper.getInstance().getObject("user", User.class);
                // Same encoded copy as set_default.
                RingItem item  = new RingItem();
                item.setPlay_url(ringItem.getPlay_url());
                item.setMobile_code(ringItem.getMobile_code());
                item.setName(MessageUtils.encode(ringItem.getName()));
                item.setAuthor(MessageUtils.encode(ringItem.getAuthor()));
                if (user != null) {
                    dispatchToHandler(new H5Param("delete_ring", user.getMobile(), ActionTracker.ringTag, item));
                }
            } else if (command.equalsIgnoreCase("query_status")) {
                if (user != null) {
                    dispatchToHandler(new H5Param("query_status", user.getMobile()));
                }
            } else if (command.equalsIgnoreCase("reset_value")) {
                // These three commands carry no mobile and are sent whether or not a user is
                // known.
                dispatchToHandler(new H5Param("reset_value"));
            } else if (command.equalsIgnoreCase("reset_confirm_open")) {
                dispatchToHandler(new H5Param("reset_confirm_open"));
            } else if (command.equalsIgnoreCase("save_sms_log")) {
                dispatchToHandler(new H5Param("save_sms_log"));
            } else { // check_confirm、open_set...
                if (handler != null) {
                    handler.onJsCall(command);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();

            handleFailure();
        }
    }

    /**
     * Tears down the dialogs, timer and show state, then finishes the activity. It then branches
     * on the stored order_from: 设铃声 runs RewardRingSetter.checkVipAndSet, and any other value is
     * posted as a CountFlagState.
     */
    public void handleFailure() { // 打开失败
        try {
            dismissProgress();
            dismissOrderDialog();

            ShowTimer.getInstance().cancel();

            ShowStateManager.getInstance().reset();

            ActivityUtils.finish(activity);

            int orderFrom = SpHelper.getInstance().getInt("order_from");
            if (orderFrom == EnumOrderFrom.设铃声.getValue()) {
                RewardRingSetter.getInstance().checkVipAndSet();
            } else {
                EventBus2.getDefault().post(new CountFlagState(orderFrom));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog reference is kept after dismissal; only release sets it to null.
     */
    public void dismissOrderDialog() {
        try {
            Dialog dialog = orderDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void dismissProgress() {
        try {
            // Returns early when ActivityUtils reports the activity destroyed, so nothing is
            // dismissed on a dead window.
            if (ActivityUtils.isDestroyed(activity)) {
                return;
            }
            Dialog dialog = progressDialog;
            if (dialog != null && dialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * In OrderJsHandler, onReopen runs its page-closed handling.
     */
    public void onResume() {
        if (handler != null) {
            handler.onReopen();
        }
    }

    /**
     * Teardown runs only when a handler exists, but the fields are set to null and ready_to_show
     * is cleared every time. A second call therefore only repeats the clearing. show2 must run
     * again before the manager has an activity.
     */
    public void release() {
        try {
            if (handler != null) {
                handler.onRelease();

                dismissProgress();
                dismissOrderDialog();

                ShowTimer.getInstance().cancel();

                ShowStateManager.getInstance().reset();
            }
            handler = null;
            orderDialog = null;
            progressDialog = null;
            activity = null;
            SpHelper.getInstance().putBoolean("ready_to_show", false);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The fields must be set before showOrderDialog, which reads them. An orderFrom of 0 or less
     * leaves the stored order_from unchanged, so show2(a, u, r, 0) keeps whatever value an earlier
     * call stored.
     */
    public void show2(Activity activity, User user, RingItem ringItem, int orderFrom) {
        this.activity = activity;

        this.user = user;
        this.ringItem = ringItem;

        showOrderDialog();

        if (orderFrom > 0) {
            SpHelper.getInstance().putInt("order_from", orderFrom);
        }
    }

    private MobileOrderManager() {
        EventBus2.getDefault().register(this);
    }

    /**
     * Each EventMessage posted on EventBus2 is handled as a command string through handleEvent.
     */
    @Subscriber
    public void onEventMainThread(EventMessage eventMessage) {
        handleEvent(eventMessage.getMessage());
    }

    /**
     * A visible progress dialog is replaced rather than stacked, and ShowTimer is cancelled before
     * the new LoadingDialog is shown with progressText. The back-key listener is attached after
     * show.
     */
    public void showProgress() {
        try {
            if (ActivityUtils.isDestroyed(activity)) {
                return;
            }
            Dialog dialog = progressDialog;
            if (dialog != null && dialog.isShowing()) {
                progressDialog.dismiss();
            }
            ShowTimer.getInstance().cancel();
            progressDialog = new LoadingDialog(activity, progressText, true);
            progressDialog.show();
            progressDialog.setOnKeyListener((dialogInterface, keyCode, event) -> onDialogKey(dialogInterface, keyCode, event));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
