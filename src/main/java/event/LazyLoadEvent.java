package event;

/**
 * Event: a page whose first load was held back may load now.
 */
public class LazyLoadEvent {
}
