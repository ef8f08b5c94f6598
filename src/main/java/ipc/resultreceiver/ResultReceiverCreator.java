/*
 * Parcelable creator: createFromParcel builds a ResultReceiver through its parcel constructor, and
 * newArray returns a null-filled array of the requested size.
 */
package ipc.resultreceiver;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a ResultReceiver from a parcel.
 */
public final class ResultReceiverCreator implements Parcelable.Creator<ResultReceiver> {
    @Override
    public ResultReceiver createFromParcel(Parcel in) {
        return new ResultReceiver(in);
    }

    @Override
    public ResultReceiver[] newArray(int size) {
        return new ResultReceiver[size];
    }
}
