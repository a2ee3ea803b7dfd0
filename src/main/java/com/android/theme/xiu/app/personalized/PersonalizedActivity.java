package com.android.theme.xiu.app.personalized;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.android.theme.xiu.app.account.personal.PersonalizedSelectActivity;
import com.android.theme.xiu.app.main.MainActivity;

import app.util2.SpHelper;

/**
 * First-run personalisation page (gender and age), opened by the splash instead of the main page
 * when the server config asks for it (show_personalized): the picker of PersonalizedSelectActivity.
 * It is shown once; when it closes, by the fragment's submit or by the close button, the main page
 * follows with the splash's deep-link extras.
 */
public class PersonalizedActivity extends PersonalizedSelectActivity {

    private boolean mainStarted;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        SpHelper.getInstance().putBoolean("sp_has_shown_personalized", true);
        super.initData(savedInstanceState);
    }

    /**
     * The page stands in front of the main page, so leaving it opens the main page once.
     */
    @Override
    public void finish() {
        if (!mainStarted) {
            mainStarted = true;
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("data_video_id", getIntent().getStringExtra("data_video_id"));
            intent.putExtra("data_land_uid", getIntent().getStringExtra("data_land_uid"));
            startActivity(intent);
        }
        super.finish();
    }
}
