package state;

/**
 * Process-wide flags of the call-show flow.
 */
public class CallShowFlags {
    /** True while a call-show or wallpaper preview opened by the app is on screen. */
    public static volatile boolean previewing;
}
