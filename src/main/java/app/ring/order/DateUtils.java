package app.ring.order;

import android.app.Activity;

import com.android.ring.entity.RingItem;

import app.telecom.order.PayWebDialog;
import app.util2.ActivityUtils;

/**
 * Unicom's order confirmation page. It is shown in the operator pay page (PayWebDialog); after a
 * successful opening the calling screen is closed unless setAutoFinish(false) was asked for this
 * page.
 */
public class DateUtils {

    public interface PayCallback {
        /** The page was left without paying. */
        void onSuccess();

        void onPayed(Activity activity, RingItem ringItem, Integer resultType, Integer orderFrom);
    }

    private static final DateUtils instance = new DateUtils();

    private boolean autoFinish = true;

    public static DateUtils getInstance() {
        return instance;
    }

    private DateUtils() {
    }

    public void setAutoFinish(boolean autoFinish) {
        this.autoFinish = autoFinish;
    }

    /** The auto-finish choice holds for this page only; the next page finishes again by default. */
    public void showPayPage(Activity activity, String url, RingItem ringItem, Integer resultType, Integer orderFrom,
                            PayCallback callback) {
        final boolean finishAfterPay = autoFinish;
        autoFinish = true;
        PayWebDialog.getInstance().showPayPage(activity, url, ringItem, resultType, orderFrom, new PayWebDialog.PayCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onPayed(Activity payActivity, RingItem item, Integer type, Integer from) {
                if (callback != null) {
                    callback.onPayed(payActivity, item, type, from);
                }
                if (finishAfterPay) {
                    ActivityUtils.finish(activity);
                }
            }
        });
    }
}
