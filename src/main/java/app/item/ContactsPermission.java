package app.item;

import com.android.theme.xiu.R;

/**
 * 通讯录 (contacts): the name shown when contacts access is asked for.
 */
public final class ContactsPermission {

    private ContactsPermission() {
    }

    public static int getNameResId() {
        return R.string.permission_contracts_tip_format;
    }
}
