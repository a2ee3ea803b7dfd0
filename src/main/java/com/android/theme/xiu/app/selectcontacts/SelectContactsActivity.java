package com.android.theme.xiu.app.selectcontacts;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.android.theme.xiu.model.entity.ContactInfo;
import java.util.ArrayList;
import util.Logger;

/**
 * Lets the user tick the contacts who get the call-show video. "确定" returns them as the
 * serializable ArrayList "contacts" (RESULT_OK); back returns RESULT_CANCELED. Without the
 * contacts permission the list is empty.
 */
public class SelectContactsActivity extends Activity {
    private static final String TAG = "SelectContactsActivity";

    private final ArrayList<ContactInfo> contacts = new ArrayList<>();
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadContacts();
        ArrayList<String> labels = new ArrayList<>();
        for (ContactInfo contact : contacts) {
            labels.add(contact.getName() + "  " + contact.getMobilePhone());
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, labels));
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        TextView confirm = new TextView(this);
        confirm.setText("确定");
        confirm.setGravity(Gravity.CENTER);
        confirm.setPadding(0, 36, 0, 36);
        confirm.setOnClickListener(v -> confirm());
        root.addView(confirm, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    /**
     * One row per phone number, in display-name order. Numbers lose their spaces, the one form that
     * CallStateListener looks a ringing number up in.
     */
    private void loadContacts() {
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                            ContactsContract.CommonDataKinds.Phone.NUMBER},
                    null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
            while (cursor != null && cursor.moveToNext()) {
                contacts.add(new ContactInfo(cursor.getLong(0), cursor.getString(1), cursor.getString(2).replace(" ", "")));
            }
        } catch (Exception e) {
            Logger.e("devlog", TAG + " -> loadContacts", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private void confirm() {
        ArrayList<ContactInfo> selected = new ArrayList<>();
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        for (int i = 0; i < contacts.size(); i++) {
            if (checked != null && checked.get(i)) {
                contacts.get(i).setSelect(true);
                selected.add(contacts.get(i));
            }
        }
        Intent data = new Intent();
        data.putExtra("contacts", selected);
        setResult(RESULT_OK, data);
        finish();
    }
}
