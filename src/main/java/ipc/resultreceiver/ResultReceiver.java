/*
 * A Parcelable wrapper around a binder for result callbacks. Writing it sends a local stub whose
 * incoming transactions end in onReceiveResult. Reading it back gives either that same in-process
 * object or a proxy for a remote binder.
 */
package ipc.resultreceiver;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint("BanParcelableUsage")
public class ResultReceiver  implements Parcelable {

    public ResultReceiverInterface receiver;

    public final class LocalStub extends ResultReceiverInterface.Stub {
        // Lets the stub reach the receiver that created it.
        final ResultReceiver outer = ResultReceiver.this;
    }

    public static final Creator<ResultReceiver> CREATOR = new ResultReceiverCreator();

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The lock makes concurrent writes create at most one stub, so every parcel carries the
        // same binder.
        synchronized (this) {
            if (receiver == null) {
                receiver = new LocalStub();
            }
            dest.writeStrongBinder(receiver.asBinder());
        }
    }

    public ResultReceiver(Parcel input) {
        IBinder binder = input.readStrongBinder();
        ResultReceiverInterface rri = null;
        if (binder == null) {
            rri = null;
        } else {
            int i = ResultReceiverInterface.Stub.version;
            IInterface queryLocalInterface = binder.queryLocalInterface("android.support.v4.os.IResultReceiver");
            // A non-null local interface means the binder lives in this process, so the object is
            // used directly rather than through a proxy.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ResultReceiverInterface)) {
                rri = new ResultReceiverInterface.Stub.Proxy(binder);
            } else {
                rri = (ResultReceiverInterface) queryLocalInterface;
            }
        }
        receiver = rri;
    }

    /**
     * Does nothing by default; a subclass can override it to handle the results that the stub
     * passes in.
     */
    public void onReceiveResult(int resultCode, Bundle resultData) {

    }
}
