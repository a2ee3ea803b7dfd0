package app.event;

/**
 * Event: an interstitial ad has been shown.
 */
public class AdInteractionShowEvent {

    @Override
    public String toString() {
        return "AdInteractionShowEvent{}";
    }
}
