package app.extras;

import quarelia.gvision.lite.v3.model.ChannelResponse;

/**
 * Callbacks for a channel request: success with the parsed response or an error message, then completion.
 */
public interface ResultCallback {
    void onComplete();
    void onResult(final ChannelResponse response);
    void onError(final String msg);
}
