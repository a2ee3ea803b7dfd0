package com.android.theme.xiu.app.themewidget.widget.widgeteditview;

import android.app.Service;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.android.theme.xiu.app.R;
import com.android.theme.xiu.app.themewidget.entity.CommonConfig;
import com.android.theme.xiu.app.themewidget.entity.baseconfig.TextConfig;
import com.android.theme.xiu.app.themewidget.utils.Utils;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;
import com.google.gson.Gson;

import java.io.File;
import java.util.List;

import util.Logger;

public class ToDoEditView implements EditViewInterface {
    private static final String TAG = "ToDoEditView";
    private Context mContext;
    private String path;

    private ImageView ivBg, ivPlaceholder, ivTextBimap, ivEditBg;
    private EditText editText1, editText2, editText3;
    /**
     * Config that is previewed, edited and returned by getConfigInfo. It starts empty, and
     * initDefaultView replaces it with serverConfig, so listeners act on whichever object is here
     * when text changes.
     */
    CommonConfig myConfig = new CommonConfig();

    //传入的本地config
    private CommonConfig localConfig;
    /**
     * Read from config.json under path; after initDefaultView it is the same object as myConfig,
     * so text edits show up here too.
     */
    public CommonConfig serverConfig;

    public ToDoEditView(Context mContext, String path, String config) {
        this.mContext = mContext;
        this.path = path;
        // Gson gives null for a null or empty string, and initDefaultView checks localConfig for
        // null before using its text configs.
        localConfig = new Gson().fromJson(config, CommonConfig.class);
        serverConfig = WidgetUtil.readJsonFile(path + File.separator + "config.json", CommonConfig.class);
    }

    @Override
    public View createView() {
        LayoutInflater mInflater = (LayoutInflater)
                mContext.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the caller attaches the returned view.
        View view = mInflater.inflate(R.layout.activity_todo_list, null);

        ivBg = (ImageView) view.findViewById(R.id.iv_widget_bg);
        ivEditBg = (ImageView) view.findViewById(R.id.iv_edit_bg);
        ivPlaceholder = (ImageView) view.findViewById(R.id.iv_placeholder);
        ivTextBimap = (ImageView) view.findViewById(R.id.iv_edit_textbitmap);
        return view;
    }

    @Override
    public void initDefaultView() {
        Logger.w("devlog", "ToDoEditView初始化默认视图");
        Bitmap bg_bitmap = BitmapFactory.decodeFile(path + File.separator + "bg_widget.png");
        Bitmap placeholder_bitmnp = BitmapFactory.decodeFile(path + File.separator + "placeholder.png");
        Bitmap todo_bitmap = BitmapFactory.decodeFile(path + File.separator + "todo.png");

        // Local text configs replace the server ones only when the local list has at least one
        // entry; everything else comes from config.json.
        myConfig = serverConfig;
        if (localConfig != null && localConfig.getmTextConfigs() != null && !localConfig.getmTextConfigs().isEmpty()) {
            myConfig.setmTextConfigs(localConfig.getmTextConfigs());
        }

        ivPlaceholder.setImageBitmap(placeholder_bitmnp);
        ivBg.setImageBitmap(bg_bitmap);
        ivEditBg.setImageBitmap(todo_bitmap);

        Bitmap noBg_bitmap = Utils.createTransparentBitmap(todo_bitmap);
        // Text-layer height over 156, so a 312-pixel-high bitmap gives 2.0; it is handed to
        // drawByTextConfigList with the text configs.
        float ratio = noBg_bitmap.getHeight() / (float) 156;
        Bitmap newBitmap;
        // With no text configs, the undrawn bitmap from createTransparentBitmap is shown as is.
        if (myConfig.getmTextConfigs() != null && !myConfig.getmTextConfigs().isEmpty()) {
            Canvas canvas = new Canvas(noBg_bitmap);
            newBitmap = Utils.drawByTextConfigList(noBg_bitmap, canvas, new Paint(), myConfig.getmTextConfigs(), ratio);

        } else {
            newBitmap = noBg_bitmap;
        }
        ivTextBimap.setImageBitmap(newBitmap);
    }

    /**
     * Includes the latest typed text, because the listeners change myConfig's text configs in
     * place.
     */
    @Override
    public String getConfigInfo() {
        Gson gson = new Gson();
        return gson.toJson(myConfig);
    }

    @Override
    public void setDataChanged(String data) {
    }

    /**
     * Handling is left to EditViewHooks, which receives this editor and the raw string.
     */
    @Override
    public void setDataTwoChanged(String data) {
        EditViewHooks.handleDataTwoChanged(this,data);
    }

    /**
     * Call after initDefaultView so the prefill reads the merged config; the text is set before
     * the watcher is added, so prefilling does not trigger a redraw.
     */
    public void setEditText1ChangeListener(EditText editText1) {
        this.editText1 = editText1;
        //取出是否有缓存数据
        List<TextConfig> configs = myConfig.getmTextConfigs();
        if (configs != null && configs.size() > 0) {
            editText1.setText(myConfig.getmTextConfigs().get(0).getText());
        }

        // Only afterTextChanged does work, once per change, with the field's whole current text.
        editText1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Logger.w("devlog", "ToDoEditView监听标题内容变化");
                //取出当前原图－透明的
                Bitmap original_bitmap = Utils.createTransparentBitmap(Utils.createTransparentBitmap(
                        BitmapFactory.decodeFile(path + File.separator + "todo.png")));
                Bitmap bitmap_no_bg = Utils.createTransparentBitmap(original_bitmap);
                List<TextConfig> configs = myConfig.getmTextConfigs();
                // With a null or empty list the typed text is stored nowhere, so getConfigInfo
                // leaves it out.
                if (configs != null && configs.size() > 0) {
                    myConfig.getmTextConfigs().get(0).setText(s.toString());
                }

                float ratio = bitmap_no_bg.getHeight() / (float) 156;

                // The canvas wraps the bitmap built for this edit; the view shows whatever
                // drawByTextConfigList returns.
                Canvas canvas = new Canvas(bitmap_no_bg);
                Bitmap newBitmap = Utils.drawByTextConfigList(bitmap_no_bg, canvas, new Paint(), myConfig.getmTextConfigs(), ratio);
                //设置图片
                ivTextBimap.setImageBitmap(newBitmap);

            }
        });
    }


    /**
     * Same pattern bound to text config index 1, which needs at least two entries both to prefill
     * and to store edits.
     */
    public void setEditText2ChangeListener(EditText editText2) {
        this.editText2 = editText2;
        //取出是否有缓存数据
        List<TextConfig> configs = myConfig.getmTextConfigs();
        if (configs != null && configs.size() > 1) {
            editText2.setText(myConfig.getmTextConfigs().get(1).getText());
        }

        editText2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Logger.w("devlog", "ToDoEditView监听标题内容变化");
                //取出当前原图－透明的
                Bitmap original_bitmap = Utils.createTransparentBitmap(Utils.createTransparentBitmap(
                        BitmapFactory.decodeFile(path + File.separator + "todo.png")));
                Bitmap bitmap_no_bg = Utils.createTransparentBitmap(original_bitmap);
                List<TextConfig> configs = myConfig.getmTextConfigs();
                // With fewer than two entries the edit is dropped, yet the layer is still redrawn
                // from the unchanged configs.
                if (configs != null && configs.size() > 1) {
                    myConfig.getmTextConfigs().get(1).setText(s.toString());
                }

                float ratio = bitmap_no_bg.getHeight() / (float) 156;

                Canvas canvas = new Canvas(bitmap_no_bg);
                Bitmap newBitmap = Utils.drawByTextConfigList(bitmap_no_bg, canvas, new Paint(), myConfig.getmTextConfigs(), ratio);
                //设置图片
                ivTextBimap.setImageBitmap(newBitmap);

            }
        });

    }

    /**
     * Same pattern for index 2; prefilling and storing need at least three text configs.
     */
    public void setEditText3ChangeListener(EditText editText3) {
        this.editText3 = editText3;
        //取出是否有缓存数据
        List<TextConfig> configs = myConfig.getmTextConfigs();
        if (configs != null && configs.size() > 2) {
            editText3.setText(myConfig.getmTextConfigs().get(2).getText());
        }

        editText3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Logger.w("devlog", "ToDoEditView监听标题内容变化");
                //取出当前原图－透明的
                Bitmap original_bitmap = Utils.createTransparentBitmap(Utils.createTransparentBitmap(
                        BitmapFactory.decodeFile(path + File.separator + "todo.png")));
                Bitmap bitmap_no_bg = Utils.createTransparentBitmap(original_bitmap);
                List<TextConfig> configs = myConfig.getmTextConfigs();
                // With fewer than three entries the edit is dropped while the preview is still
                // redrawn.
                if (configs != null && configs.size() > 2) {
                    myConfig.getmTextConfigs().get(2).setText(s.toString());
                }

                float ratio = bitmap_no_bg.getHeight() / (float) 156;

                Canvas canvas = new Canvas(bitmap_no_bg);
                Bitmap newBitmap = Utils.drawByTextConfigList(bitmap_no_bg, canvas, new Paint(), myConfig.getmTextConfigs(), ratio);
                //设置图片
                ivTextBimap.setImageBitmap(newBitmap);

            }
        });

    }
}
