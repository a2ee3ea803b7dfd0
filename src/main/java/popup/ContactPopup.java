package popup;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.theme.xiu.model.entity.ContactInfo;

/**
 * Shows over the call-show preview who is calling: the contact's name and number, as the call
 * screen will show them.
 */
public class ContactPopup {

    private final Fragment fragment;
    private final View anchor;
    private final ContactInfo contactInfo;
    private PopupWindow popupWindow;

    public ContactPopup(Fragment fragment, View anchor, ContactInfo contactInfo) {
        this.fragment = fragment;
        this.anchor = anchor;
        this.contactInfo = contactInfo;
    }

    /**
     * The name, or the number alone when the contact has no name.
     */
    static String text(ContactInfo contactInfo) {
        String name = contactInfo.getName();
        String mobile = contactInfo.getMobilePhone() == null ? "" : contactInfo.getMobilePhone();
        return TextUtils.isEmpty(name) ? mobile : name + "\n" + mobile;
    }

    public void show(boolean animated) {
        if (contactInfo == null || anchor == null || fragment.getActivity() == null
                || fragment.getActivity().isFinishing() || anchor.getWindowToken() == null) {
            return;
        }
        dismiss();
        TextView content = new TextView(anchor.getContext());
        content.setText(text(contactInfo));
        content.setTextColor(Color.WHITE);
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        content.setGravity(Gravity.CENTER);
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (animated) {
            popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        }
        int top = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120,
                anchor.getResources().getDisplayMetrics());
        popupWindow.showAtLocation(anchor, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, top);
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow = null;
    }
}
