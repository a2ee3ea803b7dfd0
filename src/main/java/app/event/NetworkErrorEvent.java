package app.event;

/**
 * Event: loading an ad of showType (EnumAdShowType) for the screen named by from failed for lack
 * of network.
 */
public class NetworkErrorEvent {
    private final String from;
    private final int showType;

    public NetworkErrorEvent(String from, int showType) {
        this.from = from;
        this.showType = showType;
    }

    public String getFrom() {
        return from;
    }

    public int getShowType() {
        return showType;
    }
}
