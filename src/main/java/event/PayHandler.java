package event;

/**
 * Event: a payment finished; lists that depend on the user's purchases reload.
 */
public class PayHandler {
}
