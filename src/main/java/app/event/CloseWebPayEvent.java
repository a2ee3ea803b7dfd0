package app.event;

/**
 * Event: the web pay pages should close.
 */
public class CloseWebPayEvent {
}
