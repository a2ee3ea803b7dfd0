package event;

/**
 * Event: the splash ad state changed; the splash checks whether it can go on.
 */
public class SplashAdEvent {

    @Override
    public String toString() {
        return "SplashAdEvent{}";
    }
}
