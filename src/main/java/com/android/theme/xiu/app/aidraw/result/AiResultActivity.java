/*
 * Shows one AI-generated image and lets the user go back, close the screen or download the image.
 * initParms reads the image URL from the "data" extra, and initData loads it into the preview. The
 * download button wraps that URL in a Video entity and hands it to DownloadHandler. Clicks arrive
 * through AiResultActivity_ViewBinding, which routes all three buttons to onClick.
 */
package com.android.theme.xiu.app.aidraw.result;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.R;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumCollectQueryType;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;

import debug.DebugLog;

import app.wallpaper4.DownloadHandler;

import com.jess.arms.di.component.AppComponent;

import app.util2.ImageLoader2;
import util.Logger;

public class AiResultActivity extends BaseBzShowActivity {
    @BindView(R.id.iv_ai_result_image)
    ImageView mIvImagePreview;
    /**
     * Set only by initParms. It stays null when the extra is absent, which leaves both the preview
     * and the download doing nothing.
     */
    private String imageUrl;
    /**
     * Built on the first download click and reused by later clicks.
     */
    private Video video;

    private void downloadImage() {
        try {
            Logger.log("dev", this.TAG + " -> download : ImageUrl : " + this.imageUrl);
            DebugLog.log(this.TAG + " -> download : ImageUrl : " + this.imageUrl);
            String imageUrl = this.imageUrl;
            // A missing or empty URL makes the download button a no-op.
            if (imageUrl != null && !TextUtils.isEmpty(imageUrl)) {
                if (this.video == null) {
                    Video video = new Video();
                    this.video = video;
                    video.setCover(this.imageUrl);
                    this.video.setType(EnumCollectQueryType.\u56fe\u7247.getValue());
                }
                // Permission handling and the download itself are left to DownloadHandler. Any
                // throwable raised in this method is caught and printed, so the screen stays open.
                new DownloadHandler(this, this.video, null).downloadWithPermission();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        super.initData(bundle);
        String str = this.imageUrl;
        // Relies on initParms having stored the URL first; without a URL the preview stays empty.
        if (str != null) {
            ImageLoader2.load(this.mIvImagePreview, str);
        }
    }

    @Override
    public void initParms(Bundle bundle) {
        try {
            this.imageUrl = getIntent().getStringExtra("data");
        } catch (Exception e10) {
            e10.printStackTrace();
        }
    }

    @Override
    public int initView(@Nullable Bundle bundle) {
        return R.layout.\u6211\u600e\u6598\u6389\u4e86app_ai_result_activity;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick({R.id.ll_ai_result_back, R.id.ll_ai_result_download, R.id.ll_ai_result_close})
    public void onClick(View view) {
        int id = view.getId();
        // Back runs the normal back handling, close finishes the activity and download saves the
        // image; any other id is ignored.
        if (id != R.id.ll_ai_result_back) {
            if (id != R.id.ll_ai_result_close) {
                if (id == R.id.ll_ai_result_download) {
                    downloadImage();
                    return;
                }
                return;
            }
            finish();
            return;
        }
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }
}
