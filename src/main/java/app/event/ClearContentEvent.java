package app.event;

/**
 * Event: the user left the watermark tab of the creation page, so the pasted link is cleared.
 */
public class ClearContentEvent {
}
