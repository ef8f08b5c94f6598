package quarelia.gvision.lite.v3.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A channel's place in App.playlist: the category index (a leading favourites category counts)
 * and the channel index inside it. Stored as JSON under LAST_WATCHED; "{}" gives 0 and 0.
 */
public final class ChannelPosition implements Parcelable {
    /**
     * Both indices must be in range for App.playlist as it stands when they are read.
     */
    public int categoryIndex;
    public int channelIndex;

    public static final Parcelable.Creator<ChannelPosition> CREATOR = new Parcelable.Creator<ChannelPosition>() {
        @Override
        public ChannelPosition createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the first int read becomes categoryIndex,
            // as writeToParcel writes it first.
            return new ChannelPosition(parcel.readInt(), parcel.readInt());
        }

        @Override
        public ChannelPosition[] newArray(int size) {
            return new ChannelPosition[size];
        }
    };

    public ChannelPosition() {
    }

    public ChannelPosition(int categoryIndex, int channelIndex) {
        this.categoryIndex = categoryIndex;
        this.channelIndex = channelIndex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Keep this order in step with createFromParcel: category first, then channel.
        parcel.writeInt(this.categoryIndex);
        parcel.writeInt(this.channelIndex);
    }
}
