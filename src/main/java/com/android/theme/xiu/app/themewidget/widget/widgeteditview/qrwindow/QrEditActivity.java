/*
 * Lets the user swap the QR image of a widget whose asset folder arrives in the "image" extra.
 * onCreate decodes qr_bg.png, qr_cover.png and config.json from that folder, then draws the cover
 * onto a copy of the background through Utils.drawBitmapAtXY with the first image config. Tapping
 * the select text opens a one-photo picker, whose result goes on to the clip screen. The clipped
 * photo is combined with the cover by Utils.replaceBitmapPixels and drawn onto a fresh copy of the
 * same background. On back, the result carries the clipped photo's path if one exists, otherwise
 * the folder's qr_cover.png path.
 */
package com.android.theme.xiu.app.themewidget.widget.widgeteditview.qrwindow;

import com.umeng.R;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import util.Logger;
import app.util2.ToastUtils;

import com.android.theme.xiu.app.localfile.LocalPhotoClipActivity;
import com.android.theme.xiu.app.localfile.LocalPhotoSelectActivity;
import com.android.theme.xiu.app.themewidget.entity.CommonConfig;
import com.android.theme.xiu.app.themewidget.entity.baseconfig.ImageConfig;
import com.android.theme.xiu.app.themewidget.utils.Utils;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 二维码编辑
 */
public class QrEditActivity extends BaseBzShowActivity{

    /**
     * Result extra key under which onBackPressed hands the chosen QR image path back to the
     * launching screen.
     */
    public static final String QRCODE_CHANGE_QR_PATH = "qr_change_path";

    /**
     * Request code for the photo picker; onActivityResult forwards a successful pick straight to
     * the clip screen.
     */
    private int REQUEST_CODE_SELECT_PHOTO = 32;
    /**
     * Request code for the clip screen; only a successful result with this code triggers the
     * redraw of the preview.
     */
    private int REQUEST_CODE_CLIP_PHOTO = 3;

    ImageView mIvQr;
    TextView mTvChage;
    ImageView mIvBack;

    /**
     * Background decoded in onCreate and kept so each later clip result can start from it; if it
     * failed to decode, the clip redraw returns without drawing.
     */
    Bitmap bitmap;
    /**
     * Asset folder from the launching intent; the background, cover and config files are all
     * resolved inside it with File.separator.
     */
    String qrPath;
    /**
     * Paths returned by the last successful clip; onBackPressed returns the first entry whenever
     * the list is non-empty.
     */
    List<String> mClipPhotoList;

    /**
     * Runs the two-step pick-then-clip flow: a picker result opens the clip screen, and a clip
     * result rebuilds the preview from the clipped photo.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SELECT_PHOTO && resultCode == RESULT_OK){
            if (data != null){
                ArrayList<String> mSelectPhotoList = data.getStringArrayListExtra("key_widget_select_photo_list");
                //跳转到裁剪界面
                Intent intent = new Intent(QrEditActivity.this, LocalPhotoClipActivity.class);
                intent.putStringArrayListExtra("key_widget_photo_list", mSelectPhotoList);
                intent.putExtra("key_aspect_radio",1);
                intent.putExtra("key_clip_type", 3);
                // Started for result so the clipped image comes back into this same method under
                // REQUEST_CODE_CLIP_PHOTO.
                startActivityForResult(intent,REQUEST_CODE_CLIP_PHOTO);
            }
        }else if (requestCode == REQUEST_CODE_CLIP_PHOTO && resultCode == RESULT_OK){
            if (data != null){
                // Stored in the field before any drawing, so onBackPressed can still return the
                // clipped path even if the redraw below returns early.
                mClipPhotoList = data.getStringArrayListExtra("key_widget_select_clip_list");
                if (mClipPhotoList != null && !mClipPhotoList.isEmpty()){
                    // The cover is decoded again from the folder here, because onCreate kept it
                    // only in a local variable.
                    String mForgroundPath = qrPath+File.separator+"qr_cover.png";
                    Bitmap mForgroundBitmap = BitmapFactory.decodeFile(mForgroundPath);
                    Bitmap mBgBitmap = BitmapFactory.decodeFile(mClipPhotoList.get(0));
                    Bitmap mDestBitmap = Utils.replaceBitmapPixels(mBgBitmap, mForgroundBitmap);
                    CommonConfig config = WidgetUtil.readJsonFile(qrPath+File.separator+"config.json", CommonConfig.class);

                    if (config != null && config.getmImageConfigs() != null && !config.getmImageConfigs().isEmpty()){
                        Bitmap bitmapMerge = null;
                        // Stops without drawing when the onCreate background or the combined image
                        // is missing; the clipped path stays stored for onBackPressed.
                        if (bitmap == null || mDestBitmap == null){
                            return;
                        }
                        Logger.log("birch","红包二维码编辑");
                        // Draws on a mutable ARGB_8888 copy, so the background field stays
                        // untouched and a second clip starts from the clean background rather than
                        // the previous merge.
                        bitmapMerge =  bitmap.copy(Bitmap.Config.ARGB_8888, true);
                        // Example: a 750-pixel-wide qr_bg.png gives 750 / 375 = 2.0, and that
                        // scale goes to Utils.drawBitmapAtXY together with the first image config.
                        float scale = bitmap.getWidth() / 375f;
                        Canvas canvasBg = new Canvas(bitmapMerge);
                        // Only the first image config is used; any further entries in the list are
                        // ignored.
                        ImageConfig next = config.getmImageConfigs().get(0);
                        Utils.drawBitmapAtXY(next, mDestBitmap, canvasBg, scale);

                        mIvQr.setImageBitmap(bitmapMerge);
                        ToastUtils.getInstance().show("收款码图片已上传完成，快去保存组件吧～");

                    }
                }
            }
        }
    }

    /**
     * 点击返回按钮时，条换回 存储的二维码路径 qrCover,作为 要保存的二维码路径
     */
    @Override
    public void onBackPressed() {
        // Both branches set RESULT_OK before finishing, so the caller always receives a path, even
        // when the user changed nothing.
        if (mClipPhotoList!= null && !mClipPhotoList.isEmpty()){
            Intent intent = new Intent();
            // This is the clipped photo's own file; the merged bitmap shown in the preview is
            // never written to disk in this class.
            intent.putExtra(QRCODE_CHANGE_QR_PATH, mClipPhotoList.get(0).toString());//更换后二维码的文件存储路径
            setResult(RESULT_OK, intent);
        }else {
            Intent intent = new Intent();
            intent.putExtra(QRCODE_CHANGE_QR_PATH, qrPath+File.separator+"qr_cover.png");
            setResult(RESULT_OK, intent);
        }
        super.onBackPressed();
    }

    /**
     * The layout is set in onCreate, so the base class sets none.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the view lookups below, since initView returns 0 and the
        // base class sets none.
        setContentView(2131427438);
        // May be null or empty; then no preview is drawn, but both click listeners are still
        // attached.
        qrPath = getIntent().getStringExtra("image");

        mIvQr = findViewById(2131231640);
        mTvChage = findViewById(R.id.tv_select_local);
        mIvBack = findViewById(R.id.iv_back);

        if (qrPath != null && !TextUtils.isEmpty(qrPath)){

            //解析路径下的二维码背景图和二维码
            bitmap =  BitmapFactory.decodeFile(qrPath+File.separator+"qr_bg.png");
            Bitmap forgroundBitmap =  BitmapFactory.decodeFile(qrPath+File.separator+"qr_cover.png");
            CommonConfig config = WidgetUtil.readJsonFile(qrPath+File.separator+"config.json", CommonConfig.class);

            // Config, its first image config, background and cover must all be present; if any one
            // is missing, the image view keeps its layout content.
            if (config != null && config.getmImageConfigs() != null && !config.getmImageConfigs().isEmpty()
                    && bitmap != null && forgroundBitmap != null){
                Logger.log("birch","红包二维码编辑");
                // Same merge as the clip path, except that the cover itself is drawn onto the
                // background copy at a scale of width / 375.
                Bitmap bitmapforgroundMerge =  bitmap.copy(Bitmap.Config.ARGB_8888, true);
                float mScaleScreenSize = bitmap.getWidth() / 375f;
                Canvas canvasBg = new Canvas(bitmapforgroundMerge);
                ImageConfig next = config.getmImageConfigs().get(0);
                //绘制前景图片
                Utils.drawBitmapAtXY(next, forgroundBitmap, canvasBg, mScaleScreenSize);
                mIvQr.setImageBitmap(bitmapforgroundMerge);
            }
        }
        // The back icon goes through onBackPressed, so the result is set exactly as for the system
        // back key.
        mIvBack.setOnClickListener(new View.OnClickListener() {
            /**
             * 调用onBackPressed 回去 qrCover
             */
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        mTvChage.setOnClickListener(new View.OnClickListener() {
            /**
             * 跳到选择界面，选择新的二维码后 调返回后走 onActivityResult()
             */
            @Override
            public void onClick(View view) {
                //重新选择二维码
                //前往本地图库，选择图片
                Intent intent = new Intent(QrEditActivity.this.getApplicationContext(), LocalPhotoSelectActivity.class);//创建打开相册的action
                // Limits the picker to one image, matching the clip step's use of only the first
                // returned path.
                intent.putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 1);
                startActivityForResult(intent, REQUEST_CODE_SELECT_PHOTO);//获取相册返回值
            }
        });

    }

}
