package support;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's contacts: a phone book of two, Alice (21) and Bob (22), recording custom-ringtone updates as
 * "id=ringtone". (A row's key is its number less the last two digits, which an int holds, so the two
 * numbers differ earlier than that.) Bob's number is stored with spaces, as phones often keep it.
 */
public class PhoneBook extends FakeProvider {
    public static final List<String> ringtones = new ArrayList<>();

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        MatrixCursor cursor = new MatrixCursor(projection);
        cursor.addRow(new Object[]{21L, "Alice", "13912345678"});
        cursor.addRow(new Object[]{22L, "Bob", "137 8765 4321"});
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        ringtones.add(args[0] + "=" + values.getAsString(ContactsContract.Contacts.CUSTOM_RINGTONE));
        return 1;
    }
}
