package util;

import android.content.ContentValues;
import android.provider.ContactsContract;
import android.text.TextUtils;
import com.android.theme.xiu.app.GlobalApp;

/**
 * Gives one contact its own ringtone (ContactsContract CUSTOM_RINGTONE).
 */
public class ContactRingtone {

    /**
     * Sets ringtone (a content URI or a file path) on the contact with the given id; when the id
     * is unknown (0 or less) the contact is looked up by phone number. Returns whether a row changed.
     */
    public static boolean setRingtone(long contactId, String phoneNumber, String ringtone) {
        try {
            ContentValues values = new ContentValues();
            values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, ringtone);
            if (contactId > 0) {
                return GlobalApp.getContext().getContentResolver().update(ContactsContract.Contacts.CONTENT_URI, values,
                        ContactsContract.Contacts._ID + "=?", new String[]{String.valueOf(contactId)}) > 0;
            }
            if (TextUtils.isEmpty(phoneNumber)) {
                return false;
            }
            android.database.Cursor cursor = GlobalApp.getContext().getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_ID},
                    ContactsContract.CommonDataKinds.Phone.NUMBER + "=?", new String[]{phoneNumber}, null);
            long id = -1;
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    id = cursor.getLong(0);
                }
                cursor.close();
            }
            return id > 0 && setRingtone(id, null, ringtone);
        } catch (Exception e) {
            Logger.e("devlog", ContactRingtone.class.getSimpleName(), e);
            return false;
        }
    }
}
