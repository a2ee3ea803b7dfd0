package event;

/**
 * Event: the category page goes back to its first tab.
 */
public class TabResetEvent {
}
