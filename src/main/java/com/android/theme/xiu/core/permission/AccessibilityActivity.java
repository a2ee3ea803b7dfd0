package com.android.theme.xiu.core.permission;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A guide laid over the system settings page the app has just opened: the text named by the
 * "guide_desc_text_id" extra and, when given, the picture "guide_gif", telling the user which
 * switch to turn on. A tap anywhere closes it and leaves the settings page in front.
 */
public class AccessibilityActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(0x99000000);
        root.setPadding(48, 48, 48, 96);
        int gifId = getIntent().getIntExtra("guide_gif", 0);
        if (gifId != 0) {
            ImageView guideImage = new ImageView(this);
            guideImage.setImageResource(gifId);
            guideImage.setAdjustViewBounds(true);
            root.addView(guideImage, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        TextView guideText = new TextView(this);
        guideText.setTextColor(Color.WHITE);
        guideText.setTextSize(16);
        guideText.setGravity(Gravity.CENTER);
        int textId = getIntent().getIntExtra("guide_desc_text_id", 0);
        if (textId != 0) {
            guideText.setText(textId);
        }
        root.addView(guideText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.setOnClickListener(v -> finish());
        setContentView(root);
    }
}
