package event;

/**
 * Event: a user has logged in; screens showing user data re-read the stored user.
 */
public class LoginEvent {
}
