/*
 * Shows local videos and photos in tabs. initData copies intent extras into fields and chooses the
 * tabs; TabHorizontalScrollView then asks this class, as FragmentFactory, to build each tab's
 * fragment. initFragment passes those stored fields down as fragment arguments, so they are filled
 * before setupTabs runs. Activity results either refresh the photo fragments and close this
 * screen, pass a chosen photo back to the caller, or hand off to ring setters. A LoadingHolder
 * event or the back key also finishes it.
 */
package com.android.theme.xiu.app.localfile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.localfile.photo.LocalPhotoFragment;
import com.android.theme.xiu.app.localfile.video.LocalVideoFragment;
import com.android.theme.xiu.model.entity.Category;
import com.android.theme.xiu.model.entity.ItabData;
import com.android.theme.xiu.model.enums.EnumProductionType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;
import com.android.theme.xiu.widget.TabHorizontalScrollView;
import com.galmevio.client.domain.entity.IRingInfo;

import app.event.LoadingHolder;
import app.event.ProgressState;

import java.util.ArrayList;
import java.util.List;

import com.jess.arms.di.component.AppComponent;

import bus.EventBus2;

import app.util2.ActivityUtils;
import util.Logger;

import org.simple.eventbus.Subscriber;

import app.order.PermissionRingSetter;
import app.order.RewardRingSetter;

import app.account.UserConfigCache;

import app.callback.DialogView;
import app.callback.FragmentFactory;

import analytics.AnalyticsTracker;

public class LocalFileActivity extends BaseBzShowActivity implements FragmentFactory {

    @BindView(R.id.tabView)
    TabHorizontalScrollView              mTabView;
    /**
     * Values copied from the launching intent in initData and forwarded unchanged to the fragments
     * built by initFragment.
     */
    private int                          columnsId;
    private int                          dataFrom;
    private int                          productType;
    /**
     * These initial values are overwritten in initData by extras that default to false.
     */
    private boolean                      jumpFromHotTopic = false;
    private boolean                      isFromClipVideo = false;
    private boolean                      singleChoose;
    private IRingInfo                    audioInfo;
    private int                          relatedId;
    private String                       relatedTopic;
    private int                          relatedTopicId;

    @Override public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_local_file;
    }

    @Override public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        List<ItabData> lstTabs = new ArrayList<>();
        //tips 默认是展示视频
        int firstPosition;
        // photo takes precedence over video. photo alone shows one photo tab and video alone one
        // video tab, each with the tab bar hidden. Neither flag shows both tabs, starting on the
        // video tab.
        boolean photo = getIntent().getBooleanExtra("photo", false);
        boolean video = getIntent().getBooleanExtra("video", false);
        columnsId =
                getIntent().getIntExtra("data_columns_id", EnumTabType.本地视频.getCode());
        dataFrom = getIntent().getIntExtra("data_from", EnumTabType.本地视频.getCode());
        productType = getIntent().getIntExtra("data_product_type",
                EnumProductionType.未知.getValue());
        relatedId = getIntent().getIntExtra("data_related_id", 0);
        isFromClipVideo = getIntent().getBooleanExtra("is_from_clip_video", false);
        singleChoose = getIntent().getBooleanExtra("single_choose", false);
        jumpFromHotTopic = getIntent().getBooleanExtra("jump_from_hot_topic_activity", false);
        relatedTopic = getIntent().getStringExtra("data_related_topic");
        relatedTopicId = getIntent().getIntExtra("data_related_topic_id", 0);
        Logger.debug("sam", "TopicName...." + relatedTopic);
        Logger.debug("sam", "TopicId...." + relatedTopicId);
        // The cast needs the stored extra to implement IRingInfo; a missing extra leaves audioInfo
        // null, which is passed on as is.
        audioInfo = (IRingInfo) getIntent().getSerializableExtra("data_audio_info");
        if (photo) {
            //tips 如果是点击图片的处理，默认是显示图片
            firstPosition = 1;
            lstTabs.add(new Category(1, getString(R.string.text_local_photo)));
            mTabView.hideTabBar();
            // Analytics page tracking starts here and in the default case but not for video-only;
            // onBackPressed records the page end.
            AnalyticsTracker.getInstance().setCurrentPage("ev.create.detail");
            AnalyticsTracker.getInstance().onPageStart("ev.create.detail");
        } else {
            if (video) {
                //tips 如果是开启了点击视频的处理，那就是显示视频
                firstPosition = 0;
                mTabView.hideTabBar();
                lstTabs.add(new Category(0, getString(R.string.local_video_des)));
            } else {
                //tips 如果是正常的打开，那就是显示视频
                firstPosition = 0;
                lstTabs.add(new Category(0, getString(R.string.local_video_des)));
                lstTabs.add(new Category(1, getString(R.string.local_photo_des)));
                AnalyticsTracker.getInstance().setCurrentPage("ev.create.detail");
                AnalyticsTracker.getInstance().onPageStart("ev.create.detail");
            }
        }
        mTabView.setAutoFit(true);
        mTabView.setTabSize(17);
        mTabView.setTabBackground(R.color.bg_main_color);
        mTabView.setTabBackGround(R.color.bg_main_color);
        // setupTabs receives this activity as FragmentFactory, so fragments are created through
        // initFragment using the fields filled above.
        mTabView.setupTabs(lstTabs, firstPosition, getSupportFragmentManager(), this);
        mTabView.refreshTabs();
    }

    @OnClick({ R.id.iv_back })
    public void onViewClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 2, every LocalPhotoFragment in the fragment manager reloads with
        // refreshData(null) whatever the result. On RESULT_OK this screen also returns RESULT_OK
        // and closes.
        if (requestCode == 2) {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                if (fragment instanceof LocalPhotoFragment) {
                    LocalPhotoFragment fragment1 = (LocalPhotoFragment) fragment;
                    if (fragment1 != null) {
                        fragment1.refreshData(null);
                    }
                }
            }

            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        } else if (requestCode == 996) {
            UserConfigCache.getInstance().setFirstLaunch(false);
            PermissionRingSetter.getInstance().setRing();
        } else if (requestCode == 997) {
            UserConfigCache.getInstance().setFirstLaunch(true);
            RewardRingSetter.getInstance()
                    .setRingInternal(-2, new DialogView() {
                        @Override public void setEnabled(Boolean enable) {
                            EventBus2.getDefault()
                                    .post(new ProgressState(EnumTabType.本地视频.getCode(), enable));
                        }

                        @Override public void setCount(int count) {

                        }

                        @Override public void dismiss() {

                        }
                    });
        } else if (requestCode == 8) {
            // Request code 8 forwards the photo extra to the caller under the same key and
            // finishes. A cancelled result or missing data leaves this screen open.
            if (resultCode == Activity.RESULT_OK && data != null) {
                Intent intent = new Intent();
                String photo = data.getStringExtra("photo");
                intent.putExtra("photo", photo);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override public void onBackPressed() {
        // The analytics page end is recorded after the default back handling.
        super.onBackPressed();
        AnalyticsTracker.getInstance().onPageEnd();

    }



    @Override protected void onDestroy() {
        super.onDestroy();
    }

    @Subscriber
    public void onEventMainThread(LoadingHolder event) {
        if (event == null) {
            return;
        }
        if (!ActivityUtils.isActivityDestroyed(this)) {
            finish();
        }
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a back press is handled here. It pops one back-stack entry
        // when more than one exist, otherwise it finishes, and it returns true so super.onKeyDown
        // does not see the event.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                getSupportFragmentManager().popBackStack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * tabType 1 builds LocalPhotoFragment and any other value builds LocalVideoFragment, both
     * using the same keys as the intent extras. The photo fragment receives columnsId and
     * singleChoose and is flagged as opened from here. The video fragment always gets the
     * local-video column code, a fixed title and isFromClipVideo.
     */
    @Override public Fragment initFragment(int position, int tabType, String tabName, ItabData tabData) {
        if (tabType == 1) {

            LocalPhotoFragment photoFragment = new LocalPhotoFragment();
            Bundle photo = new Bundle();
            photo.putInt("data_columns_id", columnsId);
            photo.putInt("data_from", dataFrom);
            photo.putInt("data_product_type", productType);
            photo.putBoolean("single_choose", singleChoose);
            photo.putSerializable("data_audio_info", audioInfo);
            photo.putInt("data_related_id", relatedId);
            photo.putBoolean("jump_from_hot_topic_activity", jumpFromHotTopic);
            photo.putString("data_related_topic", relatedTopic);
            photo.putInt("data_related_topic_id", relatedTopicId);
            photoFragment.setArguments(photo);
            photoFragment.setFromLocalFile(true);
            return photoFragment;
        } else {

            LocalVideoFragment videoFragment = new LocalVideoFragment();
            Bundle video = new Bundle();
            video.putInt("data_columns_id", EnumTabType.本地视频.getCode());
            video.putInt("data_from", dataFrom);
            video.putInt("data_product_type", productType);
            video.putString("data_title", "视频");
            video.putSerializable("data_audio_info", audioInfo);
            video.putBoolean("is_from_clip_video", isFromClipVideo);
            video.putInt("data_related_id", relatedId);
            video.putBoolean("jump_from_hot_topic_activity", jumpFromHotTopic);
            video.putString("data_related_topic", relatedTopic);
            video.putInt("data_related_topic_id", relatedTopicId);
            videoFragment.setArguments(video);
            return videoFragment;
        }
    }

    /**
     * Returns the audio info read from the intent, or null when the extra was absent.
     */
    public IRingInfo getAudioInfo() {
        return audioInfo;
    }
}
