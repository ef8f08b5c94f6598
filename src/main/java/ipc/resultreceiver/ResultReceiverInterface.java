/*
 * A binder interface for delivering results. Stub registers itself under a fixed descriptor so
 * that lookups in the same process find it. It decodes incoming result transactions and passes
 * them to its owning ResultReceiver, while Proxy only wraps a remote binder.
 */
package ipc.resultreceiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ResultReceiverInterface extends IInterface {

    abstract class Stub extends Binder implements ResultReceiverInterface {

        public static final int version = 0;

        /**
         * Attaching under this descriptor is what lets queryLocalInterface in ResultReceiver's
         * parcel constructor return this object.
         */
        public Stub() {
            attachInterface(this, "android.support.v4.os.IResultReceiver");
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Code 1 delivers a result; 1598968902 asks for the interface descriptor.
            if (code != 1) {
                if (code != 1598968902) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString("android.support.v4.os.IResultReceiver");
                return true;
            }
            data.enforceInterface("android.support.v4.os.IResultReceiver");
            int resultCode = data.readInt();
            // A nonzero flag int means a Bundle follows in the parcel; zero gives null data.
            Bundle data2 = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
            // The cast requires this stub to be a ResultReceiver.LocalStub; any other subclass
            // throws ClassCastException here.
            ResultReceiver rr = ((ResultReceiver.LocalStub)this).outer;
            rr.onReceiveResult(resultCode, data2);
            return true;
        }

        public static final class Proxy implements ResultReceiverInterface {

            public final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
