/*
 * Shows one photo full screen and lets the user flip its selection before returning. initData
 * reads a serializable item under the "photo" extra, puts its selected flag on the check box and
 * loads its file path with Glide. Every exit goes through onBackPressed, which sends the same item
 * back with RESULT_OK under "photo" so the caller can read the flag, changed or not.
 */
package com.android.theme.xiu.app.localfile;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.R;
import com.android.theme.xiu.model.entity.YYMediaItem;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;
import com.bumptech.glide.Glide;

import java.io.File;

import com.jess.arms.di.component.AppComponent;

/**
 * @Description: 照片预览Activity
 */
public class PhotoPreviewActivity extends BaseBzShowActivity {
    @BindView(R.id.zoomImage)
    ImageView zoomImage;
    @BindView(R.id.check_box)
    CheckBox mCheckBox;
    private YYMediaItem mediaItem;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.localfile_activity_photo_preview;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // A failure while reading the extra or loading is only printed, leaving the screen blank
        // instead of crashing.
        try {
            //获取传递过来的photo对象
            Intent data = getIntent();
            mediaItem = (YYMediaItem) data.getSerializableExtra("photo");
            if (mediaItem != null) {
                String picPath = mediaItem.getMediaPath();
                mCheckBox.setChecked(mediaItem.isSelect());
                loadImage(picPath, zoomImage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // The result must be set before super.onBackPressed finishes the activity, or the caller
        // would not receive it.
        Intent backData = new Intent();
        backData.putExtra("photo",mediaItem);
        setResult(RESULT_OK,backData);
        super.onBackPressed();
    }

    @OnClick({R.id.check_box, R.id.backImg, R.id.cancel, R.id.zoomImage})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.backImg:
            case R.id.cancel:
            case R.id.zoomImage:
                onBackPressed();
                break;
            case R.id.check_box:
                toggleSelect();
                break;
        }
    }

    /**
     * Flips the flag on the item itself, so the returned extra carries the new state, then leaves
     * at once; e.g. an unselected photo comes back selected after one tap.
     */
    private void toggleSelect() {
        mediaItem.setSelect(!mediaItem.isSelect());
        mCheckBox.setChecked(mediaItem.isSelect());
        onBackPressed();
    }

    private void loadImage(String path, ImageView imageView) {
        // A null or empty path skips loading and leaves the image view as it was.
        if (imageView == null || TextUtils.isEmpty(path)) return;
        Glide.with(this)
                .load(new File(path))
                .into(imageView);
    }
}
