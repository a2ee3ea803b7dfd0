/*
 * Activity tied to WechatPayHandler for its lifetime. onCreate sets the layout, starts watching
 * home-key presses, and binds and then starts the handler; onDestroy releases the handler and
 * stops watching. On Android P and later it reports itself as in the background on pause and stop,
 * and as in the foreground on resume. Home, long-home and recent-apps presses are received but
 * lead to no action, and leaving by back takes two presses within three seconds.
 */
package com.galmevio.client.domain.mobile;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import app.util2.ActivityUtils;
import util.Logger;

import watcher.HomeWatcher;

import order.WechatPayHandler;

public class MobileVrbtOrderGlobalActivity extends Activity
        implements HomeWatcher.OnHomePressedListener {

    public static final String TAG = "MobileVrbtOrderGlobalActivity";

    private HomeWatcher homeWatcher;
    private void initHomeWatcher(Context context){
        homeWatcher = new HomeWatcher(context);
        homeWatcher.setOnHomePressedListener(this);
    }
    private void onHomePressed() {

    }
    private void startHomeWatch(){
        if (homeWatcher != null) {
            homeWatcher.startWatch();
        }
    }
    private void stopHomeWatch(){
        if (homeWatcher != null) {
            homeWatcher.stopWatch();
        }
    }

    @Override
    public void home() {

        onHomePressed();
    }

    @Override
    public void recent() {

        //不相应最近使用的App
    }

    @Override
    public void longHome() {

        onHomePressed();
    }

    private long lastBackPressTime = 0;
    //3秒内再次按返回键才退出
    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // The first press only records its time. Example: lastBackPressTime starts at 0, so any
        // first press is more than 3000 ms later and returns. A second press 1500 ms after it
        // falls through and closes the activity, while one 4000 ms later just records a new time.
        if (currentTime - lastBackPressTime > 3000) {
            lastBackPressTime = currentTime;
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131427420);
        initHomeWatcher(this);
        startHomeWatch();
        WechatPayHandler.getInstance().bindActivity(this);
        WechatPayHandler.getInstance().start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        Logger.debug("kira", TAG + " -> " + "onDestroy");

        // The handler is released and the watcher stopped, undoing onCreate's setup in reverse
        // order.
        WechatPayHandler.getInstance().release();
        stopHomeWatch();
    }

    @Override
    protected void onPause() {
        super.onPause();

        Logger.debug("kira", TAG + " -> " + "onPause");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ActivityUtils.setBackgroundState(this, true);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();

        Logger.debug("kira", TAG + " -> " + "onResume");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ActivityUtils.setBackgroundState(this, false);
        }
    }
    @Override
    protected void onStart() {
        super.onStart();

        Logger.debug("kira", TAG + " -> " + "onStart");
    }
    @Override
    protected void onStop() {
        super.onStop();

        Logger.debug("kira", TAG + " -> " + "onStop");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ActivityUtils.setBackgroundState(this, true);
        }
    }
}
