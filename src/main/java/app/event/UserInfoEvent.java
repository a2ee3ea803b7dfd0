package app.event;

/**
 * Event: the user information was refreshed from the server.
 */
public class UserInfoEvent {
}
