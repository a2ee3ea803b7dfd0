/*
 * Previews a to-do list widget whose background and text layer both come from bg_widget.png in one
 * directory, with up to three text fields edited through EditTexts. The constructor loads the
 * caller's JSON and config.json into two CommonConfig objects. createView inflates the layout and
 * finds two ImageViews, which initDefaultView then fills, so it must come after createView. Each
 * setEditTextNChangeListener prefills one EditText from text config 0, 1 or 2, and on each edit
 * stores the text in myConfig and redraws the text layer; getConfigInfo returns myConfig with
 * those edits as JSON.
 */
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

//待办事项
public class TodoListEditView implements EditViewInterface {
    private static final String TAG = "ToDoEditView";
    private Context mContext;
    /**
     * Directory holding config.json and bg_widget.png; file paths are built as path plus
     * File.separator plus a name.
     */
    private String path;

    private ImageView ivBg, ivTextBimap;
    private EditText editText1, editText2, editText3;
    /**
     * Starts as an empty CommonConfig and becomes serverConfig in initDefaultView; the watchers
     * read this field when they fire, so they always edit the current object.
     */
    CommonConfig myConfig = new CommonConfig();

    //传入的本地config
    private CommonConfig localConfig;
    /**
     * Loaded from config.json under path and shared with myConfig after initDefaultView, so typed
     * text lands here as well.
     */
    public CommonConfig serverConfig;

    public TodoListEditView(Context mContext, String path, String config) {
        this.mContext = mContext;
        this.path = path;
        // Gson yields null for a null or empty string; that case is checked before the local text
        // configs are used.
        localConfig = new Gson().fromJson(config, CommonConfig.class);
        serverConfig = WidgetUtil.readJsonFile(path + File.separator + "config.json", CommonConfig.class);
    }

    @Override
    public View createView() {
        LayoutInflater mInflater = (LayoutInflater)
                mContext.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent; the caller is left to attach the view.
        View view = mInflater.inflate(R.layout.todo_list, null);

        ivBg = (ImageView) view.findViewById(R.id.iv_todo_list_bg);
        ivTextBimap = (ImageView) view.findViewById(R.id.iv_todo_list_textbitmap);
        return view;
    }

    /**
     * Requires createView first. bg_widget.png is shown as the background and also used as the
     * base for the text layer.
     */
    @Override
    public void initDefaultView() {
        Logger.w("devlog", "ToDoEditView初始化默认视图");
        Bitmap bg_bitmap = BitmapFactory.decodeFile(path + File.separator + "bg_widget.png");

        // Only a non-empty local text list replaces the server one; all other settings stay as
        // read from config.json.
        myConfig = serverConfig;
        if (localConfig != null && localConfig.getmTextConfigs() != null && !localConfig.getmTextConfigs().isEmpty()) {
            myConfig.setmTextConfigs(localConfig.getmTextConfigs());
        }

        ivBg.setImageBitmap(bg_bitmap);

        // The text layer is derived from the same decoded background bitmap shown in ivBg.
        Bitmap noBg_bitmap = Utils.createTransparentBitmap(bg_bitmap);
        // Height over 156, for example 468 pixels gives 3.0, passed to drawByTextConfigList
        // together with the text configs.
        float ratio = noBg_bitmap.getHeight() / (float) 156;
        Bitmap newBitmap;
        // A null or empty text list shows the undrawn bitmap unchanged.
        if (myConfig.getmTextConfigs() != null && !myConfig.getmTextConfigs().isEmpty()) {
            Canvas canvas = new Canvas(noBg_bitmap);
            newBitmap = Utils.drawByTextConfigList(noBg_bitmap, canvas, new Paint(), myConfig.getmTextConfigs(), ratio);

        } else {
            newBitmap = noBg_bitmap;
        }
        ivTextBimap.setImageBitmap(newBitmap);
    }

    /**
     * Serializes myConfig at call time, so it carries any text typed since initDefaultView.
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
     * Passes this editor and the string to EditViewHooks, which does the handling.
     */
    @Override
    public void setDataTwoChanged(String data) {
        EditViewHooks.handleDataTwoChanged(this,data);
    }

    /**
     * Call after initDefaultView. The prefill happens before the watcher is attached, so it causes
     * no redraw.
     */
    public void setEditText1ChangeListener(EditText editText1) {
        this.editText1 = editText1;
        //取出是否有缓存数据
        List<TextConfig> configs = myConfig.getmTextConfigs();
        // Index 0 is read only when at least one text config exists.
        if (configs != null && configs.size() > 0) {
            editText1.setText(myConfig.getmTextConfigs().get(0).getText());
        }

        editText1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change re-decodes bg_widget.png and starts a new layer, so earlier text is
                // not drawn over again; createTransparentBitmap is applied three times in a chain.
                Logger.w("devlog", "ToDoEditView监听标题内容变化");
                //取出当前原图－透明的
                Bitmap original_bitmap = Utils.createTransparentBitmap(Utils.createTransparentBitmap(
                        BitmapFactory.decodeFile(path + File.separator + "bg_widget.png")));
                Bitmap bitmap_no_bg = Utils.createTransparentBitmap(original_bitmap);
                List<TextConfig> configs = myConfig.getmTextConfigs();
                // No text configs means the typed text is not kept and is absent from
                // getConfigInfo.
                if (configs != null && configs.size() > 0) {
                    myConfig.getmTextConfigs().get(0).setText(s.toString());
                }

                // Same ratio rule as initDefaultView, keeping the edited preview at the first
                // render's scale.
                float ratio = bitmap_no_bg.getHeight() / (float) 156;

                // Drawing goes into the bitmap built for this change, and the ImageView gets the
                // bitmap returned by drawByTextConfigList.
                Canvas canvas = new Canvas(bitmap_no_bg);
                Bitmap newBitmap = Utils.drawByTextConfigList(bitmap_no_bg, canvas, new Paint(), myConfig.getmTextConfigs(), ratio);
                //设置图片
                ivTextBimap.setImageBitmap(newBitmap);

            }
        });
    }


    /**
     * Same as the first field but tied to index 1, so prefilling and storing need two or more text
     * configs.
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
                        BitmapFactory.decodeFile(path + File.separator + "bg_widget.png")));
                Bitmap bitmap_no_bg = Utils.createTransparentBitmap(original_bitmap);
                List<TextConfig> configs = myConfig.getmTextConfigs();
                // Fewer than two entries means the edit is ignored while the preview still
                // redraws.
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
     * Tied to index 2; prefilling and storing need at least three text configs.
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
                        BitmapFactory.decodeFile(path + File.separator + "bg_widget.png")));
                Bitmap bitmap_no_bg = Utils.createTransparentBitmap(original_bitmap);
                List<TextConfig> configs = myConfig.getmTextConfigs();
                // With fewer than three entries, the text is dropped and the redraw uses the
                // unchanged configs.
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
