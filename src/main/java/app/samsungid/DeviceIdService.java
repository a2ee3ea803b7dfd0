package app.samsungid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of the Samsung device id system service (bound by SamsungDeviceIdProvider): one call,
 * getId, answered over the binder.
 */
public interface DeviceIdService extends IInterface {

    String getId() throws RemoteException;

    abstract class Stub extends Binder implements DeviceIdService {
        static final String DESCRIPTOR = "com.samsung.android.deviceidservice.IDeviceIdService";
        static final int TRANSACTION_GET_ID = IBinder.FIRST_CALL_TRANSACTION;

        public static DeviceIdService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof DeviceIdService) {
                return (DeviceIdService) local;
            }
            return new Proxy(binder);
        }

        private static final class Proxy implements DeviceIdService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public String getId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_GET_ID, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
