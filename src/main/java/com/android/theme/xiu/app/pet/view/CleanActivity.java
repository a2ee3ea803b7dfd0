/*
 * Full-screen page, launchable from any Context, that shows a background image and a pet image
 * over the lock screen, then shows a toast reporting memory cleared and closes itself. launch
 * packs an applied flag into the intent. onCreate sets the window flags, binds the views, reads
 * the flag and any image URLs from the intent, falls back to stored preferences (applied or
 * preview keys) and then a built-in default, and loads both images. onResume schedules the toast
 * after two seconds and finish after four; tapping the root closes it sooner.
 */
package com.android.theme.xiu.app.pet.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.umeng.R;

import trace.TraceLog;

import java.util.concurrent.ThreadLocalRandom;

import app.util2.ImageLoader2;
import app.util2.ThreadUtils;
import util.Logger;

import prefs.PrefsUtil;

public class CleanActivity extends Activity {

    RelativeLayout rootLayout;
    String bgUrl, petUrl;
    ImageView bgImage, petImage;
    /**
     * Set from the "data" extra in onCreate; it picks which preference keys supply fallback URLs
     * and which toast text onResume shows.
     */
    boolean applied = false;

    /**
     * Removes the keep-screen-on flag that onCreate adds just before, so the display can time out
     * normally while the other lock-screen flags stay in force.
     */
    private void clearKeepScreenOn() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }


    private void initData() {
        Logger.log("robin", "initData...");
        hideSystemUi();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Colour 0 is fully transparent, so only the layout's own content is visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        //清除屏幕常亮标志
        clearKeepScreenOn();
    }

    private void hideSystemUi() {
        // Any exception here is only printed, and the window keeps its default system bars.
        try {
            // Hides the navigation bar, lays content out behind the navigation and status bars,
            // and IMMERSIVE keeps the bars hidden until the user swipes from an edge.
            int uiOptions =  View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE;
            getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * isApplyed travels as the "data" extra that onCreate reads; NEW_TASK is required when context
     * is not an Activity, and a failure to start is printed and swallowed.
     */
    public static void launch(Context context, boolean isApplyed) {
        try {
            Intent intent = new Intent(context, CleanActivity.class);
            intent.putExtra("data", isApplyed);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the window appear above the lock screen, turn the display on and dismiss a
        // non-secure keyguard; the keep-screen-on flag is cleared again in initData.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        setContentView(2131427375);

        rootLayout = findViewById(R.id.root);
        bgImage = findViewById(R.id.bg);
        petImage = findViewById(R.id.pet);

        // A tap anywhere on the root goes through normal back handling, which closes the page.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               onBackPressed();
            }
        });

        // Catches any Throwable and only logs its message, so a failure leaves the images empty,
        // but onResume still shows the toast and finishes.
        try {
            TraceLog.with(this)
                    .color(2131034676)
                    .apply();

            initData();

            Intent data = this.getIntent();
            applied = data.getBooleanExtra("data", false);
            // Intent extras win; preferences are read only when an extra is null.
            bgUrl = data.getStringExtra("key_data_url_bg");
            petUrl = data.getStringExtra("key_data_url_pet");

            // For example, applied true with no background extra reads "key_data_url_bg", while
            // applied false reads "key_data_url_bg_preview"; both fall back to the same built-in
            // URL.
            if (applied) {
                if (bgUrl == null)
                    bgUrl = PrefsUtil.getString("key_data_url_bg", "http://cdn.example/moulds/aa2af899f3a345b89569d7c754c904c0.gif");
            } else {
                if (bgUrl == null)
                    bgUrl = PrefsUtil.getString("key_data_url_bg_preview", "http://cdn.example/moulds/aa2af899f3a345b89569d7c754c904c0.gif");
            }

            if (applied) {
                if (petUrl == null)
                    petUrl = PrefsUtil.getString("key_data_url_pet", "http://cdn.example/images/ldx/094eb913-59ef-4428-a777-d8a7477c28a6.jpg");
            } else {
                if (petUrl == null)
                    petUrl = PrefsUtil.getString("key_data_url_pet_preview", "http://cdn.example/images/ldx/094eb913-59ef-4428-a777-d8a7477c28a6.jpg");
            }

            // The background goes through ImageLoader2, while the pet image below uses Glide
            // directly.
            if (bgUrl != null && bgImage != null)
                ImageLoader2.load(bgImage, bgUrl);

            if (petUrl != null && petImage != null)
                Glide.with(this).load(petUrl).into(petImage);

        } catch (Throwable error) {
            Logger.log("casey ", error.getMessage());
        }

    }


    @Override
    protected void onResume() {
        super.onResume();


        // Both delays count from each onResume, so resuming at time t shows the toast at t+2s and
        // finishes at t+4s; a second resume posts another pair.
        ThreadUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (applied) {
                    // nextInt(15, 39) excludes the upper bound, giving 15 to 38 inclusive.
                    int rand = ThreadLocalRandom.current().nextInt(15, 39);
                    Toast.makeText(CleanActivity.this, "已清理内存" + rand + "M", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(CleanActivity.this, "已清理内存66M", Toast.LENGTH_LONG).show();
                }
            }
        }, 2000);

        ThreadUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 4000);

    }
}
