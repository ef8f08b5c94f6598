package app.extras;

import app.models.ChannelResponse;

/**
 * Callbacks for a channel request: start, success with the parsed response, or an error message.
 */
public interface ResultCallback {
    void onStart();
    void onResult(final ChannelResponse response);
    void onError(final String msg);
}
