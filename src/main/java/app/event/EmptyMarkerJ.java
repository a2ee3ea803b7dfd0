package app.event;

/**
 * Event without data; its type alone is the message.
 */
public class EmptyMarkerJ {
}
