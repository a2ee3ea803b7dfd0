package com.android.theme.xiu.app.personalized;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.account.personal.PersonalizedSelectFragment;
import com.android.theme.xiu.app.main.MainActivity;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;
import com.android.theme.xiu.ui.adapter.DePagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import app.util2.SpHelper;

/**
 * First-run personalisation page (gender and age), opened by the splash instead of the main page
 * when the server config asks for it (show_personalized). It is shown once; when it closes, by
 * the fragment's submit or by the close button, the main page follows with the splash's
 * deep-link extras.
 */
public class PersonalizedActivity extends BaseBzShowActivity {

    private boolean mainStarted;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_personalized_select;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        SpHelper.getInstance().putBoolean("sp_has_shown_personalized", true);
        List<String> titles = new ArrayList<>();
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(PersonalizedSelectFragment.newInstance());
        titles.add("性别年龄");
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new DePagerAdapter(getSupportFragmentManager(), titles, fragments));
        TabLayout tabLayout = findViewById(R.id.tlTopTab);
        if (tabLayout != null) {
            tabLayout.setupWithViewPager(viewPager);
        }
        View close = findViewById(R.id.ivClose);
        if (close != null) {
            close.setOnClickListener(v -> finish());
        }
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
