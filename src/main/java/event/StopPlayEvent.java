package event;

/**
 * Event without data: a sound page switched tabs or went to the background, so the sound lists
 * stop the preview that is playing.
 */
public class StopPlayEvent {
}
