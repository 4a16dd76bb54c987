/*
 * Client-side Binder proxy for an IGmsServiceBroker. getService writes the interface token, the
 * callback binder and the parameters into a Parcel, sends transaction code 46 and rethrows any
 * exception the remote side reports.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class ServiceBrokerProxy implements IInterface {
    public final IBinder remote;

    public ServiceBrokerProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final void getService(CallbackBinder callback, ServiceRequestParams params) {
        try {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            try {
                _data.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
                _data.writeStrongBinder(callback);
                // The 1 marks the parcelable as present before it is written, following the AIDL
                // convention for a non-null parcelable argument.
                _data.writeInt(1);
                ParcelHelper.writeToParcel(params, _data, 0);
                this.remote.transact(46, _data, _reply, 0);
                _reply.readException();
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        } catch (Throwable thrown) {
            // transact can throw the checked RemoteException; sneakyThrow passes it on unchanged
            // without declaring it.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
