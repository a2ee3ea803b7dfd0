/*
 * Picks the handler an UnlockStrategy forwards to: ForwardingUnlockHandler when purchase should
 * replace the ad, and RewardAdUnlockHandler otherwise.
 */
package app.action;

import ads.AdConfigManager;
import app.util2.DeviceInfo;
import app.util2.SpHelper;

public class UnlockHandlerFactory {

    public static UnlockHandler createHandler(boolean checkAdOrder, boolean allowVipCheck) {
        boolean shouldUsePurchase = false;

        UnlockHandler unlockHandler = new RewardAdUnlockHandler();
        try {
            // Purchase is considered only when the "sp_show_adv_order" preference is off, when
            // checkAdOrder is false, or when ads are globally disabled.
            if (!SpHelper.getInstance().getBoolean("sp_show_adv_order") || !checkAdOrder
                    || !AdConfigManager.getInstance().isAdShowEnabled()) {

                boolean shouldCheckVip = DeviceInfo.shouldShowVip();
                boolean hasConfiguredProducts = SpHelper.getInstance().getBoolean("configed_product");
                boolean hasEnabledWebPay = SpHelper.getInstance().getBoolean("enable_webpay");
                // Example: shouldShowVip true, "configed_product" false and "enable_webpay" true
                // gives true, and allowVipCheck must also be true before purchase is chosen.
                boolean canUsePurchaseFlow = shouldCheckVip
                        && (hasConfiguredProducts || hasEnabledWebPay);
                if (canUsePurchaseFlow && allowVipCheck) {
                    shouldUsePurchase = true;
                }
            }
            if (shouldUsePurchase) {
                unlockHandler = new ForwardingUnlockHandler();
            } else {
                unlockHandler = new RewardAdUnlockHandler();
            }
        } catch (Throwable e) {
            // Any exception keeps the RewardAdUnlockHandler created at the start.
            e.printStackTrace();
        }
        return unlockHandler;
    }
}
