/*
 * Shows a titled screen holding one template list for a single column. initParms reads the title
 * and column id from the launch bundle, and initData then writes the title and puts a
 * TemplateFragment for that column into the list container. initData depends on initParms having
 * run first: otherwise the title is null and the column id is 0. The back icon calls
 * onViewClicked, which goes back as the system back key would.
 */
package com.android.theme.xiu.app.create.recommend;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.app.create.recommend.template.TemplateFragment;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;
import com.beizi.ad.R;

import com.jess.arms.di.component.AppComponent;

public class WallpaperMakeActivity extends BaseBzShowActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private String title;
    private int columnsId;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        tvTitle.setText(title);
        FragmentManager fm = getSupportFragmentManager();
        // Replace the container content with a TemplateFragment
        FragmentTransaction transaction = fm.beginTransaction();
        // The template type is fixed at 2 here, while the recommend page passes the type from its
        // own bundle, which defaults to 1.
        TemplateFragment fragment = TemplateFragment.newInstance(columnsId, 2);
        transaction.replace(R.id.home_list_container, fragment);
        // commitAllowingStateLoss lets the replacement go through even after the activity state
        // has been saved, but the change may then be lost if the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void initParms(Bundle intent) {
        // With a null bundle, title stays null and columnsId stays 0.
        if (intent != null) {
            title = intent.getString("data_title");
            // A missing key gives 0, the same value the field starts with.
            columnsId = intent.getInt("data_columns_id", 0);
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_wallpaper_make;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only the back icon is bound to this handler, so a click with any other id does nothing.
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }
}
