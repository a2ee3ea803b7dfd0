package app.event;

/**
 * Event: the stored user changed.
 */
public class UserInfoChangedEvent {
}
