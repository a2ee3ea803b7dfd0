package manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The ring screens that are open, oldest first: a screen adds itself when created and removes
 * itself when destroyed.
 */
public class ActivityStack {

    private static final ActivityStack instance = new ActivityStack();

    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return instance;
    }

    private ActivityStack() {
    }

    public synchronized void add(Activity activity) {
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public synchronized void remove(Activity activity) {
        activities.remove(activity);
    }
}
