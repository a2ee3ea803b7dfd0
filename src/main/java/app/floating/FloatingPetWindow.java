/*
 * Shows a draggable overlay window that loops a video above other apps, through one shared
 * instance. init inflates the layout, creates the TXVodPlayer and fills the layout params. show
 * then attaches the handlers, starts playback and adds the view, and dismiss removes the view and
 * releases the player. hasInited and isShowing tie the steps together: init returns at once while
 * hasInited is set, and dismiss clears it, so the next init rebuilds everything.
 */
package app.floating;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.android.theme.xiu.app.GlobalApp;
import com.beizi.ad.R;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import app.util2.DensityUtils;

import app.main.WindowLayoutHelper;

import app.permission2.DeviceUtils2;

import util.Logger;

import debug.DebugLog;

public class FloatingPetWindow {

    private static final String TAG = "a";

    /**
     * Set only as the last step of a successful init and cleared by every dismiss.
     */
    private boolean hasInited;
    /**
     * Set just before the view is added and cleared when dismiss removes it. It decides whether
     * show adds the window or only restarts playback.
     */
    private boolean isShowing;

    private View rootView;
    private WindowManager.LayoutParams layoutParams;
    private Context context;
    private WindowManager windowManager;

    ImageView closeButton;
    TXCloudVideoView videoView;
    protected TXVodPlayer player;

    /**
     * The holder class is loaded on the first call, so the JVM creates the single instance lazily
     * and exactly once.
     */
    public static FloatingPetWindow getInstance() {
        return SingletonHolder.getInstance();
    }

    public void dismiss() {
        try {
            Logger.debug("tkv",TAG+"...dismiss");
            DebugLog.log(TAG + " -> dismiss");
            // Cleared before the showing check, so even dismissing a hidden window makes the next
            // init rebuild the view and player.
            this.hasInited = false;

            if (this.isShowing) {
                Logger.debug("tkv",TAG+"关闭桌面宠物悬浮窗");

                if (rootView != null && windowManager != null) {
                    this.isShowing = false;
                    layoutParams.flags = 0 ;
                    layoutParams.systemUiVisibility = 0;
                    try {
                        // This call throws IllegalArgumentException if the view is not attached.
                        // The exception is caught so the player is still released.
                        windowManager.removeViewImmediate(rootView);
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                    rootView = null;
                    hasPlayed = false;
                    releasePlayer();
                    windowManager = null;
                }
            }
        } catch (Throwable e) {
                e.printStackTrace();
        }
    }
    /**
     * Returns true when already initialized or when setup completes, and false if any step throws.
     * A failed init leaves hasInited false, so the next call retries in full.
     */
    public boolean init(Context context, boolean isForReset) {
        try {
            Logger.debug("morgan","init....mHasInited..."+hasInited);
            if (this.hasInited) {
                return true;
            }
            // Frees any player and video view left from an earlier or failed init before new ones
            // are made.
            releasePlayer();
            this.rootView = LayoutInflater.from(GlobalApp.getContext()).inflate(com.android.theme.xiu.R.layout.layout_floating_pet, null);
            videoView = (TXCloudVideoView) rootView.findViewById(com.android.theme.xiu.R.id.tc_cloud_view);
            //关闭按钮
            closeButton = (ImageView) rootView.findViewById(R.id.iv_close);

            player = new TXVodPlayer(context);
            player.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
            player.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
            player.setLoop(true);
            player.setAutoPlay(true);
            player.setMute(false);
            this.context = context;
            this.windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
            this.layoutParams = new WindowManager.LayoutParams();
            // The special-overlay branch uses a 145 by 172 dp window. The normal branch uses a 100
            // by 192 dp window with more flags and immersive system UI.
            if (DeviceUtils2.isSpecialOverlayView()) {
                Logger.debug("morgan","init....isSpecialOverlayView...");
                this.layoutParams.width = (int) DensityUtils.dp2px(context, 145f);
                this.layoutParams.height = (int) DensityUtils.dp2px(context, 172f);
                this.layoutParams.x = (int)DensityUtils.getScreenWidth(context);
                // The window starts at x equal to the screen width and at y one third of the
                // screen height minus 30 dp. For example, on a 2400 px screen where 30 dp comes to
                // 90 px, y = 800 - 90 = 710.
                this.layoutParams.y = (int) (DensityUtils.getScreenHeight(context) * 1.0 / 3) - (int)DensityUtils.dp2px(context, 30f);

                // From API 26, TYPE_APPLICATION_OVERLAY is the overlay type apps may use, so the
                // older type is set only below 26.
                if (Build.VERSION.SDK_INT < 26) {
                    this.layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
                } else {
                    this.layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                }
                layoutParams.flags = WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_FULLSCREEN
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
                this.layoutParams.format = PixelFormat.RGBA_8888;
                // Not focusable and not touch modal let key input and touches outside the window
                // go to what lies beneath. Watch-outside-touch reports those outside touches to
                // the view.
                layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                        WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
            } else {
                Logger.debug("morgan","init....normal...");
                if (Build.VERSION.SDK_INT >= 26) {
                    this.layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    this.layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
                } else {
                    this.layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    WindowLayoutHelper.setLayoutInDisplayCutoutMode(layoutParams, 1);
                }
                int barVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN|View.SYSTEM_UI_FLAG_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_VISIBLE|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_IMMERSIVE;
                this.layoutParams.systemUiVisibility = barVisibility;
                // Along with the non-blocking touch flags, this branch keeps the screen on, shows
                // over the lock screen, turns the screen on and asks to dismiss the keyguard.
                this.layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_FULLSCREEN
                        | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        | WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;
                this.layoutParams.format = PixelFormat.RGBA_8888;
                this.layoutParams.width = (int)DensityUtils.dp2px(context, 100f);
                this.layoutParams.height = (int)DensityUtils.dp2px(context, 192f);
                this.layoutParams.screenOrientation = 3;
                this.layoutParams.x = (int)DensityUtils.getScreenWidth(context);
                this.layoutParams.y = (int) (DensityUtils.getScreenHeight(context) * 1.0 / 3) - (int)DensityUtils.dp2px(context, 30f);
            }
            this.hasInited = true;
        } catch (Throwable e) {
                Logger.error("morgan",TAG + " -> init", e);
            return false;
        }
        return true;
    }
    boolean hasPlayed = false;

    /**
     * Each call attaches a new touch listener and click listener and plays the given url, whether
     * or not the window is already showing.
     */
    public void show(String videoUrl) {
        try {
            Logger.debug("tkv","show....mHasAddedView..."+this.isShowing);
            DebugLog.log(TAG + " -> show -> hasAddedView : " + this.isShowing);

            // 设置 OnTouchListener
            this.rootView.setOnTouchListener(new FloatingTouchListener(this.layoutParams, this.windowManager, this.rootView));

            // 拦截点击，不做处理
            this.rootView.setOnClickListener(new View.OnClickListener() {
                // Empty on purpose: registering it makes the root view clickable, so taps are
                // consumed without any action.
                @Override
                public void onClick(View v) {
                }
            });

            if (!this.isShowing) {
                // Set before addView, so if addView throws, the dismiss in the catch block still
                // sees a showing window and tears down the view and player.
                this.isShowing = true;
                if (videoView != null && player != null){
                    player.setPlayerView(videoView);
                    player.startPlay(videoUrl);
                }
                this.windowManager.addView(this.rootView, this.layoutParams);
                Logger.debug("morgan","show....addView");
            } else {
                // Already on screen: the player is only pointed at the view again and restarted
                // with the new url, without adding the window again.
                if (videoView != null && player != null){
                    player.setPlayerView(videoView);
                    player.startPlay(videoUrl);
                }
            }

            // Close runs dismiss, which nulls rootView and clears hasInited, so a later show needs
            // a fresh init first.
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FloatingPetWindow.this.dismiss();
                }
            });

        } catch (Throwable e) {
            Logger.error("morgan",TAG + " -> show", e);
            dismiss();
        }
    }

    /**
     * Destroys the video view before stopping the player and nulls each one, so a repeated call
     * does nothing. Errors, OutOfMemoryError included, are only printed.
     */
    private void releasePlayer() {
        try {
            if (null != videoView) {
                videoView.onDestroy();
                videoView = null;
            }
            if (null != player) {
                player.stopPlay(true);
                player = null;
            }
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
        }

    }

    /**
     * Drags the overlay with the finger by changing the outer instance's layoutParams and calling
     * its windowManager on its rootView.
     */
    public class FloatingTouchListener implements View.OnTouchListener {
        private float startX = 0;
        private float startY = 0;
        private boolean isMoved = false;
        private long downTime = 0;

        private final WindowManager.LayoutParams layoutParams;
        private final WindowManager windowManager;

        public FloatingTouchListener(WindowManager.LayoutParams layoutParams, WindowManager windowManager, View rootView) {
            this.layoutParams = layoutParams;
            this.windowManager = windowManager;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int x = (int) event.getRawX();
            int y = (int) event.getRawY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startX = x;
                    startY = y;
                    Logger.debug("morgan","ACTION_DOWN点击");
                    isMoved = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = x - startX;
                    float dy = y - startY;
                    // Moves under 3 px on both axes are ignored and the start point is kept, so
                    // small steps add up. With a down at (100,200), a move to (102,201) is
                    // ignored; a move to (105,203) then shifts the window by 5 and 3 and resets
                    // the start to (105,203).
                    if (Math.abs(dx) > 3 || Math.abs(dy) > 3) {
                        isMoved = true;
                        Logger.debug("morgan","ACTION_DOWN点击ACTION_MOVE" + isMoved);
                        // 拖动时更新外部悬浮窗当前的布局参数
                        FloatingPetWindow.this.layoutParams.x += dx;
                        FloatingPetWindow.this.layoutParams.y += dy;
                        FloatingPetWindow.this.windowManager.updateViewLayout(rootView, FloatingPetWindow.this.layoutParams);

                        startX = x;
                        startY = y;
                    }
                    break;
            }
            // Returning false lets the view's own touch handling run too, so taps still reach the
            // empty click listener.
            return false;
        }

    }

    private static class SingletonHolder {
        private static final FloatingPetWindow INSTANCE = new FloatingPetWindow();

        static FloatingPetWindow getInstance() {
            return INSTANCE;
        }
    }
}
