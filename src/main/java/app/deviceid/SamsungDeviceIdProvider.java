/*
 * Reads a device identifier by binding to a system service named by explicit package and class,
 * waiting for its binder, and calling getId through the AIDL stub. The nested connection hands the
 * binder from the connect callback to the waiting caller through a blocking queue. The result is
 * null when the bind is refused, or when the remote call throws, or when no binder arrives within
 * five seconds and the call on it fails.
 */
package app.deviceid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.identity.IdProvider;
import app.samsungid.DeviceIdService;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class SamsungDeviceIdProvider implements IdProvider {
    @Override
    public String getId(Context context) {
        DeviceIdConnection conn = new DeviceIdConnection();
        Intent intent = new Intent();
        intent.setClassName(
                "com.samsung.android.deviceidservice",
                "com.samsung.android.deviceidservice.DeviceIdService");

        // The unbind sits in finally and runs only after a successful bind, so each bind is paired
        // with exactly one unbind, even when getId throws.
        if (context.bindService(intent, conn, Context.BIND_AUTO_CREATE)) {
            try {
                return DeviceIdService.Stub.asInterface(conn.awaitBinder()).getId();
            } catch (Exception e) {
                return null;
            } finally {
                context.unbindService(conn);
            }
        } else {
            return null;
        }
    }

    public static final class DeviceIdConnection implements ServiceConnection {
        public boolean consumed = false;
        public final LinkedBlockingQueue<IBinder> binders = new LinkedBlockingQueue<IBinder>();

        /**
         * A second call throws IllegalStateException. Connection callbacks arrive on the main
         * thread by default, so calling this from the main thread would block the very delivery it
         * waits for until the five-second timeout.
         */
        public IBinder awaitBinder() throws InterruptedException {
            if (consumed) {
                throw new IllegalStateException();
            }
            consumed = true;
            return binders.poll(5, TimeUnit.SECONDS);
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                // The queue is unbounded, so put does not wait here.
                binders.put(service);
            } catch (InterruptedException e) {
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }
}
