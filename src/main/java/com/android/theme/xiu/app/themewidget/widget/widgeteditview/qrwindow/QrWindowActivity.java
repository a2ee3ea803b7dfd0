/*
 * Shows a widget's QR image full screen, even over the lock screen, for the widget id passed to
 * startInstance. onCreate looks up the widget record in AppWidgetDatabase and parses its config
 * JSON with Gson. It then reads qr_bg.png, qr_cover.png and config.json from the widget's storage
 * folder. If the stored config lists replacement paths, the first one is combined with the cover
 * and drawn on a copy of the background; otherwise the cover alone is drawn. Tapping the root
 * layout closes the window, and any failure while building the image is only logged.
 */
package com.android.theme.xiu.app.themewidget.widget.widgeteditview.qrwindow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import util.Logger;
import app.util2.StoragePaths;

import com.android.theme.xiu.app.themewidget.database.AppWidgetDatabase;
import com.android.theme.xiu.app.themewidget.entity.AppWidgetIdInfo;
import com.android.theme.xiu.app.themewidget.entity.CommonConfig;
import com.android.theme.xiu.app.themewidget.entity.baseconfig.ImageConfig;
import com.android.theme.xiu.app.themewidget.utils.Utils;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;
import com.google.gson.Gson;
import com.umeng.R;

import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.util.List;

public class QrWindowActivity extends Activity {
    ImageView mIvQr;
    RelativeLayout mQrRelativeLayout;
    Bitmap bitmap;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the window show over the lock screen and turn the display on; the keep-screen-on
        // flag set here is cleared again at the end of initData.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(2131427441);


        mQrRelativeLayout = findViewById(R.id.root);
        // A tap anywhere on the root closes the window through onBackPressed.
        mQrRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // A single catch covers everything below, so any exception or error is only logged with
        // its message and the window stays open with whatever was drawn so far.
        try {
            ImmersionBar.with(this)
                    .statusBarColor(2131034676)
                    .init();
            // Window setup runs before the database lookup and image work: system UI flags, full
            // screen and a transparent window background.
            initData();
            // Falls back to 0 when the extra is absent; startInstance always sets it.
            int widgetId = getIntent().getIntExtra("key_widget_id",0);
            AppWidgetDatabase instance = AppWidgetDatabase.getInstance();
            AppWidgetIdInfo mAppWidgetIdInfo = instance.getWidgetDao().selectByWidgetId(widgetId);

            //获取 组件顶层路径
            String mWidgetBasteFilePath = StoragePaths.getWidgetPath(mAppWidgetIdInfo.getId());
            //(当前显示的收款码) 当前生效的收款码路径，可能是更换后的收款码，也可能是数据库保存的收款码
            String mConfigInfo = mAppWidgetIdInfo.getConfigInfo();
            CommonConfig mCurrentCommonConfig = new Gson().fromJson(mConfigInfo, CommonConfig.class);
            // A non-empty paths list selects the replacement branch; a null or empty list falls
            // back to drawing the folder's default cover.
            List<String> mCurrentPaths = mCurrentCommonConfig.getPaths();

            mIvQr = findViewById(2131231640);
            //进行图片的拼接

            if(mCurrentPaths!=null && !mCurrentPaths.isEmpty()) {//如果有 新的背景图 路径
                // Both branches return before decoding anything if the folder path is null or
                // empty, leaving the image view blank.
                if (mWidgetBasteFilePath == null || TextUtils.isEmpty(mWidgetBasteFilePath)){
                    return;
                }
                //解析路径下的二维码背景图和二维码
                bitmap =  BitmapFactory.decodeFile(mWidgetBasteFilePath+File.separator+"qr_bg.png");
                Bitmap forgroundBitmap =  BitmapFactory.decodeFile(mWidgetBasteFilePath+File.separator+"qr_cover.png");
                CommonConfig config = WidgetUtil.readJsonFile(mWidgetBasteFilePath+File.separator+"config.json", CommonConfig.class);



                if (config != null && config.getmImageConfigs() != null && !config.getmImageConfigs().isEmpty()){


                    // Example: a 1080-pixel-wide background gives 1080 / 375 = 2.88, and that
                    // scale is passed to drawBitmapAtXY with the first image config.
                    Bitmap bitmapforgroundMerge =  bitmap.copy(Bitmap.Config.ARGB_8888, true);
                    float mScaleScreenSize = bitmap.getWidth() / 375f;
                    Canvas canvasBg = new Canvas(bitmapforgroundMerge);


                    //获取二维码背景图 的绘制尺寸比例
                    ImageConfig next = config.getmImageConfigs().get(0);
                    //绘制前景图片


                    Bitmap mDestBitmap = BitmapFactory.decodeFile(mCurrentPaths.get(0));
                    Logger.log("birch ","展示弹窗地址"+mCurrentPaths.get(0));
                    mDestBitmap = Utils.replaceBitmapPixels(mDestBitmap, forgroundBitmap);
                    Utils.drawBitmapAtXY(next, mDestBitmap, canvasBg, mScaleScreenSize);
                    mIvQr.setImageBitmap(bitmapforgroundMerge);

                }

            }else {

                //没有更换过时使用默认的二维码
                if (mWidgetBasteFilePath == null || TextUtils.isEmpty(mWidgetBasteFilePath)){
                    return;
                }
                //解析路径下的二维码背景图和二维码
                bitmap =  BitmapFactory.decodeFile(mWidgetBasteFilePath+File.separator+"qr_bg.png");
                Bitmap forgroundBitmap =  BitmapFactory.decodeFile(mWidgetBasteFilePath+File.separator+"qr_cover.png");
                CommonConfig config = WidgetUtil.readJsonFile(mWidgetBasteFilePath+File.separator+"config.json", CommonConfig.class);



                if (config != null && config.getmImageConfigs() != null && !config.getmImageConfigs().isEmpty()){

                    // Default branch: the cover is drawn directly, with the same width / 375 scale
                    // and the same first image config.
                    float mScaleScreenSize = bitmap.getWidth() / 375f;
                    Bitmap bitmapMerge =  bitmap.copy(Bitmap.Config.ARGB_8888, true);
                    Canvas canvasBg = new Canvas(bitmapMerge);

                    //获取二维码背景图 的绘制尺寸比例
                    ImageConfig next = config.getmImageConfigs().get(0);
                    //绘制前景图片
                    Utils.drawBitmapAtXY(next, forgroundBitmap, canvasBg, mScaleScreenSize);
                    mIvQr.setImageBitmap(bitmapMerge);
                }

            }

        }catch (Throwable e){
            Logger.log("birch ",e.getMessage());
        }
    }





    /**
     * 清除屏幕常亮标志
     */
    private void clearWindowFlags() {
        // Called last in initData, so the keep-screen-on flag added in onCreate does not stay set
        // on the window.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * 初始化参数
     */
    private void initData() {
        Logger.log("alder", "initData...");

        // System UI visibility flags are applied first, then the window is made full screen with a
        // transparent background.
        setWindowFlags();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        clearWindowFlags();

    }

    private void setWindowFlags() {
        try {
            // Lets the layout extend under the system bars and hides the navigation bar in
            // immersive mode; any failure is only printed.
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE
                    // 隐藏导航栏
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

            getWindow().getDecorView().setSystemUiVisibility(flags);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 静态构造方法启动此页面（重用方便，接口清晰）
     *
     * @param activity 启动页面的Context
     */
    public static void startInstance(Context activity, int widgetId) {
        try {
            Intent intent = new Intent(activity, QrWindowActivity.class);
            intent.putExtra("key_widget_id", widgetId);
            // Needed because the caller may pass a non-activity Context, and starting an activity
            // from such a context without a new task throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
