package event;

/**
 * The app's video wallpaper was changed.
 */
public class WallpaperChangedEvent {
    public WallpaperChangedEvent() {
    }
}
