package app.util2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Reads the primary clip's text (first item, coerced to text); "" when the clipboard is empty
 * or cannot be read.
 */
public final class ClipboardUtils {

    private ClipboardUtils() {
    }

    public static String getClipboardText(Context context) {
        if (context == null) {
            return "";
        }
        try {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (cm == null || !cm.hasPrimaryClip()) {
                return "";
            }
            ClipData clip = cm.getPrimaryClip();
            if (clip == null || clip.getItemCount() == 0) {
                return "";
            }
            CharSequence text = clip.getItemAt(0).coerceToText(context);
            return text == null ? "" : text.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getText(Context context) {
        return getClipboardText(context);
    }
}
