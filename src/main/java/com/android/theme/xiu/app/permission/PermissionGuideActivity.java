package com.android.theme.xiu.app.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Guide page telling the user which switch to turn on. Callers that have just opened a system
 * settings page start it on top with the text to show ("guide_desc", or the string resources
 * "guide_desc_res" and "guide_desc_secondary_res"). Its settings button opens the accessibility
 * settings when started for a repair ("data_auto_repair"), else the app's details page; the other
 * button only closes the guide.
 */
public class PermissionGuideActivity extends Activity {

    private static final String EXTRA_AUTO_REPAIR = "data_auto_repair";
    private static final String DEFAULT_TIPS = "请在“应用信息 - 权限”中允许：电话、通讯录、存储，并开启悬浮窗和通知权限，来电秀才能正常显示。";

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from the application context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PermissionGuideActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(this);
        title.setText("权限设置引导");
        title.setTextSize(18);
        root.addView(title);

        TextView tips = new TextView(this);
        tips.setText(guideText(getIntent()));
        tips.setPadding(0, pad, 0, pad);
        root.addView(tips);

        boolean autoRepair = getIntent().getBooleanExtra(EXTRA_AUTO_REPAIR, false);
        Button goSetting = new Button(this);
        goSetting.setText("去设置");
        goSetting.setOnClickListener(v -> openSettings(autoRepair));
        root.addView(goSetting);

        Button close = new Button(this);
        close.setText("我知道了");
        close.setOnClickListener(v -> finish());
        root.addView(close);

        setContentView(root);
    }

    private String guideText(Intent intent) {
        String text = intent.getStringExtra("guide_desc");
        if (TextUtils.isEmpty(text)) {
            int resId = intent.getIntExtra("guide_desc_res", 0);
            text = resId != 0 ? getString(resId) : DEFAULT_TIPS;
        }
        int secondaryResId = intent.getIntExtra("guide_desc_secondary_res", 0);
        if (secondaryResId != 0) {
            text = text + "\n" + getString(secondaryResId);
        }
        return text;
    }

    private void openSettings(boolean autoRepair) {
        Intent intent = autoRepair
                ? new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
                : new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }
}
