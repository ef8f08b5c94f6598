package quarelia.gvision.lite.v3.model;

import java.util.ArrayList;

/**
 * A playlist as the channel endpoint returns it.
 */
public final class ChannelResponse {
    /**
     * A new response holds an empty list, not null.
     */
    public ArrayList<ActionItem> categories = new ArrayList<>();

    public ChannelResponse() {
    }
}
