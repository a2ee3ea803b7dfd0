package com.android.theme.xiu.app.selectcontacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.provider.ContactsContract;
import android.widget.ListView;

import com.android.theme.xiu.model.entity.ContactInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import util.ContactRingtone;
import support.PhoneBook;

/** For chosen contacts: the picked contacts come back to the player, and one contact gets its own ringtone. */
@RunWith(RobolectricTestRunner.class)
public class SelectContactsActivityTest {

    @Before
    public void setUp() {
        PhoneBook.ringtones.clear();
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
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
        assertEquals(22L, chosen.get(0).getPhoneId());
        // in the form a ringing number is looked up in
        assertEquals("13787654321", chosen.get(0).getMobilePhone());
    }

    @Test
    public void contactRingtoneIsStoredOnThatContactOnly() {
        assertTrue(ContactRingtone.setRingtone(22L, "13787654321", "content://media/external/audio/media/7"));
        assertEquals(1, PhoneBook.ringtones.size());
        assertEquals("22=content://media/external/audio/media/7", PhoneBook.ringtones.get(0));
        // Without an id or a number nothing is written.
        assertFalse(ContactRingtone.setRingtone(0L, "", "content://media/external/audio/media/7"));
        assertEquals(1, PhoneBook.ringtones.size());
    }
}
