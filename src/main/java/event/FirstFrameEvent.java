package event;

/**
 * Event: the player rendered its first frame.
 */
public class FirstFrameEvent {
}
