package event;

/**
 * Event: the photo tab of the DIY page was selected.
 */
public class PhotoTabSelectedEvent {
}
