package app.event;

/**
 * Event without data: a wallpaper was set (WallpaperHelper.changeVideo posts it).
 */
public class WallPaperEvent {
}
