package app.event;

/**
 * Event: an order for VIP ended. success says the membership is now open; orderFrom is the feature
 * it was started from (EnumOrderFrom); unSupport says ordering is not supported for this user, so
 * the feature may be applied without it. type tells why it was posted (EnumOpenVipType).
 */
public class OpenVipEvent {
    private int type;
    private final boolean success;
    private int orderFrom;
    private boolean unSupport;

    public OpenVipEvent(boolean success) {
        this.success = success;
    }

    public OpenVipEvent(int type, boolean success) {
        this.type = type;
        this.success = success;
    }

    public OpenVipEvent(boolean success, int orderFrom) {
        this.success = success;
        this.orderFrom = orderFrom;
    }

    public OpenVipEvent(boolean success, int orderFrom, boolean unSupport) {
        this.success = success;
        this.orderFrom = orderFrom;
        this.unSupport = unSupport;
    }

    public int getType() {
        return type;
    }

    public boolean isSuccessed() {
        return success;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isOpened() {
        return success;
    }

    public boolean isVipOpened() {
        return success;
    }

    public int getOrderFrom() {
        return orderFrom;
    }

    public int getCount() {
        return orderFrom;
    }

    public boolean isUnSupport() {
        return unSupport;
    }

    public boolean isVip() {
        return unSupport;
    }

    public boolean isFlagged() {
        return unSupport;
    }

    public boolean isRewardGranted() {
        return unSupport;
    }

    @Override
    public String toString() {
        return "OpenVipEvent{type=" + type + ", success=" + success + ", orderFrom=" + orderFrom
                + ", unSupport=" + unSupport + "}";
    }
}
