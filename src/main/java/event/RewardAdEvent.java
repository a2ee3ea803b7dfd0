package event;

/**
 * A reward ad finished; the player goes on with the action it unlocks.
 */
public class RewardAdEvent {
}
