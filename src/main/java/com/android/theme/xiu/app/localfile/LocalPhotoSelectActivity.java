package com.android.theme.xiu.app.localfile;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.localfile.photo.LocalPhotoFragment;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * @Description: 本地照片选择. Hosts LocalPhotoFragment with this screen's extras
 * (EXTRA_MAX_IMAGE_SELECT_NUM, ...); the fragment sets the result (key_widget_select_photo_list)
 * and closes the screen.
 */
public class LocalPhotoSelectActivity extends BaseBzShowActivity {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.localfile_layout_activity;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        View back = findViewById(R.id.backImg);
        if (back != null) {
            back.setOnClickListener(v -> onBackPressed());
        }
        LocalPhotoFragment fragment = new LocalPhotoFragment();
        fragment.setArguments(getIntent().getExtras());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment);
        transaction.commitAllowingStateLoss();
    }
}
