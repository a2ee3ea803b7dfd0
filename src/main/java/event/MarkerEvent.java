package event;

/**
 * Event: a marker for the ring list page.
 */
public class MarkerEvent {
}
