package com.android.theme.xiu.app.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Guide page telling the user which permissions the call show needs and where to grant them. Its
 * button opens the app's details page in the system settings; the other button only closes the
 * guide.
 */
public class PermissionGuideActivity extends Activity {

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
        tips.setText("请在“应用信息 - 权限”中允许：电话、通讯录、存储，并开启悬浮窗和通知权限，来电秀才能正常显示。");
        tips.setPadding(0, pad, 0, pad);
        root.addView(tips);

        Button goSetting = new Button(this);
        goSetting.setText("去设置");
        goSetting.setOnClickListener(v -> openAppSettings());
        root.addView(goSetting);

        Button close = new Button(this);
        close.setText("我知道了");
        close.setOnClickListener(v -> finish());
        root.addView(close);

        setContentView(root);
    }

    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + getPackageName()));
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }
}
