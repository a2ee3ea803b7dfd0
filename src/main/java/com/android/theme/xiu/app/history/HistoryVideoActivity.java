/*
 * Hosts a HistoryVideoFragment for one tab and handles selecting and deleting its videos.
 * initParms reads the title, tab id and event path from the launch bundle, and initData uses the
 * tab id to decide whether to show the edit button, then adds the fragment with the same extras.
 * The fragment reports taps through the VideoCallback methods, which toggle entries in
 * selectedVideos and keep the delete button's count in step. A delete copies the selection and
 * removes database records on a background thread, and for most tabs the files as well. It then
 * returns to the UI thread so the fragment can drop those videos. On back, two tabs pass their
 * video count to the caller as the result.
 */
package com.android.theme.xiu.app.history;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.database.CallerShowDatabase;
import com.android.theme.xiu.database.PhotoVideoDatabase;
import com.android.theme.xiu.database.SetHistoryDatabase;
import com.android.theme.xiu.database.SetPanoramaHistoryDatabase;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;
import com.android.theme.xiu.widget.DialogUtil;
import com.beizi.ad.R;
import com.elbelix.xiu.wallpaper.VideoWallPaperService;

import app.event.PositionHolder;
import app.event.ProgressState;

import utils.FileStorage;
import app.util2.FileUtils2;
import app.util2.ThreadUtils;
import app.util2.ToastUtils;
import app.util2.VideoUtils;
import app.util2.PackageNameResolver;

import app.wallpaper3.WallpaperHelper;

import app.order.PermissionRingSetter;
import app.order.RewardRingSetter;

import app.account.UserConfigCache;

import app.callback.DialogView;

import app.permission2.DeviceUtils2;

import bus.EventBus2;

import com.jess.arms.di.component.AppComponent;

import analytics.AnalyticsTracker;

import java.io.File;
import java.util.ArrayList;

import org.simple.eventbus.EventBus;

public class HistoryVideoActivity extends BaseBzShowActivity implements HistoryVideoFragment.VideoCallback {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * initData reads title and tabId, so initParms must have filled them before initData runs.
     */
    private String title;
    private int tabId;
    /**
     * Flipped by the tv_edit button and passed to the fragment's setEditMode.
     */
    public boolean editing = false;

    /**
     * The null check covers the time before binding and after unbind, which sets the bound views
     * to null.
     */
    public void hideEditButton() {
        if (tvEdit != null) {
            tvEdit.setVisibility(View.GONE);
        }
    }

    public void showEditButton() {
        if (tvEdit != null) {
            tvEdit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the delete button is hidden here; selectedVideos is left unchanged.
     */
    @Override
    public void onEmptyList() {
        if (tvDelete != null) {
            tvDelete.setVisibility(View.GONE);
        }
    }

    /**
     * Entries are matched by getId rather than by object identity. The list is toggled by
     * isVideoChecked and cleared when edit mode changes or a delete completes.
     */
    private ArrayList<Video> selectedVideos = new ArrayList<>();

    /**
     * Copy of the selection taken on the UI thread when a delete starts. The background delete
     * and the refresh after it work on this copy, not on the live selection.
     */
    private ArrayList<Video> deletingVideos = new ArrayList<>();

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The edit button is shown only for these six tabs; for any other tab it keeps the
        // visibility set in the layout.
        if (tabId == EnumTabType.我设置的来电秀.getCode() || tabId == EnumTabType.我的设置历史.getCode()
                || tabId == EnumTabType.创作.getCode()
                || tabId == EnumTabType.草稿箱.getCode()
                || tabId == EnumTabType.锁屏.getCode()
                || tabId == EnumTabType.壁纸.getCode()) {
            tvEdit.setVisibility(View.VISIBLE);
        }
        tvTitle.setText(title);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        HistoryVideoFragment videoFragment = new HistoryVideoFragment();
        videoFragment.setCallback(this);
        // The fragment gets the same extras, so it sees the same data_columns_id that getColumnsId
        // later reports.
        videoFragment.setArguments(getIntent().getExtras());
        fragmentTransaction.replace(R.id.fl_fragment_container, videoFragment);
        // commitAllowingStateLoss commits even after the state has been saved; in that case the
        // transaction can be lost if the activity is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 996 and 997 both set the first-launch flag and then trigger ring setting.
        // 996 goes through PermissionRingSetter, and 997 goes through RewardRingSetter with -2
        // passed.
        if (requestCode == 996) {
            UserConfigCache.getInstance().setFirstLaunch(false);
            PermissionRingSetter.getInstance().setRing();
        } else if (requestCode == 997) {
            UserConfigCache.getInstance().setFirstLaunch(true);
            // This callback only forwards setEnabled as a ProgressState event on EventBus2;
            // setCount and dismiss do nothing.
            RewardRingSetter.getInstance().setRingInternal(-2, new DialogView() {
                @Override
                public void setEnabled(Boolean enabled) {
                    EventBus2.getInstance().post(new ProgressState(enabled));
                }

                @Override
                public void setCount(int count) {
                }

                @Override
                public void dismiss() {

                }
            });

        } else if (requestCode == 3 ||
                requestCode == 2) {
            // A publishSuccess flag from request 2 or 3 is passed on to this activity's own
            // caller, and the activity closes. Any other outcome reloads the list instead.
            if (resultCode == Activity.RESULT_OK && data != null && data.getBooleanExtra("publishSuccess",false)) {
                Intent intent = new Intent();
                intent.putExtra("publishSuccess",true);
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
                if (fragment instanceof HistoryVideoFragment) {
                    // Pauses 200 ms before the fragment reloads its data.
                    ThreadUtils.sleep(200L);
                    ((HistoryVideoFragment) fragment).refreshData();
                }
            }
        }
    }
    
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initParms(Bundle parms) {
        // Bundle.getInt returns 0 when data_columns_id is absent, so tabId is then 0.
        title = parms.getString("data_title");
        tabId = parms.getInt("data_columns_id");
        AnalyticsTracker.getInstance().setEventPath(parms.getString("data_ev_path"));
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_history_video;
    }

    @Override
    public boolean isVideoChecked(Video video) {
        // The method toggles selection. If the video's id is already selected, the first match is
        // removed and false is returned; otherwise the video is appended and true is returned. For
        // example, with ids [5, 9] selected, tapping 9 leaves [5], returns false and labels the
        // button with 1. Tapping 9 again gives [5, 9] and returns true.
        boolean checked = false;
        if (canEditVideo(video)) {
            for (int i = 0; i < selectedVideos.size(); i++) {
                Video tempVideo = selectedVideos.get(i);
                if (video.getId() == tempVideo.getId()) {
                    selectedVideos.remove(i);
                    break;
                }
            }
        } else {
            checked = true;
            selectedVideos.add(video);
        }
        // The delete button shows the selection size through the button_delete_x format and is
        // hidden when nothing is selected.
        if (selectedVideos.size() > 0) {
            tvDelete.setVisibility(View.VISIBLE);
            tvDelete.setText(String.format(getString(R.string.button_delete_x), selectedVideos.size()));
        } else {
            tvDelete.setVisibility(View.GONE);
        }
        return checked;
    }

    @Override
    public boolean canEditVideo(Video video) {
        // Returns whether the video's id is in the selection, using a linear scan.
        for (int i = 0; i < selectedVideos.size(); i++) {
            Video tempVideo = selectedVideos.get(i);
            if (tempVideo.getId() == video.getId()) {
                return true;
            }
        }
        return false;
    }

    @OnClick({R.id.iv_back, R.id.tv_edit, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_edit:
                // Leaving edit mode hides delete and resets the label from a numeric resource id.
                // Entering edit mode changes the label to cancel.
                if (editing) {
                    tvDelete.setVisibility(View.GONE);
                    tvEdit.setText(2131755232);
                } else {
                    tvEdit.setText(R.string.button_cancel);
                }
                // Cleared on entering and on leaving, so each edit session starts with nothing
                // selected.
                selectedVideos.clear();
                editing = !editing;
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
                if (fragment instanceof HistoryVideoFragment) {
                    ((HistoryVideoFragment) fragment).setEditMode(editing);
                }
                break;
            case R.id.tv_delete:
                // These three tabs ask for confirmation first; all other tabs delete at once.
                if (tabId == EnumTabType.我设置的来电秀.getCode() || tabId == EnumTabType.锁屏.getCode() || tabId == EnumTabType.壁纸.getCode()) {
                    showDeleteDialog();
                } else {
                    deleteInBackground();
                }
                break;
        }
    }

    public void deleteInBackground(){
        deletingVideos = new ArrayList<>(selectedVideos);
        // Database and file work runs off the main thread; refreshAfterDelete is posted back to it
        // when the work is done.
        ThreadUtils.runInBackground(this::deleteSelectedVideos);
    }

    private void deleteSelectedVideos(){
        // Works on the copy taken when the delete started, so taps on the list cannot change it.
        final ArrayList<Video> selectedVideos = deletingVideos;
        try {
            // The first video's isGravity value decides which history database receives the whole
            // list. An empty selection deletes nothing but still refreshes.
            if (tabId == EnumTabType.我的设置历史.getCode()) {
                if (selectedVideos != null && selectedVideos.size() > 0) {
                    if (selectedVideos.get(0).isGravity()) {
                        SetPanoramaHistoryDatabase.getInstance().videoDao().delete(selectedVideos);
                    } else {
                        SetHistoryDatabase.getInstance().videoDao().deleteAll(selectedVideos);
                    }
                }
            } else if (tabId == EnumTabType.草稿箱.getCode()) {
                // Drafts only have their records deleted; no files are touched in this branch.
                PhotoVideoDatabase.getInstance().getVideoDao().deleteList(selectedVideos);
            } else {
                // For the remaining tabs, files are removed video by video first, and the database
                // step for the tab follows the loop.
                for (Video video : selectedVideos) {
                    final String dirPath = video.getDirPath();
                    // This inner try keeps one failing video from skipping its dirPath deletion or
                    // the rest of the loop.
                    try {
                        // -7777 marks the current lock-screen video, -8888 the current wallpaper video
                        if (video.getId() == -7777) {
                            FileUtils2.delete(FileStorage.getVideoDir(this) + File.separator + "current_lock_screen_path");
                        } else if (video.getId() == -8888) {
                            VideoWallPaperService.clearWallpaper3(GlobalApp.getContext());
                            FileUtils2.delete(FileStorage.getVideoDir(this) + File.separator + "current_wallpaper_path");
                            WallpaperHelper.saveVideoPath("");
                        } else if (TextUtils.equals(video.getDirName(),"current_video_path")) {
                            // Playback is stopped before current_video_path is deleted, and a 300
                            // ms pause follows.
                            VideoUtils.stop();
                            FileUtils2.delete(FileStorage.getVideoDir(this) + File.separator + "current_video_path");
                            ThreadUtils.sleep(300L);
                        } else if (!TextUtils.isEmpty(video.getDirName())) {//删除可能存在的同名文件
                            final String path = FileStorage.getVideoDir(this) + File.separator + video.getDirName();
                            if (new File(path).exists()) {
                                FileUtils2.delete(path);
                            }
                            // The extra removal through PackageNameResolver happens only when
                            // DeviceUtils2.isSupported is true.
                            if (DeviceUtils2.isSupported()) {
                                PackageNameResolver.deleteVideo(video.getPhoneId(), video.getDirName());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Runs for every video whatever branch ran above, including after a caught
                    // exception.
                    FileUtils2.delete(dirPath);
                    // A positive relatedId is announced as a PositionHolder on the default
                    // org.simple EventBus.
                    if (video.getRelatedId() > 0) {
                        EventBus.getDefault().post(new PositionHolder(video.getRelatedId()));
                    }
                }
                // Only 我设置的来电秀 and 创作 have records removed here; 锁屏 and 壁纸 only get the file
                // cleanup.
                if (tabId == EnumTabType.我设置的来电秀.getCode()) {
                    CallerShowDatabase.getInstance().videoDao().deleteAll(selectedVideos);
                } else if(tabId == EnumTabType.创作.getCode()){
                    PhotoVideoDatabase.getInstance().getVideoDao().deleteList(selectedVideos);
                }
            }
            // Runs only if nothing above threw. An outer exception is printed, and the list and
            // selection stay as they were.
            runOnUiThread(this::refreshAfterDelete);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Positive button: dismisses the dialog, then starts the same background delete used by the
     * unconfirmed tabs.
     */
    private void onDeleteConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        deleteInBackground();
    }

    private static void onDeleteCancelled(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void showDeleteDialog() {
        // 锁屏 keeps the default message; the other two confirming tabs get their own.
        int msg = R.string.dialog_delete_message;
        if (tabId == EnumTabType.我设置的来电秀.getCode()) {
            msg = R.string.dialog_delete_caller_message;
        } else if (tabId == EnumTabType.壁纸.getCode()) {
            msg = R.string.dialog_delete_wall_message;
        }
        DialogUtil.Builder builder = new DialogUtil.Builder(this);
        builder.setMessage(msg);
        builder.setPositiveButton(R.string.button_delete, this::onDeleteConfirmed);
        builder.setNegativeButton(R.string.button_cancel, HistoryVideoActivity::onDeleteCancelled);
        builder.create().show();
    }

    /**
     * The fragment removes the videos that were deleted, and then the selection is cleared.
     */
    private void refreshAfterDelete() {
        // The toast appears even when the fragment is not found, but the selection is only cleared
        // when it is found.
        ToastUtils.getInstance().show(R.string.toast_delete_success);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
        if (fragment instanceof HistoryVideoFragment) {
            ((HistoryVideoFragment) fragment).removeVideos(deletingVideos);
            selectedVideos.clear();
            tvDelete.setVisibility(View.GONE);
        }
    }

    /**
     * Sets a result only for 收藏 and 我设置的来电秀, each with its own key and the fragment's current
     * count; other tabs set no result here.
     */
    private void returnResultCounts() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
        if (fragment instanceof HistoryVideoFragment) {
            HistoryVideoFragment historyVideoFragment = (HistoryVideoFragment) fragment;
            if(historyVideoFragment.getColumnsId() == EnumTabType.收藏.getCode()) {
                Intent intent = new Intent();
                intent.putExtra("key_collection_count", historyVideoFragment.getVideoCount());
                setResult(Activity.RESULT_OK, intent);
            }else if(historyVideoFragment.getColumnsId() == EnumTabType.我设置的来电秀.getCode()){
                Intent intent = new Intent();
                intent.putExtra("key_caller_video_count", historyVideoFragment.getVideoCount());
                setResult(Activity.RESULT_OK, intent);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The result must be set before super.onBackPressed finishes the activity, or the caller
        // would not receive it.
        returnResultCounts();
        super.onBackPressed();
        // Clears the event path that initParms set from data_ev_path.
        AnalyticsTracker.getInstance().clearEventPath();
    }
}
