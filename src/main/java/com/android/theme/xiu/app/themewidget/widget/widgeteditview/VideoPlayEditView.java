/*
 * Plays an animated preview for a video widget by decoding PNG frames one at a time on a
 * background thread and posting each one, with rounded corners, to the background image view.
 * initDefaultView picks the frame source from the caller's config: the picked frame list when the
 * config is marked changed, and otherwise frame_1.png, frame_2.png and so on in the widget
 * directory. setDataChanged switches to a newly picked list, and setDataTwoChanged switches back
 * to the numbered frames. Both stop the initial loop through canTasking and tag their own loop
 * with playGeneration. createView must run first because every loop writes to ivBg.
 */
package com.android.theme.xiu.app.themewidget.widget.widgeteditview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.themewidget.entity.CommonConfig;
import com.android.theme.xiu.app.themewidget.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import app.util.BitmapUtils;

import app.util2.ImageLoader2;
import app.util2.ThreadUtils;
import util.Logger;

public class VideoPlayEditView implements EditViewInterface {

    private static final String TAG = "VifdeoPlayEditView";
    private Context mContext;
    private ImageView ivBg;
    private ImageView ivTextBimap;
    CommonConfig myConfig = new CommonConfig();
    private Activity mActivity;
    private String path;
    public CommonConfig serverConfig;
    private CommonConfig localConfig;
    ImageView ivDelete;
    ImageView ivAdd;
    ImageView ivSelectVideoPahto;
    /**
     * The playback loop in initDefaultView checks this flag on every frame. setDataChanged and
     * setDataTwoChanged clear it to stop that loop and set it back to true when their own playback
     * ends, unless a newer one of them has started.
     */
    boolean canTasking = true;//可以开始任务
    /**
     * Counts playbacks started by setDataChanged and setDataTwoChanged. A picked-frame loop stops
     * once a newer one starts.
     */
    private volatile int playGeneration;
    /**
     * Pause after each frame that is shown: integer division gives 66 ms, about 15 frames per
     * second.
     */
    public static long jumpTimeMs = (long) (1000 / 15);
    /**
     * Shared by all frames. Most UI runnables read this field when they run, not when they were posted.
     */
    Bitmap bitmap;
    //保存所有提取出来的视频帧
    List<String> paths = new ArrayList<>();

    public VideoPlayEditView(Activity context, String defutConfig, String path, ImageView ivDelete, ImageView ivAdd, ImageView ivSelectVideoPahto) {
        this.mContext = context;
        this.mActivity = context;
        this.path = path;
        this.ivDelete = ivDelete;
        this.ivAdd = ivAdd;
        this.ivSelectVideoPahto = ivSelectVideoPahto;
        Logger.log("lumen", TAG + "VideoPlayEditView() -> configInfo:" + defutConfig);
        // Null or empty config text leaves localConfig null, and initDefaultView then substitutes
        // an empty config.
        if (defutConfig != null && !defutConfig.equals("")) {

            Gson gson = new Gson();
            localConfig = gson.fromJson(defutConfig, CommonConfig.class);
        }
    }


    //构建视频帧路径
    private static String buildGifPath(String videoPath, long index) {
        // The readers below number frames from 1. A directory /w with index 3 gives
        // /w/frame_3.png.
        return videoPath + "/frame_" + index + ".png";
    }

    @Override
    public View createView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View transBgView = inflater.inflate(R.layout.widget_view_transbg_edit, null);
        ivBg = (ImageView) transBgView.findViewById(R.id.iv_bg);
        ivTextBimap = (ImageView) transBgView.findViewById(R.id.iv_text_bimap);
        return transBgView;
    }

    @Override
    public String getConfigInfo() {
        String sourceJson = new Gson().toJson(myConfig);
        return sourceJson;
    }

    @Override
    public void initDefaultView() {
        Logger.log("lumen", TAG + "初始化默认视图" + new Gson().toJson(localConfig));
        //默认配置信息
        if (localConfig == null) {
            localConfig = new CommonConfig();
        }
        // myConfig becomes the same object as localConfig, so later edits by setDataChanged and
        // setDataTwoChanged change both.
        myConfig = localConfig;
        Logger.log("lumen", TAG + "初始化默认视图" + new Gson().toJson(myConfig));
        if (myConfig != null && myConfig.isChanged()) {
            ThreadUtils.execute(new Runnable() {
                @Override
                public void run() {
                    if (myConfig == null) {
                        return;
                    }

                    // Overwrites the shared paths field with the list saved in the config.
                    paths = myConfig.getPaths();
                    if (paths != null && paths.size() > 0) {

                        if (mActivity != null) {
                            // The first picked frame serves as the thumbnail of the selected video
                            // and is shown together with the delete control.
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ivDelete.setVisibility(View.VISIBLE);
                                    ivSelectVideoPahto.setVisibility(View.VISIBLE);
                                    String path = paths.get(0);
                                    Logger.log("lumen", TAG + "VideoPlayEditView Utils.isPngFileExists(path):" + path);
                                    if (Utils.isPngFileExists(path)) {
                                        Logger.log("lumen", TAG + "VideoPlayEditView Utils.isPngFileExists(path):" + path);
                                        ImageLoader2.loadImage(ivSelectVideoPahto, path, 10);
                                    }
                                }
                            });
                        }


                        // Each frame plays once, in list order. Missing files are skipped without
                        // a pause, and once canTasking is cleared every remaining index is skipped
                        // as well.
                        for (int i = 0; i < paths.size(); i++) {
                            if (Utils.isPngFileExists(paths.get(i)) && canTasking) {
                                try {
                                    Logger.log("lumen", TAG + "VideoPlayView updateAppWidget() -> i:" + paths.get(i));
                                    Bitmap decoded = BitmapFactory.decodeFile(paths.get(i));
                                    // A final local is posted here, so the UI shows exactly this
                                    // frame even if the shared bitmap field has already been
                                    // replaced.
                                    final Bitmap frame = BitmapUtils.toRoundedCorners(decoded, 30, true);
                                    bitmap = frame;
                                    if (mActivity != null) {
                                        mActivity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ivBg.setImageBitmap(frame);
                                            }
                                        });
                                    }
                                    Thread.sleep(jumpTimeMs);
                                } catch (Exception e) {
                                    // Any failure, including an interrupted sleep, is logged and
                                    // the loop moves on to the next frame.
                                    Logger.log("lumen", TAG + "InterruptedException" + e.toString());
                                }
                            }
                        }
                    }
                }
            });
        } else {
            ThreadUtils.execute(new Runnable() {
                @Override
                public void run() {
                    int i = 1;
                    // Reads frame_1, frame_2 and so on until the first missing number or until
                    // canTasking is cleared. A missing frame_4 ends the sequence after frame_3,
                    // even if frame_5 exists.
                    while (Utils.isPngFileExists(buildGifPath(path, i)) && canTasking) {
                        try {
                            Logger.log("lumen", TAG + "VideoPlayEditView updateAppWidget() -> i:" + i + buildGifPath(path, i));
                            bitmap = BitmapFactory.decodeFile(buildGifPath(path, i++));
                            bitmap = BitmapUtils.toRoundedCorners(bitmap, 30, true);
                            if (mActivity != null) {
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Reads the shared field when the runnable runs, so a slow
                                        // UI thread may show a later frame than the one decoded in
                                        // this pass.
                                        ivBg.setImageBitmap(bitmap);
                                    }
                                });
                            }
                            Thread.sleep(jumpTimeMs);
                        } catch (Exception e) {
                            Logger.log("lumen", TAG + "InterruptedException" + e.toString());
                        }
                    }
                }
            });

        }
    }

    @Override
    public void setDataChanged(String data) {

        // Marking the config changed and storing the list makes initDefaultView take the
        // picked-list branch when it builds from a config serialized after this call.
        myConfig.setChanged(true);
        Gson gson = new Gson();
        // data must be a JSON array of path strings. Gson returns null for empty text, and the
        // player below treats that as nothing to play.
        paths = gson.fromJson(data, new TypeToken<List<String>>() {
        }.getType());
        myConfig.setPaths(paths);
        // Clearing canTasking stops the initDefaultView loop at its next frame. Incrementing
        // playGeneration stops any earlier picked-frame loop in the same way.
        canTasking = false;
        final int generation = ++playGeneration;
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {

                // The runnable reads the paths field when it runs, not the list as it was parsed
                // above.
                if (paths != null && paths.size() > 0) {
                    for (int i = 0; i < paths.size(); i++) {
                        if (Utils.isPngFileExists(paths.get(i)) && generation == playGeneration) {
                            try {
                                Logger.log("lumen", TAG + "VideoPlayView updateAppWidget() -> i:" + paths.get(i));
                                bitmap = BitmapFactory.decodeFile(paths.get(i));
                                bitmap = BitmapUtils.toRoundedCorners(bitmap, 30, true);
                                if (mActivity != null) {
                                    mActivity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ivBg.setImageBitmap(bitmap);
                                        }
                                    });
                                }
                                Thread.sleep(jumpTimeMs);
                            } catch (Exception e) {
                                Logger.log("lumen", TAG + "InterruptedException" + e.toString());
                            }
                        }
                    }
                }
                // Only the newest playback sets canTasking back. An older one that finishes after
                // a newer one has started leaves it cleared.
                if (generation == playGeneration) {
                    canTasking = true;
                }

            }
        });
    }

    @Override
    public void setDataTwoChanged(String data) {
        EditViewHooks.handleDataTwoChanged(this, data);
        Logger.log("lumen", TAG + "VideoPlayEditView setDataTwoChanged() -> data:" + data);
        // Marks the config unchanged and drops the picked list, so getConfigInfo reports the
        // numbered frames as the source.
        myConfig.setChanged(false);
        myConfig.setPaths(null);
        canTasking = false;
        final int generation = ++playGeneration;
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                int i = 1;
                // This loop checks neither canTasking nor the generation, so it runs to the first
                // missing frame file even after a newer playback starts. Only the final reset of
                // canTasking depends on the generation.
                while (Utils.isPngFileExists(buildGifPath(path, i))) {
                    try {
                        Logger.log("lumen", TAG + "setDataTwoChanged VideoPlayEditView updateAppWidget() -> i:" + i + buildGifPath(path, i));
                        bitmap = BitmapFactory.decodeFile(buildGifPath(path, i++));
                        bitmap = BitmapUtils.toRoundedCorners(bitmap, 30, true);
                        if (mActivity != null) {
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ivBg.setImageBitmap(bitmap);
                                }
                            });
                        }
                        Thread.sleep(jumpTimeMs);
                    } catch (Exception e) {
                        Logger.log("lumen", TAG + "InterruptedException" + e.toString());
                    }
                }
                if (generation == playGeneration) {
                    canTasking = true;
                }

            }
        });


    }
}
