package event;

/**
 * A set action finished; a positive value means it succeeded.
 */
public class SetSuccessEvent {
    private final int value;

    public SetSuccessEvent(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
