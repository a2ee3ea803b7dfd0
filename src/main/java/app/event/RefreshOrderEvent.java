package app.event;

/**
 * Event: an order finished; order state should be reloaded.
 */
public class RefreshOrderEvent {
}
