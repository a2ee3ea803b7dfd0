package app.event;

/**
 * Posted when the app configuration from the server has been applied.
 */
public class ConfigUpdatedEvent {
}
