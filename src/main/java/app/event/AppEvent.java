package app.event;

/**
 * Event posted app-wide on the event bus; carries no data.
 */
public class AppEvent {
}
