/*
 * Shows and toggles one boolean preference, wallpaper_is_set_text_lockscreen, and opens
 * GestureSetActivity plus two flows built by LockScreenIntentBuilder and
 * LiveWallpaperIntentBuilder. The ImageView mirrors the preference: initData sets it from the
 * stored value and each toggle redraws it right after writing, so icon and preference stay in
 * step. Each builder flow lets PermissionGuideHelper configure the builder, then starts the
 * builder's result intent with request code 998 and its activity intent. Views and clicks are
 * wired through GestureLockConfigActivity_ViewBinding.
 */
package com.android.theme.xiu.app.gesturelock;

import com.android.theme.xiu.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.ui.activity.BaseBzShowActivity;

import app.permission2.PermissionGuideHelper;

import com.jess.arms.di.component.AppComponent;

import prefs.PrefsUtil;

import app.item.LiveWallpaperIntentBuilder;
import app.item.LockScreenIntentBuilder;

public class GestureLockConfigActivity extends BaseBzShowActivity {

    @BindView(2131233227)
    ImageView mIvGestureLock;



    /**
     * Picks one of two drawable ids by isLock. A null view, such as one not yet bound, is skipped.
     */
    private void setLockIcon(ImageView imageView, boolean isLock) {
        if (imageView != null) {
            imageView.setImageResource(isLock ? 2131166070 : 2131166069);
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Errors from base setup or preference reads are printed rather than rethrown, so they do
        // not propagate out of initData.
        try {
            super.initData(savedInstanceState);
            // Defaults to false, so the isLock=false drawable shows until the preference has been
            // stored once.
            setLockIcon(mIvGestureLock, PrefsUtil.getBoolean("wallpaper_is_set_text_lockscreen", false));

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 2131427394;
    }

    @OnClick({2131232889, 2131232959, 2131232841, 2131232884, R.id.iv_back})
    public void onClick(View v) {

        // All five bound ids reach this one method, and the switch tells them apart by getId.
        switch (v.getId()) {
            case 2131232959:
                startActivity(new Intent(this, GestureSetActivity.class));
                break;
            case 2131232889:
                // Flips the stored flag and redraws the icon with the new value. For example, a
                // stored true becomes false and the isLock=false drawable is shown.
                if (PrefsUtil.getBoolean("wallpaper_is_set_text_lockscreen", false)) {
                    PrefsUtil.putBoolean("wallpaper_is_set_text_lockscreen", false);
                    setLockIcon(mIvGestureLock, false);
                } else {
                    PrefsUtil.putBoolean("wallpaper_is_set_text_lockscreen", true);
                    setLockIcon(mIvGestureLock, true);
                }
                break;
            case 2131232841:
                try {
                    // The guide helper configures the builder before either intent is built. Both
                    // the result intent (request code 998) and the activity intent are started,
                    // and any exception in this sequence is printed and dropped.
                    LockScreenIntentBuilder builder = new LockScreenIntentBuilder();
                    PermissionGuideHelper.setupSecurityGuide(builder);
                    startActivityForResult(builder.buildIntent(), 998);
                    startActivity(builder.buildIntentForActivity());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2131232884:
                try {
                    // Same sequence as above, using the overlay guide and
                    // LiveWallpaperIntentBuilder.
                    LiveWallpaperIntentBuilder builder = new LiveWallpaperIntentBuilder();

                    PermissionGuideHelper.setupOverlayGuide(builder);

                    startActivityForResult(builder.buildIntent(), 998);
                    startActivity(builder.buildIntentForActivity());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.iv_back:
                finish();
                break;
        }

    }
}
