package app.pay.confirm;

import android.app.Activity;

import app.order.js.MobileOrderManager;
import app.util2.SpHelper;

/**
 * Shows the carrier-billing confirmation for the operator order page. Confirming sends
 * "open_set" on to the page; cancelling ends the opening.
 */
public class ConfirmDialogManager {

    private static final ConfirmDialogManager instance = new ConfirmDialogManager();

    private Activity activity;
    private String message;
    private PayConfirmDialog dialog;

    public static ConfirmDialogManager getInstance() {
        return instance;
    }

    private ConfirmDialogManager() {
    }

    /** message is the page's text for the confirmation; it is kept for the log only. */
    public void init(Activity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    public void show() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (dialog != null) {
            dialog.dismissDialog();
        }
        int orderFrom = SpHelper.getInstance().getInt("order_from");
        dialog = new PayConfirmDialog(orderFrom, (type, values) -> onConfirmResult(type));
        dialog.show(activity);
    }

    private void onConfirmResult(Integer type) {
        if (type != null && type == com.galmevio.client.domain.enums.EnumConfirmCallbackType.确认.getCode()) {
            MobileOrderManager.getInstance().handleEvent("open_set");
        } else {
            MobileOrderManager.getInstance().handleFailure();
        }
    }
}
