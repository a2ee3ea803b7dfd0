package event;

/**
 * The user left a set flow without setting anything.
 */
public class UnSettingEvent {
}
