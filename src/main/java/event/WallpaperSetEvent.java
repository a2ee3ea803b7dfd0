package event;

/**
 * A wallpaper was applied by the system picker.
 */
public class WallpaperSetEvent {
}
