package purchase;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

import app.util2.SpHelper;

/**
 * Which functions are for paying members only. The server config (only_vip_ability, read at start)
 * lists the order-from codes of those functions, comma separated; the list is kept in SpHelper so
 * it holds until the next config. A function not on the list can be unlocked by a reward ad; one on
 * the list sends the user to the member page. Nothing here marks a user as paid.
 */
public class PurchaseChecker {

    private static final String KEY_VIP_ABILITY = "only_vip_ability";

    private static volatile PurchaseChecker instance;

    private Set<Integer> vipOnlyCodes;

    private PurchaseChecker() {
    }

    public static PurchaseChecker getInstance() {
        if (instance == null) {
            synchronized (PurchaseChecker.class) {
                if (instance == null) {
                    instance = new PurchaseChecker();
                }
            }
        }
        return instance;
    }

    /**
     * Stores the server's list of member-only function codes.
     */
    public synchronized void updateVipAbility(String abilities) {
        vipOnlyCodes = parse(abilities);
        SpHelper.getInstance().putString(KEY_VIP_ABILITY, abilities == null ? "" : abilities);
    }

    /**
     * Whether the function with this order-from code is for members only.
     */
    public synchronized boolean isVipOnly(int orderFrom) {
        if (vipOnlyCodes == null) {
            vipOnlyCodes = parse(SpHelper.getInstance().getString(KEY_VIP_ABILITY, ""));
        }
        return vipOnlyCodes.contains(orderFrom);
    }

    // The callers name the same question in several ways.

    public boolean isPurchased(int orderFrom) {
        return isVipOnly(orderFrom);
    }

    public boolean hasPurchased(int orderFrom) {
        return isVipOnly(orderFrom);
    }

    public boolean isPayOnly(int orderFrom) {
        return isVipOnly(orderFrom);
    }

    public boolean isPaidFunction(int orderFrom) {
        return isVipOnly(orderFrom);
    }

    public boolean isUnlocked(int orderFrom) {
        return isVipOnly(orderFrom);
    }

    public boolean isOrdered(int orderFrom) {
        return isVipOnly(orderFrom);
    }

    public boolean isTrial(int orderFrom) {
        return isVipOnly(orderFrom);
    }

    public boolean isVipRequired(int orderFrom) {
        return isVipOnly(orderFrom);
    }

    public boolean needPay(int orderFrom) {
        return isVipOnly(orderFrom);
    }

    public boolean requiresMembership(int orderFrom) {
        return isVipOnly(orderFrom);
    }

    public boolean requiresVip(int orderFrom) {
        return isVipOnly(orderFrom);
    }

    public boolean check(int orderFrom) {
        return isVipOnly(orderFrom);
    }

    private static Set<Integer> parse(String abilities) {
        Set<Integer> codes = new HashSet<>();
        if (TextUtils.isEmpty(abilities)) {
            return codes;
        }
        for (String part : abilities.split("[,，;|\\s]+")) {
            if (part.isEmpty()) {
                continue;
            }
            try {
                codes.add(Integer.parseInt(part.trim()));
            } catch (NumberFormatException ignored) {
                // not a function code
            }
        }
        return codes;
    }
}
