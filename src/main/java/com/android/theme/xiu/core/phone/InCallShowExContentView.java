package com.android.theme.xiu.core.phone;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * The call-show overlay for ROMs that draw their own call controls: only a decline button is
 * shown, as a single bar at the bottom, so the system's answer control stays reachable.
 */
public class InCallShowExContentView extends InCallShowLayout {

    public InCallShowExContentView(Context context, String number, String videoPath) {
        super(context, number, videoPath);
    }

    @Override
    protected void addButtons(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        row.addView(makeButton(context, "挂断", Color.RED, v -> decline()));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }
}
