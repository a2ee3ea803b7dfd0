package events;

/**
 * Event: the draw (full-screen video) ads in the play list should be dropped.
 */
public class ClearDrawAdEvent {
}
