package events;

/**
 * Event without data; the video lists reload their first page.
 */
public class VideoListRefreshEvent {
}
