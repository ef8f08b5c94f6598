package callback;

import android.view.View;

/**
 * Click listener that hands the click to the binding that owns it.
 */
public final class ClickHandler implements View.OnClickListener {
    public final ClickCallback mListener;

    public ClickHandler(ClickCallback listener) {
        this.mListener = listener;
    }

    @Override
    public void onClick(View view) {
        // The callback is not checked here, so the constructor must be given one.
        mListener.handleClick();
    }

    public interface ClickCallback {
        void handleClick();
    }
}
