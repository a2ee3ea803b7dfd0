/*
 * Hosts a LocalPhotoFragment built from the intent extras and keeps an album title with a rotating
 * arrow. Tapping the title, or pressing back while the arrow is turned, calls toggleAlbumArrow.
 * That method flips albumRotated, animates the arrow and asks the fragment to toggle its album
 * list. setAlbumName sets the title and returns the flag and arrow to the unturned state. Any
 * LoadingHolder event closes the screen, and onDestroy clears the shared video in AppConfig2.
 */
package com.android.theme.xiu.app.play.mould;

import com.android.theme.xiu.R;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RotateDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import app.account.AppConfig2;
import app.event.LoadingHolder;
import app.util2.ActivityUtils;
import app.util2.DensityUtils;

import com.android.theme.xiu.app.localfile.photo.LocalPhotoFragment;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;
import com.jess.arms.di.component.AppComponent;

import org.simple.eventbus.Subscriber;

public class MouldActivity extends BaseBzShowActivity {

    @BindView(2131233382)
    public TextView mTvAlbum;
    /**
     * True while the arrow is turned. It decides whether back only toggles the album list or
     * leaves the screen.
     */
    private boolean albumRotated;
    /**
     * Refreshed from the fragment manager on every toggle rather than kept from addPhotoFragment.
     */
    private LocalPhotoFragment photoFragment;

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 2131427422;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        addPhotoFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // The first back press with the list toggled open only toggles it back; a second back
        // press then leaves.
        if (albumRotated) {
            toggleAlbumArrow();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppConfig2.getInstance().setVideo(null);
    }


    private void addPhotoFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment fr = new LocalPhotoFragment();
        // The fragment receives the launching intent's extras as its arguments, or null when there
        // are none.
        fr.setArguments(getIntent().getExtras());
        ft.replace(2131231320, fr);
        ft.commitAllowingStateLoss();
    }

    @Subscriber()
    public void onEventMainThread(LoadingHolder event) {
        if (event == null)
            return;
        // Any non-null event finishes the activity unless it is already destroyed; the event's
        // content is not read.
        if (ActivityUtils.isDestroyed(this))
            return;
        finish();
    }

    @OnClick({R.id.iv_back, 2131233382})
    public void onViewClick(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case 2131233382:
                toggleAlbumArrow();
                break;
        }
    }

    public void setAlbumName(String albumName) {
        if (mTvAlbum != null) {
            mTvAlbum.setText(albumName);
            // The flag is reset without calling toggleAlbumList, so only the arrow state and the
            // title change here.
            albumRotated = false;
            Drawable mRoundDrawable = (RotateDrawable) getResources().getDrawable(2131166856);
            // mutate gives this drawable its own state, so changing its level does not alter other
            // drawables loaded from the same resource.
            mRoundDrawable.mutate();
            mTvAlbum.setCompoundDrawablesWithIntrinsicBounds(null, null, mRoundDrawable, null);
            mTvAlbum.setCompoundDrawablePadding(DensityUtils.dp2px(2.0F));
            // RotateDrawable maps level 0 to 10000 onto its start and end angles, so animating
            // from 10000 down to 0 over 300 ms turns the arrow back to its start angle.
            ObjectAnimator
                    .ofInt(mRoundDrawable, "level", new int[]{10000, 0})
                    .setDuration(300)
                    .start();
        }
    }

    // rotates the arrow next to the album title and toggles the album list
    private void toggleAlbumArrow() {
        try {
            if (mTvAlbum != null) {
                Drawable mRoundDrawable = (RotateDrawable) getResources().getDrawable(2131166856);
                mRoundDrawable.mutate();
                mTvAlbum.setCompoundDrawablesWithIntrinsicBounds(null, null, mRoundDrawable, null);
                mTvAlbum.setCompoundDrawablePadding(DensityUtils.dp2px(2.0F));
                // Example: with the flag false, it becomes true and the level animates from 0 to
                // 10000. The next call sets it false and runs the animation in reverse.
                if (!this.albumRotated) {
                    this.albumRotated = true;
                    ObjectAnimator
                            .ofInt(mRoundDrawable, "level", new int[]{0, 10000})
                            .setDuration(300)
                            .start();
                } else {
                    this.albumRotated = false;
                    ObjectAnimator
                            .ofInt(mRoundDrawable, "level", new int[]{10000, 0})
                            .setDuration(300)
                            .start();
                }
            }
            // The cast throws if another fragment type occupies the container. The catch below
            // absorbs that.
            photoFragment = (LocalPhotoFragment) getSupportFragmentManager().findFragmentById(2131231320);
            if (photoFragment != null) {
                photoFragment.toggleAlbumList();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
