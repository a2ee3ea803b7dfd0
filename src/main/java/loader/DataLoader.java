package loader;

/**
 * Loading of a screen's data in steps. Only the callback side is named by the app (a screen that
 * takes the loaded data implements LoadCallback); no member of it is called.
 */
public interface DataLoader {

    interface LoadCallback {
    }
}
