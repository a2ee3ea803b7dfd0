/*
 * PermissionHost backed by an androidx Fragment. Intents and result requests go through the
 * fragment, so results come back to it. The rationale check asks the fragment on API 23 and above
 * and returns false below that.
 */
package permission2;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.fragment.app.Fragment;

public class FragmentHost extends PermissionHost {

    private Fragment fragment;

    public FragmentHost(Fragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public Context getContext() {
        // Fragment.getContext returns null while the fragment is not attached, so callers may
        // receive null here.
        return fragment.getContext();
    }

    @Override
    public void startIntent(Intent intent) {
        fragment.startActivity(intent);
    }

    @Override
    public void startIntentForResult(Intent intent, int requestCode) {
        fragment.startActivityForResult(intent, requestCode);
    }


    @Override
    public boolean shouldShowRationale(String permission) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        return fragment.shouldShowRequestPermissionRationale(permission);
    }

}
