package com.galmevio.base.core.ui.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Number input of the order pages (mobile number or SMS code). getEditText gives what was typed
 * without spaces.
 */
public class MobileEditText extends AppCompatEditText {

    public static final String TAG = "MobileEditText";

    public MobileEditText(Context context) {
        super(context);
        setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    public MobileEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    public String getEditText() {
        return getText() == null ? "" : getText().toString().replace(" ", "").trim();
    }
}
