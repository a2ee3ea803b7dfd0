package event;

/**
 * A set action failed; the open preview hides its loading state.
 */
public class ErrorEvent {
}
