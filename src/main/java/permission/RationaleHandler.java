package permission;

import android.content.Context;

/**
 * Explains to the user why permissions (data) are needed before the request goes on; the answer
 * is given to executor.
 */
public interface RationaleHandler<T> {
    void showRationale(Context context, T data, PermissionAction executor);
}
