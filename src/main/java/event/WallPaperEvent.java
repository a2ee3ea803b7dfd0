package event;

/**
 * Event: a wallpaper was set.
 */
public class WallPaperEvent {
}
