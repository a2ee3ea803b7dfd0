package event;

/**
 * Opening VIP failed or was cancelled; the player resumes.
 */
public class OpenVipFailEvent {
}
