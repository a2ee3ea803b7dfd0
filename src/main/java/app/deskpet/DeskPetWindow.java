/*
 * Shows a draggable floating pet as a system overlay window and lets a tap fan out a small ring of
 * shortcut icons around it. One lazily created instance holds the window manager, layout params
 * and inflated views. initialize must run first to build them; show then binds the saved skill
 * list from preferences and attaches the window, and dismiss detaches it and clears that state, so
 * initialize has to run again before the next show. Expanding and collapsing remove the root view,
 * change its size and add it back, while PetTouchListener moves the window on drag and toggles the
 * fan on a confirmed single tap.
 */
package app.deskpet;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.os.Build;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.aliyun.vod.common.utils.FileUtils;
import com.android.theme.xiu.R;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.pet.view.CleanActivity;
import com.android.theme.xiu.app.splash.BzSplashActivity;
import com.android.theme.xiu.app.themewidget.entity.OneShortcutsConfig;
import com.android.theme.xiu.model.entity.PetSkillInfo;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import app.util2.StoragePaths;
import app.util2.ImageLoader2;
import util.Logger;

import app.permission2.DeviceUtils2;

import app.main.WindowLayoutHelper;

import app.util2.DensityUtils;
import prefs.PrefsUtil;

import debug.DebugLog;

import analytics.AnalyticsTracker;

public class DeskPetWindow {
    private static final String logTag = "a";

    /**
     * The instance is created when getInstance first touches InstanceHolder, and JVM class
     * initialization makes that creation happen once, even across threads.
     */
    private static class InstanceHolder {
        private static final DeskPetWindow instance = new DeskPetWindow();

        static DeskPetWindow getInstance() {
            return instance;
        }
    }

    public static DeskPetWindow getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Context passed to initialize; used for system services, dp conversion, starting activities
     * and Glide loads.
     */
    private Context context;

    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private View rootView;
    ImageView petImage;
    ImageView toastImage;
    RelativeLayout skillPanel;


    /**
     * True while the skill icons are fanned out. expandItems sets it; collapseItems and dismiss
     * clear it. Taps, outside touches and show read it to decide whether to collapse.
     */
    boolean expanded = false;
    /**
     * All six slots in order: slot 0 is the pet image itself, slot 1 the fixed app shortcut, and
     * slots 2 to 5 hold one saved skill each.
     */
    int[] skillViewIds = new int[]{R.id.iv_desk_pet_image, R.id.iv_desk_pet_skills_image2, R.id.iv_desk_pet_skills_image3, R.id.iv_desk_pet_skills_image4, R.id.iv_desk_pet_skills_image5, R.id.iv_desk_pet_skills_image6};
    /**
     * Prefix of skillViewIds holding only the slots in use. Its length decides which slots are
     * shown and how many icons the fan animations move. It starts with all six and keeps its last
     * value when the saved list is empty, unreadable or longer than four.
     */
    int[] visibleViewIds = new int[]{R.id.iv_desk_pet_image, R.id.iv_desk_pet_skills_image2, R.id.iv_desk_pet_skills_image3, R.id.iv_desk_pet_skills_image4, R.id.iv_desk_pet_skills_image5, R.id.iv_desk_pet_skills_image6};

    /**
     * Views for the six slots, rebuilt by show in skillViewIds order so that index i matches slot
     * i. The animations start at index 1, so the pet image at index 0 stays in place.
     */
    ArrayList<ImageView> itemViews = new ArrayList<>();

    /**
     * Guards initialize against inflating twice; dismiss resets it.
     */
    private boolean hasInited;

    /**
     * Set once show has attached rootView, so show never calls addView on a view that is already
     * attached, which WindowManager rejects.
     */
    private boolean hasAddedView;


    /**
     * Inflates the panel and builds the overlay params once. Returns true when already done or on
     * success, and false if anything throws. Both branches size the window 145x172 dp and start it
     * at the right edge, a third of the way down less 30 dp; on a 2400 px tall screen, y starts at
     * 800 px minus 30 dp. The branches differ in window type and flags.
     */
    public boolean initialize(Context context, boolean appContext) {
        try {
            Logger.debug("neil", "init....mHasInited..." + hasInited);
            if (hasInited) {
                return true;
            }
            LayoutInflater inflater = LayoutInflater.from(GlobalApp.getContext());
            rootView = inflater.inflate(R.layout.activity_desk_pet_panel, null);
            petImage = rootView.findViewById(R.id.iv_desk_pet_image);
            toastImage = rootView.findViewById(R.id.iv_desk_pet_toast);
            skillPanel = rootView.findViewById(R.id.rl_desk_pet_image);
            this.context = context;
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            layoutParams = new WindowManager.LayoutParams();
            if (DeviceUtils2.isSpecialOverlayView()) {
                Logger.debug("neil", "init....isSpecialOverlayView...");
                layoutParams.width = (int) DensityUtils.dp2px(context, 145);
                layoutParams.height = (int) DensityUtils.dp2px(context, 172);
                layoutParams.x = (int) DensityUtils.getScreenWidth(context);
                layoutParams.y = (int) (DensityUtils.getScreenHeight(context) * 1.0 / 3.0);
                layoutParams.y -= (int) DensityUtils.dp2px(context, 30);
                // Below O a legacy system type is used; from O on, apps may only place overlays
                // with TYPE_APPLICATION_OVERLAY.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
                } else {
                    layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                }
                layoutParams.flags = WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
                layoutParams.format = PixelFormat.RGBA_8888;
                // FLAG_WATCH_OUTSIDE_TOUCH delivers touches outside the window as ACTION_OUTSIDE,
                // which show's root listener uses to collapse the fan. NOT_TOUCH_MODAL lets those
                // touches still reach the windows behind, and NOT_FOCUSABLE leaves key input with
                // the app underneath.
                layoutParams.flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            } else {
                Logger.debug("neil", "init....normal...");
                int mType;
                // Overlay type by SDK level: TYPE_APPLICATION_OVERLAY from O, TYPE_SYSTEM_ALERT
                // from M, and TYPE_PHONE below that.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mType = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
                } else {
                    mType = WindowManager.LayoutParams.TYPE_PHONE;
                }
                layoutParams.type = mType;
                if (Build.VERSION.SDK_INT >= 28) {
                    WindowLayoutHelper.setCutoutMode(layoutParams, 1);
                }
                layoutParams.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
                layoutParams.flags = WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
                        | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                        | WindowManager.LayoutParams.FLAG_FULLSCREEN
                        | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                layoutParams.format = PixelFormat.RGBA_8888;
                layoutParams.width = (int) DensityUtils.dp2px(context, 145);
                layoutParams.height = (int) DensityUtils.dp2px(context, 172);
                // The overlay follows the orientation of whatever activity lies beneath it.
                layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
                layoutParams.x = (int) DensityUtils.getScreenWidth(context);
                layoutParams.y = (int) (DensityUtils.getScreenHeight(context) * 1.0 / 3.0);
                layoutParams.y -= (int) DensityUtils.dp2px(context, 30);
            }
            hasInited = true;
            return true;
        } catch (Throwable t) {
            Logger.error("neil", logTag + " -> init", t);
            return false;
        }
    }

    /**
     * Binds the saved skills to slots, wires the click and touch handlers, loads the pet GIF and
     * attaches the window the first time. initialize must have succeeded first. Any throwable is
     * logged and followed by dismiss, so a failed show leaves the overlay removed.
     */
    public void show(String from) {
        try {
            Logger.debug("wdf", "show....mHasAddedView..." + hasAddedView);
            DebugLog.log(logTag + " -> show -> hasAddedView : " + hasAddedView);
            String json = PrefsUtil.getString("desk_pet_info");
            List<PetSkillInfo> itemInfo = new ArrayList<>();
            // When called while fanned out, the fan is collapsed before the skill list is
            // reparsed. This lets collapseItems compute the same offsets expandItems used, from
            // the old visibleViewIds and itemViews. The window is then re-added at the small size.
            if (expanded) {
                skillPanel.setVisibility(View.GONE);
                collapseItems(80);
                if (rootView.getParent() != null) {
                    windowManager.removeViewImmediate(rootView);
                }
                layoutParams.width = (int) DensityUtils.dp2px(context, 145);
                layoutParams.height = (int) DensityUtils.dp2px(context, 172);
                windowManager.addView(rootView, layoutParams);
            }


            if (!TextUtils.isEmpty(json)) {
                try {
                    // Skills of type 1 are dropped after parsing, so only the others take slots.
                    // For example, a saved list of five with one type 1 entry leaves four, giving
                    // visibleViewIds of length 6 with all slots shown.
                    itemInfo = new Gson().fromJson(json, new TypeToken<List<PetSkillInfo>>() {
                    }.getType());
                    Iterator<PetSkillInfo> iterator = itemInfo.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().getType() == 1) {
                            iterator.remove();
                        }
                    }
                    // Resizes only when the skills fit the four slots after the pet and the app
                    // shortcut. With two skills, visibleViewIds becomes the first four ids.
                    if (!(itemInfo.size() < 0) && itemInfo.size() + 2 <= skillViewIds.length) {
                        visibleViewIds = new int[itemInfo.size() + 2];
                        visibleViewIds = Arrays.copyOf(skillViewIds, itemInfo.size() + 2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            Logger.debug("neil", visibleViewIds.length + " -> 桌面宠物 :itemInfoitemInfo： " + new Gson().toJson(itemInfo));

            itemViews.clear();
            // Slots beyond visibleViewIds are hidden; a length of 4 shows slots 0 to 3 and hides 4
            // and 5.
            for (int i = 0; i < skillViewIds.length; i++) {
                final ImageView itemView = rootView.findViewById(skillViewIds[i]);
                if (i > visibleViewIds.length - 1) {
                    itemView.setVisibility(View.GONE);
                } else {
                    itemView.setVisibility(View.VISIBLE);
                }
                // Slot 1 is fixed: a static icon that opens the splash activity.
                // FLAG_ACTIVITY_NEW_TASK is required because the call comes from outside any
                // activity task.
                if (i == 1) {
                    ImageLoader2.loadResource(itemView, R.drawable.ic_dropdown_skill_icon_seven);
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(GlobalApp.getContext(), BzSplashActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    });
                }
                // Slot i shows skill i-2, and the size check makes sure that index exists; slot 3,
                // for example, needs at least two skills.
                if (i > 1 && itemInfo.size() >= i - 1) {
                    final PetSkillInfo skill = itemInfo.get(i - 2);
                    ImageLoader2.loadUrl(itemView, itemInfo.get(i - 2).getDeskIconUrl());
                    String configinfo = itemInfo.get(i - 2).getConfigInfo();
                    // The config is parsed here at bind time, so the click handler only reads the
                    // jump package name.
                    final OneShortcutsConfig config = new Gson().fromJson(configinfo, OneShortcutsConfig.class);

                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Type 2 opens the cleaning screen, and type 3 launches the app named
                            // in the config.
                            if (skill.getType() == 1) {
                                AnalyticsTracker.getInstance().report(new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "skill_auto_wp"));
                            } else if (skill.getType() == 2) {

                                CleanActivity.launch(GlobalApp.getContext(), true);
                            } else if (skill.getType() == 3) {
                                try {


                                    // The value wx_scan opens a fixed component of another app
                                    // with an extra that asks for its scanner, instead of a plain
                                    // package launch.
                                    if (config.getJumpPackageName().equals("wx_scan")) {
                                        Intent intent = new Intent();
                                        intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"));
                                        intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.setAction("android.intent.action.VIEW");
                                        context.startActivity(intent);
                                    } else {


                                        // Otherwise the package's launcher intent is used. When
                                        // the package is not installed that intent is null, and a
                                        // hard-coded package is launched instead.
                                        Intent intent2 = context.getPackageManager().getLaunchIntentForPackage(config.getJumpPackageName());
                                        if (intent2 != null) {
                                            context.startActivity(intent2);
                                        } else {

                                            Intent launchIntent2 = context.getPackageManager().getLaunchIntentForPackage("com.elbelix.xiu");
                                            context.startActivity(launchIntent2);
                                        }
                                    }
                                } catch (Throwable e) {
                                    // Any failure in the type 3 path falls back to the hard-coded
                                    // package, started only if its launch intent resolves.
                                    Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage("com.elbelix.xiu");
                                    if (launchIntent != null) {
                                        context.startActivity(launchIntent);

                                    }
                                }
                            }


                        }
                    });
                }
                itemViews.add(itemView);
            }
            // Touches outside the window arrive here as ACTION_OUTSIDE; if the fan is open, it
            // collapses and the window shrinks back to 145x172 dp. Returning false leaves the
            // event unconsumed.
            rootView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        //悬浮窗外部点击事件
                        Logger.debug("TAG", "点击了悬浮窗外部！");
                        if (DeskPetWindow.this.expanded) {
                            skillPanel.setVisibility(View.GONE);
                            DeskPetWindow.this.collapseItems(80);
                            if (rootView.getParent() != null) {
                                windowManager.removeViewImmediate(rootView);
                            }
                            layoutParams.width = (int) DensityUtils.dp2px(context, 145);
                            layoutParams.height = (int) DensityUtils.dp2px(context, 172);
                            windowManager.addView(rootView, layoutParams);
                        }

                    }
                    return false;
                }
            });
            // Dragging and tap toggling live in PetTouchListener, which moves the window through
            // the shared layoutParams.
            petImage.setOnTouchListener(new PetTouchListener(layoutParams, windowManager, rootView));
            // Even empty, this listener makes the image clickable. Its own onTouchEvent then
            // consumes ACTION_DOWN, so the move events that follow keep reaching the touch
            // listener, which itself returns false.
            petImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 悬浮窗点击事件


                }
            });
            // The bubble appears only once the next-day flag is set, and only until it has been
            // clicked.
            if (PrefsUtil.getBoolean("key_pet_next_day", false) && !PrefsUtil.getBoolean("key_pet_toast_has_show", false)) {
                toastImage.setVisibility(View.VISIBLE);

            }
            // A click logs the event and marks the bubble as seen, so later shows keep it hidden.
            // It then opens the hard-coded package if that resolves and hides the bubble.
            toastImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 悬浮窗点击事件

                    try {
                        AnalyticsTracker.getInstance().report(new UserActionLogSaveReq("page_click").buildProperties("click_location", "pet_desk_pop"));

                        PrefsUtil.putBoolean("key_pet_toast_has_show", true);
                        Intent launchIntent2 = context.getPackageManager().getLaunchIntentForPackage("com.elbelix.xiu");
                        if (launchIntent2 != null) {
                            context.startActivity(launchIntent2);

                        }

                        toastImage.setVisibility(View.GONE);


                    } catch (Throwable e) {


                        Logger.debug("TAG", "点击了toast！" + e.getMessage());

                    }
                }
            });
            // Picks one of five GIFs as counter % 5 + 1. A missing counter, which defaults to 1,
            // gives 2.gif; a counter of 4 gives 5.gif. If that file is absent for the current pet
            // id, the image from the layout stays.
            long timeRecord = PrefsUtil.getLong("key_pet_gif_time_record", 1) % 5 + 1;

            String path = StoragePaths.getDeskPetPath(PrefsUtil.get("desk_pet_info_id")) + File.separator + timeRecord + ".gif";

            if (FileUtils.isFileExists(path)) {
                Glide.with(context)
                        .asGif() // 指定加载GIF
                        .load(path)
                        .into(petImage);


            }
            // The window is attached only once; later shows rebind the views of the window already
            // attached.
            if (!hasAddedView) {
                windowManager.addView(rootView, layoutParams);
                hasAddedView = true;
            }


            Logger.debug("neil", "show....addView");


        } catch (Throwable t) {
            Logger.error("neil", logTag + " -> show", t);
            dismiss();
        }
    }

    /**
     * Removes the overlay and resets hasInited, so initialize must be called again before the next
     * show. rootView and windowManager are nulled here, which drops the old views.
     */
    public void dismiss() {
        try {
            Logger.debug("wdf", logTag + "...dismiss");
            DebugLog.log(logTag + " -> dismiss");
            hasInited = false;
            if (hasAddedView) {
                Logger.debug("wdf", logTag + "关闭桌面宠物悬浮窗");
                // Clearing hasAddedView makes the next show call addView again on the newly
                // inflated root.
                if (rootView != null && windowManager != null) {
                    hasAddedView = false;
                    layoutParams.flags = 0;
                    layoutParams.systemUiVisibility = 0;
                    windowManager.removeViewImmediate(rootView);
                    rootView = null;
                    expanded = false;
                    itemViews.clear();
                    windowManager = null;
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Fans slots 1 onward out from the pet along an arc of radius padding dp, 45 degrees apart and
     * centred on 180 degrees. With six slots the angles are 90, 135, 180, 225 and 270; because y
     * grows downward, the icons run from below the pet, around its left side, to above it. Five
     * slots give 112.5 to 247.5. Each icon moves from 0 to its offset and fades in with a bounce,
     * starting 100 ms later per index.
     */
    private void expandItems(int padding) {
        for (int i = 1; i < visibleViewIds.length; i++) {
            double angle = 180 - (visibleViewIds.length / 2D - i) * 45; // 计算每个图标的角度，按照扇形排列
            double translationX = Math.cos(Math.toRadians(angle)) * DensityUtils.dp2px(context, padding); // 计算水平偏移量
            double translationY = Math.sin(Math.toRadians(angle)) * DensityUtils.dp2px(context, padding); // 计算垂直偏移量

            AnimatorSet set = new AnimatorSet();
            set.playTogether(
                    ObjectAnimator.ofFloat(itemViews.get(i), "translationX", 0, (float) translationX),
                    ObjectAnimator.ofFloat(itemViews.get(i), "translationY", 0, (float) translationY),
                    ObjectAnimator.ofFloat(itemViews.get(i), "alpha", 0, 1)
            );
            set.setInterpolator(new BounceInterpolator());
            set.setDuration(500).setStartDelay(i * 100);
            set.start();
        }
        expanded = true;
    }

    /**
     * Mirrors expandItems with the same offsets, animating each icon back to 0 while fading it out
     * with acceleration. It reads itemViews, so show must have filled them first.
     */
    private void collapseItems(int padding) {
        for (int i = 1; i < visibleViewIds.length; i++) {
            double angle = 180 - (visibleViewIds.length / 2D - i) * 45; // 计算每个图标的角度，按照扇形排列
            double translationX = Math.cos(Math.toRadians(angle)) * DensityUtils.dp2px(context, padding); // 计算水平偏移量
            double translationY = Math.sin(Math.toRadians(angle)) * DensityUtils.dp2px(context, padding); // 计算垂直偏移量

            AnimatorSet set = new AnimatorSet();
            set.playTogether(
                    ObjectAnimator.ofFloat(itemViews.get(i), "translationX", (float) translationX, 0),
                    ObjectAnimator.ofFloat(itemViews.get(i), "translationY", (float) translationY, 0),
                    ObjectAnimator.ofFloat(itemViews.get(i), "alpha", 1, 0)
            );
            set.setInterpolator(new AccelerateInterpolator());
            set.setDuration(500).setStartDelay(i * 100);
            set.start();
        }
        expanded = false;
    }

    /**
     * Moves the window by finger drag and passes every event to a GestureDetector that handles
     * taps.
     */
    public class PetTouchListener implements View.OnTouchListener {
        private final WindowManager.LayoutParams params;

        private float downX = 0;
        private float downY = 0;
        private boolean moved = false;
        private long downTime = 0;
        private final WindowManager windowManager;
        /**
         * A single tap is confirmed only after the double-tap timeout passes, so a quick double
         * tap does not toggle the fan; onDoubleTap only logs.
         */
        private final GestureDetector gestureDetector = new GestureDetector(petImage.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                Logger.debug("TAG", "GestureDetector单击事件");
                WindowManager manager = DeskPetWindow.this.windowManager;
                // Collapsing hides the panel, animates the icons back and re-adds the window at
                // 145x172 dp. Expanding shows the panel, starts the fan, re-adds the window at
                // 180x210 dp and advances the GIF counter.
                if (DeskPetWindow.this.expanded) {
                    skillPanel.setVisibility(View.GONE);
                    DeskPetWindow.this.collapseItems(80);
                    if (rootView.getParent() != null) {
                        manager.removeViewImmediate(rootView);
                    }
                    layoutParams.width = (int) DensityUtils.dp2px(context, 145);
                    layoutParams.height = (int) DensityUtils.dp2px(context, 172);
                    DeskPetWindow.this.windowManager.addView(rootView, layoutParams);
                } else {
                    skillPanel.setVisibility(View.VISIBLE);
                    if (rootView.getParent() != null) {
                        DeskPetWindow.this.windowManager.removeViewImmediate(rootView);
                    }
                    DeskPetWindow.this.expandItems(80);
                    layoutParams.width = (int) DensityUtils.dp2px(context, 180);
                    layoutParams.height = (int) DensityUtils.dp2px(context, 210);
                    DeskPetWindow.this.windowManager.addView(rootView, layoutParams);
                    // The counter is bumped and stored on each expand, so the next read in show
                    // picks the same file. A counter of 0 becomes 1 and loads 2.gif, matching
                    // show's 1 % 5 + 1.
                    long timeRecord = PrefsUtil.getLong("key_pet_gif_time_record", 0) + 1;
                    PrefsUtil.putLong("key_pet_gif_time_record", timeRecord);
                    String path = StoragePaths.getDeskPetPath(PrefsUtil.get("desk_pet_info_id")) + File.separator + (timeRecord % 5 + 1) + ".gif";

                    if (FileUtils.isFileExists(path)) {
                        Glide.with(context)
                                .asGif() // 指定加载GIF
                                .load(path)
                                .into(petImage);

                    }

                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                Logger.debug("TAG", "GestureDetector双击事件");
                return true;
            }
        });

        public PetTouchListener(WindowManager.LayoutParams params, WindowManager windowManager, View view) {
            this.params = params;
            this.windowManager = windowManager;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // 将触摸事件传递给GestureDetector
            gestureDetector.onTouchEvent(event);
            // Raw coordinates are screen positions, so they don't shift as the window moves under
            // the finger.
            int mRawX = (int) event.getRawX();
            int mRawY = (int) event.getRawY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = mRawX;
                    downY = mRawY;
                    Logger.debug("neil", "ACTION_DOWN点击");
                    moved = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float moveX = Math.abs(mRawX - downX);
                    float moveY = Math.abs(mRawY - downY);
                    // Small moves build up until one axis exceeds 3 px from the anchor. The delta
                    // is then added to the window position and the anchor reset; a move from
                    // 100,200 to 110,204 shifts the window 10 px right and 4 px down.
                    if (moveX > 3 || moveY > 3) {
                        moved = true;
                        Logger.debug("neil", "ACTION_DOWN点击ACTION_MOVE" + moved);
                        int newX = (int) (mRawX - downX);
                        int newY = (int) (mRawY - downY);
                        DeskPetWindow.this.layoutParams.x += newX;
                        DeskPetWindow.this.layoutParams.y += newY;
                        DeskPetWindow.this.windowManager.updateViewLayout(rootView, DeskPetWindow.this.layoutParams);
                        downX = mRawX;
                        downY = mRawY;
                    }
                    break;
                case MotionEvent.ACTION_UP:

                    break;
            }
            // Returning false lets the image's own touch handling run as well.
            return false;
        }
    }
}
