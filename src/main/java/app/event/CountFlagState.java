package app.event;

/**
 * Event: an unlock (reward ad or order) for the feature count (the order source, EnumOrderFrom)
 * ended without a purchase. The flag says the feature may be applied anyway (the reward was
 * granted, or ordering is not supported for this user).
 */
public class CountFlagState {
    private final int count;
    private final boolean flagged;

    public CountFlagState(int count) {
        this(count, false);
    }

    public CountFlagState(int count, boolean flagged) {
        this.count = count;
        this.flagged = flagged;
    }

    public int getCount() {
        return count;
    }

    public int getOrderFrom() {
        return count;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public boolean isVip() {
        return flagged;
    }

    public boolean isRewardGranted() {
        return flagged;
    }

    @Override
    public String toString() {
        return "CountFlagState{count=" + count + ", flagged=" + flagged + "}";
    }
}
