package event;

/**
 * Event: the order page shown at cold start was closed.
 */
public class ColdStartOrderClosedEvent {
}
