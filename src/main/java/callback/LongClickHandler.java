package callback;

import android.view.View;

/**
 * Long-click listener that hands the long click to the binding that owns it.
 */
public final class LongClickHandler implements View.OnLongClickListener {
    public final LongClickCallback mListener;

    public LongClickHandler(LongClickCallback listener) {
        this.mListener = listener;
    }

    @Override
    public boolean onLongClick(View view) {
        // Returned as is: true consumes the long press, so no click follows it.
        return mListener.handleLongClick();
    }

    public interface LongClickCallback {
        boolean handleLongClick();
    }
}
