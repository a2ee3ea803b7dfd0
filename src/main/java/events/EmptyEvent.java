package events;

/**
 * Event without data; its type alone is the message.
 */
public class EmptyEvent {
}
