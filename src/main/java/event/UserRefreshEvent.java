package event;

/**
 * Event: the user record was refreshed.
 */
public class UserRefreshEvent {
}
