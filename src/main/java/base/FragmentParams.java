package base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Hands a fragment the parameters it was started with: values given apart from its own argument
 * bundle (e.g. the host activity's extras) are copied into it, so getArguments() sees them all.
 */
public class FragmentParams {

    public static void bind(Fragment fragment, Bundle args) {
        if (fragment == null || args == null) {
            return;
        }
        Bundle own = fragment.getArguments();
        if (own == null) {
            if (!fragment.isStateSaved()) {
                fragment.setArguments(new Bundle(args));
            }
        } else if (own != args) {
            own.putAll(args);
        }
    }
}
