package app.util2;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import util.ContactRingtone;
import util.Logger;

/**
 * Contact lookups for the call show:
 * <ul>
 * <li>getDisplayName: the contact name stored for a phone number ("" when there is none or the
 * contacts can't be read).</li>
 * <li>setContactRingtone: the contact (by id, else by number) rings with the given ringtone.</li>
 * <li>deleteVideo / removeContactVideo: when a contact's call show is removed, the contact's own
 * ringtone that came with it is cleared. dirName is the contact's pointer name, its phone number,
 * used when the id is unknown.</li>
 * </ul>
 */
public final class PackageNameResolver {

    private static final String TAG = "PackageNameResolver";

    private PackageNameResolver() {
    }

    public static String getDisplayName(Context context, String phoneNumber) {
        if (context == null || TextUtils.isEmpty(phoneNumber)) {
            return "";
        }
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String name = cursor.getString(0);
                return name == null ? "" : name;
            }
        } catch (Throwable e) {
            Logger.e(TAG, "getDisplayName", e);
        }
        return "";
    }

    public static boolean setContactRingtone(long contactId, String phoneNumber, String ringtone) {
        return ContactRingtone.setRingtone(contactId, phoneNumber, ringtone);
    }

    public static boolean removeContactVideo(long contactId, String dirName) {
        String number = isPhoneNumber(dirName) ? dirName : null;
        if (contactId <= 0 && number == null) {
            return false;
        }
        return ContactRingtone.setRingtone(contactId, number, null);
    }

    public static boolean deleteVideo(long contactId, String dirName) {
        return removeContactVideo(contactId, dirName);
    }

    static boolean isPhoneNumber(String text) {
        return !TextUtils.isEmpty(text) && text.matches("\\+?[0-9]{3,20}");
    }
}
