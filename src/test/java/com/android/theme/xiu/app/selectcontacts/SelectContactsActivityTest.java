package com.android.theme.xiu.app.selectcontacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.ListView;

import com.android.theme.xiu.model.entity.ContactInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import util.ContactRingtone;
import support.FakeProvider;

/** J06 for chosen contacts: the picked contacts come back to the player, and one contact gets its own ringtone. */
@RunWith(RobolectricTestRunner.class)
public class SelectContactsActivityTest {

    /** A phone book of two contacts that records custom-ringtone updates. */
    public static class ContactsProvider extends FakeProvider {
        static final List<String> updates = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{11L, "Alice", "13800000001"});
            cursor.addRow(new Object[]{12L, "Bob", "13800000002"});
            return cursor;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            updates.add(args[0] + "=" + values.getAsString(ContactsContract.Contacts.CUSTOM_RINGTONE));
            return 1;
        }
    }

    @Before
    public void setUp() {
        ContactsProvider.updates.clear();
        Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void tickedContactsAreReturned() {
        ActivityController<SelectContactsActivity> controller = Robolectric.buildActivity(SelectContactsActivity.class).setup();
        SelectContactsActivity activity = controller.get();
        ListView list = (ListView) ((android.view.ViewGroup) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        assertEquals(2, list.getCount());
        list.setItemChecked(1, true);
        ((android.view.ViewGroup) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        List<ContactInfo> chosen = (List<ContactInfo>) shadowOf(activity).getResultIntent().getSerializableExtra("contacts");
        assertEquals(1, chosen.size());
        assertEquals("Bob", chosen.get(0).getName());
        assertEquals(12L, chosen.get(0).getPhoneId());
    }

    @Test
    public void contactRingtoneIsStoredOnThatContactOnly() {
        assertTrue(ContactRingtone.setRingtone(12L, "13800000002", "content://media/external/audio/media/7"));
        assertEquals(1, ContactsProvider.updates.size());
        assertEquals("12=content://media/external/audio/media/7", ContactsProvider.updates.get(0));
        // Without an id or a number nothing is written.
        assertFalse(ContactRingtone.setRingtone(0L, "", "content://media/external/audio/media/7"));
        assertEquals(1, ContactsProvider.updates.size());
    }
}
