package com.android.theme.xiu.core.phone;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * The usual call-show overlay: decline on the left and answer on the right at the bottom.
 */
public class InCallShowContentView extends InCallShowLayout {

    public InCallShowContentView(Context context, String number, String videoPath) {
        super(context, number, videoPath);
    }

    @Override
    protected void addButtons(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        lp.setMargins(32, 0, 32, 0);
        row.addView(makeButton(context, "挂断", Color.RED, v -> decline()), lp);
        row.addView(makeButton(context, "接听", Color.rgb(0, 160, 60), v -> answer()), lp);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }
}
