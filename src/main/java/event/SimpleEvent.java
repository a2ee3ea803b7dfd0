package event;

/**
 * A plain notice with no data.
 */
public class SimpleEvent {
}
