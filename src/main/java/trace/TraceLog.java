package trace;

import android.app.Activity;
import android.content.Context;
import android.view.Window;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import util.Logger;

/**
 * The screen trace: each screen notes what it shows (with(this).message(R.string.x).emit()), and
 * the notes are kept in memory, newest last, until clear() (for example when the account is
 * cancelled). with(activity).color(R.color.x).apply() also tints that screen's status bar, so a
 * screen can set its look and note itself in one place.
 */
public class TraceLog {

    private static final String TAG = "TraceLog";
    private static final int MAX_ENTRIES = 200;

    /** Told when a note is emitted. */
    public interface Listener {
    }

    /** Told when the trace is cleared. */
    public interface Callback {
    }

    private static volatile TraceLog instance;

    private final List<String> entries = new ArrayList<>();

    private TraceLog() {
    }

    public static TraceLog getInstance() {
        if (instance == null) {
            synchronized (TraceLog.class) {
                if (instance == null) {
                    instance = new TraceLog();
                }
            }
        }
        return instance;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public synchronized void clear() {
        entries.clear();
    }

    synchronized void add(String entry) {
        entries.add(entry);
        if (entries.size() > MAX_ENTRIES) {
            entries.remove(0);
        }
    }

    public static class Builder {
        private final Context context;
        private int colorRes;
        private String message;

        Builder(Context context) {
            this.context = context;
        }

        /** Status bar colour resource for apply(). */
        public Builder color(int colorRes) {
            this.colorRes = colorRes;
            return this;
        }

        /** String resource of the note for emit(). */
        public Builder message(int stringRes) {
            try {
                this.message = context.getString(stringRes);
            } catch (Exception e) {
                this.message = String.valueOf(stringRes);
            }
            return this;
        }

        /** Tints the status bar of the activity with the chosen colour. */
        public void apply() {
            if (colorRes == 0 || !(context instanceof Activity)) {
                return;
            }
            Window window = ((Activity) context).getWindow();
            if (window != null) {
                window.setStatusBarColor(ContextCompat.getColor(context, colorRes));
            }
        }

        /** Keeps the note in the trace and writes it to the debug log. */
        public void emit() {
            if (message == null) {
                return;
            }
            String entry = (context == null ? "" : context.getClass().getSimpleName() + ": ") + message;
            getInstance().add(entry);
            Logger.debug(TAG, entry);
        }
    }
}
