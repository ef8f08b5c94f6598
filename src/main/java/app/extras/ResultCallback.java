package app.extras;

import quarelia.gvision.lite.v3.model.ChannelResponse;

/**
 * Callbacks for a channel request: start, success with the parsed response, or an error message.
 */
public interface ResultCallback {
    void onStart();
    void onResult(final ChannelResponse response);
    void onError(final String msg);
}
