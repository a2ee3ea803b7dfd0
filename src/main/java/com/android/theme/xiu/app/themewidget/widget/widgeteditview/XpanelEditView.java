/*
 * Builds a layered widget edit preview. A mutable copy of bg_widget.png receives rectangles,
 * images and a user photo combined with cover.png. A separate transparent layer holds static,
 * editable and function texts. When the config is dynamic, frames 1.png to 6.png fill img1 to
 * img6. createView must run first to bind views. initDefaultView then makes the directory config
 * the working config and draws everything; setDataChanged and the EditText listener later redraw
 * single layers and rely on the bitmapBg and views it prepared. A "step" function config also
 * triggers an activity-recognition permission request, preceded on first use by a dialog.
 */
package com.android.theme.xiu.app.themewidget.widget.widgeteditview;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.themewidget.entity.CommonConfig;
import com.android.theme.xiu.app.themewidget.entity.baseconfig.DrawConfig;
import com.android.theme.xiu.app.themewidget.entity.baseconfig.FunctionTextConfig;
import com.android.theme.xiu.app.themewidget.utils.Utils;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;
import com.android.theme.xiu.model.enums.EnumWidgetType;
import com.android.theme.xiu.widget.CommonDialog;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.util.BitmapUtils;

import util.Logger;
import app.util2.SpHelper;

public class XpanelEditView implements EditViewInterface {
    private final static String TAG = "XpanelEditView";
    private Context mContext;
    private Activity mActivity;
    private ImageView ivBg;
    private ImageView ivTextBimap;
    private String path;
    private int widgetShowType;
    private ImageView img1;
    private ImageView img2;
    private ImageView img3;
    private ImageView img4;
    private ImageView img5;
    private ImageView img6;

    /**
     * Set by initDefaultView to a mutable copy; setDataChanged draws onto it again, so it needs
     * initDefaultView to have run.
     */
    Bitmap bitmapBg;
    private CommonConfig localConfig;//本地的配置文件
    public CommonConfig serverConfig;//服务端的配置文件(缺省图设置)
    /**
     * Becomes the same object as serverConfig in initDefaultView, so edits through it also change
     * serverConfig.
     */
    CommonConfig myConfig = new CommonConfig();//本地用户操作后的配置文件

    public XpanelEditView(Activity activity, String dirPath, String localJsonConfig, int widgetShowType) {
        this.mContext = activity;
        this.mActivity = activity;
        this.path = dirPath;
        this.widgetShowType = widgetShowType;
        // localConfig may be null; each later read is guarded.
        localConfig = new Gson().fromJson(localJsonConfig, CommonConfig.class);
        serverConfig = WidgetUtil.readJsonFile(dirPath + File.separator + "config.json", CommonConfig.class);
    }

    @Override
    public View createView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.fragment_edit_view, null);
        ivBg = view.findViewById(R.id.ivBg);
        ivTextBimap = view.findViewById(R.id.ivTextBimap);
        img1 = view.findViewById(R.id.img1);
        img2 = view.findViewById(R.id.img2);
        img3 = view.findViewById(R.id.img3);
        img4 = view.findViewById(R.id.img4);
        img5 = view.findViewById(R.id.img5);
        img6 = view.findViewById(R.id.img6);
        return view;
    }

    @Override
    public String getConfigInfo() {
        return new Gson().toJson(myConfig);
    }

    @Override
    public void initDefaultView() {
        Logger.d("widget_edit", "XpanelEditView初始化默认视图");
        bitmapBg = BitmapFactory.decodeFile(path + File.separator + "bg_widget.png");
        myConfig = serverConfig;

        // Saved local text configs take precedence over the directory's text configs.
        if(localConfig != null && localConfig.getmTextConfigs() != null && !localConfig.getmTextConfigs().isEmpty()) {
            myConfig.setmTextConfigs(localConfig.getmTextConfigs());
        }

        // The decoded bitmap is immutable by default, and Canvas needs a mutable one, so a mutable
        // ARGB_8888 copy is drawn on instead.
        bitmapBg = bitmapBg.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas2 = new Canvas(bitmapBg);
        // scale factor relative to the reference widget size
        float size = (float) bitmapBg.getHeight() / 156.0f;
        // For example, a 468x312 background gives 312/156 = 2.0 by default, 468/156 = 3.0 for the
        // 2x1 type, and width/335 for the large type.
        if (widgetShowType == EnumWidgetType.特小号_2x1.getCode()) {
            size = (float) bitmapBg.getWidth() / 156.0f;
        } else if (widgetShowType == EnumWidgetType.大号.getCode()) {
            size = (float) bitmapBg.getWidth() / 335.0f;
        }
        // Layers paint in this order, each over the previous: rectangle list, single rectangle,
        // images, change images, then the saved photo.
        if (myConfig != null && myConfig.getmDrawConfigs() != null && !myConfig.getmDrawConfigs().isEmpty()) {
            Logger.d("widget_edit", "XpanelEditViewdrawConfigs:" + myConfig.getmDrawConfigs().toString());
            //绘制矩形集合
            Utils.drawRectByConfigs(myConfig.getmDrawConfigs(), canvas2, size);
        }

        if (myConfig != null && myConfig.getmDrawConfig() != null) {
            DrawConfig drawConfig = myConfig.getmDrawConfig();
            Logger.d("widget_edit", "XpanelEditViewdrawConfig:" + drawConfig.toString());
            //绘制矩形
            Utils.drawRectByConfig(drawConfig, canvas2, size);
        }

        if (myConfig != null && myConfig.getmImageConfigs() != null && !myConfig.getmImageConfigs().isEmpty()) {
            Utils.drawBitmapByConfigs(myConfig.getmImageConfigs(), canvas2, path, size);
        }
        if (myConfig != null && myConfig.getmImageChangeConfigs() != null && !myConfig.getmImageChangeConfigs().isEmpty()) {
            Utils.drawBitmapByConfigs(myConfig.getmImageChangeConfigs(), canvas2, path, size);
        }
        // A saved photo is drawn only when a change-image config exists to place it. It goes
        // through Utils.replaceBitmapPixels with cover.png, gets corner radius 5, and is drawn at
        // the first change config's position. Paths are copied to myConfig only in this case.
        if (localConfig != null && localConfig.getPaths() != null && !localConfig.getPaths().isEmpty()) {
            if(myConfig != null && myConfig.getmImageChangeConfigs() != null && !myConfig.getmImageChangeConfigs().isEmpty()){
                Bitmap bitmap = BitmapFactory.decodeFile(localConfig.getPaths().get(0));
                Bitmap bitmapXpanel = BitmapFactory.decodeFile(path + File.separator + "cover.png");
                bitmap = Utils.replaceBitmapPixels(bitmap,bitmapXpanel);
                bitmap = BitmapUtils.toRoundedCorners(bitmap, 5.0f, false);
                Utils.drawBitmapAtXY(myConfig.getmImageChangeConfigs().get(0), bitmap, canvas2, size);
                myConfig.setPaths(localConfig.getPaths());
            }
        }
        // The background view is set only after every background layer has been drawn.
        ivBg.setImageBitmap(bitmapBg);
        // Texts get their own layer, so drawTextview can redraw them without touching the
        // background.
        Bitmap bitmapOcTextBg = Utils.createTransparentBitmap(bitmapBg);
        // This text layer scales the same way as the background layers, by widget type.
        float sizeText = size;
        Canvas canvasText = new Canvas(bitmapOcTextBg);
        if (myConfig.getmTextConfigs() != null && !myConfig.getmTextConfigs().isEmpty()) {
            bitmapOcTextBg = Utils.drawByTextConfigList(bitmapOcTextBg, canvasText, new Paint(), myConfig.getmTextConfigs(), sizeText);
        }
        // Local edit texts are drawn instead of the directory ones. They replace myConfig's list
        // only when that list is already non-empty; otherwise they show but are not saved by
        // getConfigInfo.
        if (localConfig != null && localConfig.getmEditTextConfigs() != null && !localConfig.getmEditTextConfigs().isEmpty()) {
            Logger.d("widget_edit", "XpanelEditViewlocalConfig.getmEditTextConfigs():" + localConfig.getmEditTextConfigs().toString());
            bitmapOcTextBg = Utils.drawByTextConfigList(bitmapOcTextBg, canvasText, new Paint(), localConfig.getmEditTextConfigs(), sizeText);
            if (myConfig != null && myConfig.getmEditTextConfigs() != null && !myConfig.getmEditTextConfigs().isEmpty()) {
                myConfig.setmEditTextConfigs(localConfig.getmEditTextConfigs());
            }
        } else if (myConfig.getmEditTextConfigs() != null && !myConfig.getmEditTextConfigs().isEmpty()) {
            bitmapOcTextBg = Utils.drawByTextConfigList(bitmapOcTextBg, canvasText, new Paint(), myConfig.getmEditTextConfigs(), sizeText);
        }
        if (myConfig.getmFunctionTextConfigs() != null && !myConfig.getmFunctionTextConfigs().isEmpty()) {
            Utils.drawByFunctionTextConfigs(myConfig.getmFunctionTextConfigs(), canvasText, sizeText);
        }

        ivTextBimap.setImageBitmap(bitmapOcTextBg);

        // Dynamic configs also fill the six frame views.
        if (myConfig.isDynamic()) {
            setAnimate(path);
        }
        // 运动健康
        if (myConfig.getmFunctionTextConfigs() != null && !myConfig.getmFunctionTextConfigs().isEmpty()) {
            // Only the first "step" config is acted on; the break stops the loop there.
            for (FunctionTextConfig config : myConfig.getmFunctionTextConfigs()) {
                if (config.getFunction().equals("step")) {
                    // The first-run flag is cleared before the dialog shows, so the dialog appears
                    // once even if the user cancels.
                    boolean isFirstStep = SpHelper.getInstance().getBoolean("key_is_first_step", true);
                    if (isFirstStep) {
                        SpHelper.getInstance().putBoolean("key_is_first_step", false);
                        // Confirming requests the permission on API level Q and above, only if it
                        // is not yet granted, with request code 100; cancelling finishes the
                        // activity.
                        CommonDialog commonDialog = new CommonDialog(mActivity, "温馨提示", "使用当前功能需开启运动健康权限", "取消", "前往开启", new CommonDialog.ResultCallback<String>() {
                            @Override
                            public void sure(String str) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    if (ContextCompat.checkSelfPermission(getActivity(XpanelEditView.this), Manifest.permission.ACTIVITY_RECOGNITION) != PackageManager.PERMISSION_GRANTED) {
                                        Logger.d("widget_edit", "XpanelEditView申请运动健康权限");
                                        ActivityCompat.requestPermissions(getActivity(XpanelEditView.this), new String[]{Manifest.permission.ACTIVITY_RECOGNITION}, 100);
                                    }
                                }
                            }

                            @Override
                            public void cancel() {
                                getActivity(XpanelEditView.this).finish();
                            }

                        });
                        commonDialog.show();
                    } else {
                        // On later runs the permission is requested directly, without the dialog.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACTIVITY_RECOGNITION) != PackageManager.PERMISSION_GRANTED) {
                                Logger.d("widget_edit", "XpanelEditView申请运动健康权限");
                                ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.ACTIVITY_RECOGNITION}, 100);
                            }
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * Static accessors like these let the anonymous dialog and TextWatcher classes reach instance
     * state through an explicit instance.
     */
    static Activity getActivity(XpanelEditView view){
        return view.mActivity;
    }

    static String getPath(XpanelEditView view){
        return view.path;
    }

    /**
     * Entry point the TextWatcher uses to rebuild the text layer.
     */
    static void redrawTextview(XpanelEditView view,Bitmap bitmap){
        view.drawTextview(bitmap);
    }

    /**
     * Rebuilds the text layer from myConfig alone, not localConfig: texts, then edit texts, then
     * function texts. It takes its scale from the passed bitmap, using the same 156/335 rule.
     */
    private void drawTextview(Bitmap bitmap) {
        Logger.d("widget_edit", "XpanelEditView" + "开始绘制:" + new Gson().toJson(myConfig));
        Bitmap bitmapOcTextBg = Utils.createTransparentBitmap(bitmap);
        float sizeText = (float) bitmap.getHeight() / 156.0f;
        if (widgetShowType == EnumWidgetType.特小号_2x1.getCode()) {
            sizeText = (float) bitmap.getWidth() / 156.0f;
        } else if (widgetShowType == EnumWidgetType.大号.getCode()) {
            sizeText = (float) bitmap.getWidth() / 335.0f;
        }
        if (myConfig != null && myConfig.getmTextConfigs() != null && !myConfig.getmTextConfigs().isEmpty()) {
            bitmapOcTextBg = Utils.drawByTextConfigList(bitmapOcTextBg, new Canvas(bitmapOcTextBg), new Paint(), myConfig.getmTextConfigs(), sizeText);
        }
        if (myConfig != null && myConfig.getmEditTextConfigs() != null && !myConfig.getmEditTextConfigs().isEmpty()) {
            bitmapOcTextBg = Utils.drawByTextConfigList(bitmapOcTextBg, new Canvas(bitmapOcTextBg), new Paint(), myConfig.getmEditTextConfigs(), sizeText);
        }
        if (myConfig.getmFunctionTextConfigs() != null && !myConfig.getmFunctionTextConfigs().isEmpty()) {
            Utils.drawByFunctionTextConfigs(myConfig.getmFunctionTextConfigs(), new Canvas(bitmapOcTextBg), sizeText);
        }
        ivTextBimap.setImageBitmap(bitmapOcTextBg);
    }

    /**
     * Maps frame N.png to the Nth image view, for N from 1 to 6.
     */
    private void setAnimate(String path) {
        List<ImageView> imageViews = new ArrayList<>();
        imageViews.add(img1);
        imageViews.add(img2);
        imageViews.add(img3);
        imageViews.add(img4);
        imageViews.add(img5);
        imageViews.add(img6);
        // frames are named 1.png .. 6.png
        for (int i = 1; i <= 6; i++) {
            Bitmap bitmap = BitmapFactory.decodeFile(path + File.separator + String.format("%d", i) + ".png");
            ImageView img = imageViews.get(i - 1);
            // A missing frame file or unbound view is skipped, and that view keeps its previous
            // image.
            if (img != null && bitmap != null) {
                img.setImageBitmap(bitmap);
            }
        }
    }

    @Override
    public void setDataChanged(String imagePath) {
        // Null or empty paths are ignored.
        if(TextUtils.isEmpty(imagePath))return;
        List<String> paths = new ArrayList<>();
        paths.add(imagePath);
        myConfig.setPaths(paths);
        float size = (float) bitmapBg.getHeight() / 156.0f;
        if (widgetShowType == EnumWidgetType.特小号_2x1.getCode()) {
            size = (float) bitmapBg.getWidth() / 156.0f;
        } else if (widgetShowType == EnumWidgetType.大号.getCode()) {
            size = (float) bitmapBg.getWidth() / 335.0f;
        }

        // Without a change-image config, the path is still stored but nothing new is drawn.
        if (myConfig != null && myConfig.getmImageChangeConfigs() != null && !myConfig.getmImageChangeConfigs().isEmpty()) {
                Bitmap bitmap = BitmapFactory.decodeFile(myConfig.getPaths().get(0));
                Bitmap bitmapXpanel = BitmapFactory.decodeFile(path + File.separator + "cover.png");
                bitmap = Utils.replaceBitmapPixels(bitmap,bitmapXpanel);
                bitmap = BitmapUtils.toRoundedCorners(bitmap, 5.0f, false);
                // Painted onto the existing bitmapBg, on top of whatever was drawn there before,
                // rather than rebuilding the background from file.
                Utils.drawBitmapAtXY(myConfig.getmImageChangeConfigs().get(0), bitmap, new Canvas(bitmapBg), size);
        }
        ivBg.setImageBitmap(bitmapBg);
    }

    @Override
    public void setDataTwoChanged(String imagePath) {
        EditViewHooks.handleDataTwoChanged(this, imagePath);
    }

    /**
     * Prefills the field from the first edit-text config and redraws the text layer on every edit.
     */
    public void setEditText1ChangeListener(EditText et1) {
        // Without edit-text configs the field is left as is, but the listener is still attached.
        if (myConfig == null || myConfig.getmEditTextConfigs() == null || myConfig.getmEditTextConfigs().isEmpty()) {
        } else {
            et1.setText(myConfig.getmEditTextConfigs().get(0).getText());
        }
        et1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Logger.d("widget_edit", "XpanelEditView"+ "监听标题内容变化");
                // bg_widget.png is decoded again on each change, only to size a fresh transparent
                // layer.
                Bitmap bitmapOcTextBg = Utils.createTransparentBitmap(BitmapFactory.decodeFile(getPath(XpanelEditView.this) + File.separator + "bg_widget.png"));
                if (myConfig != null && myConfig.getmEditTextConfigs() != null && !myConfig.getmEditTextConfigs().isEmpty()) {
                    // The typed text is written into the first edit-text config, so getConfigInfo
                    // picks it up; with no such config the redraw still runs, but nothing is
                    // stored.
                    myConfig.getmEditTextConfigs().get(0).setText(s.toString());
                }
                redrawTextview(XpanelEditView.this,bitmapOcTextBg);
            }
        });
    }
}
