/*
 * Keeps one process-wide receiver for connectivity-change broadcasts, and on each broadcast posts
 * a "load" event when a load is pending and the network is up. register stores the given context
 * together with the new receiver, and unregister uses that same context, so the two must pair; a
 * later register first removes the earlier receiver. Errors in either call are logged, never
 * thrown.
 */
package com.galmevio.client.domain.mobile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.util.ContextChecker;

import util.Logger;

import org.simple.eventbus.EventBus;

import event.MessageEvent;

import app.order.js.ShowStateManager;

public class MobileNetworkMonitor {

    /**
     * The holder's static field is built when the holder class is first initialised by
     * getInstance, giving one instance per process.
     */
    private static class SingletonHolder {
        private static MobileNetworkMonitor instance = new MobileNetworkMonitor();

        static MobileNetworkMonitor getInstance() {
            return instance;
        }
    }

    public static MobileNetworkMonitor getInstance() {
        return MobileNetworkMonitor.SingletonHolder.getInstance();
    }

    private Context context;
    private final String tag = MobileNetworkMonitor.class.getSimpleName();
    private NetworkChangeReceiver receiver;

    /**
     * Each call unregisters any earlier receiver, then registers a new one and keeps only the latest
     * one and its context. Errors are logged, not thrown.
     */
    public void register(Context context) {
        try {
            if (receiver != null) {
                unregister();
            }
            this.context = context;
            if (this.context != null) {
                //网络连接监听相关
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                receiver = new NetworkChangeReceiver();
                this.context.registerReceiver(receiver, filter);
            }
        } catch (Exception e) {
            Logger.e(tag, "注册时出错", e);
        }
    }

    public void unregister() {
        try {
            // Without a stored context there is nothing to remove, and receiver is left as it was.
            if (context != null) {
                context.unregisterReceiver(receiver);
                receiver = null;
            }
        } catch (Exception e) {
            Logger.e(tag, "取消注册时出错", e);
        }
    }

    public class NetworkChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            boolean netSwitch = ShowStateManager.getInstance().isLoadPending();
            boolean hasNetwork = ContextChecker.isNetworkAvailable(context);

            // Both conditions must hold: a reconnect with no pending load, or a pending load while
            // still offline, posts nothing.
            if (netSwitch && hasNetwork) {
                EventBus.getDefault().post(new MessageEvent("load"));
            }
        }
    }
}
