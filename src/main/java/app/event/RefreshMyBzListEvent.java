package app.event;

/**
 * Event without data; its type alone asks the "mine" lists to refresh.
 */
public class RefreshMyBzListEvent {
}
