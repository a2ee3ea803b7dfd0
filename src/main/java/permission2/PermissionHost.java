/*
 * Abstract base for whatever starts permission-related screens. It supplies a Context, starts
 * intents with or without a result, and says whether a permission rationale should be shown.
 */
package permission2;

import android.content.Context;
import android.content.Intent;

public abstract class PermissionHost {

    public abstract Context getContext();

    public abstract void startIntent(Intent intent);

    public abstract void startIntentForResult(Intent intent, int requestCode);

    public abstract boolean shouldShowRationale(String permission);

}
