/*
 * Holds one channel's name, url and logo; getSortKey orders channels by name alone, while equals
 * and hashCode compare all three fields null-safely, so two channels that share a name but not a
 * url stay distinct.
 */
package quarelia.gvision.lite.v3.model;

import java.util.Objects;

/**
 * One channel of a category; equal channels have the same name, url and logo.
 */
public final class ChannelItem implements SortableItem {
    public String name;
    public String url;
    public String logo;

    public ChannelItem() {
    }

    public final String getUrl() {
        return this.url;
    }

    @Override
    public final Comparable getSortKey() {
        return this.name;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChannelItem)) {
            return false;
        }
        ChannelItem item = (ChannelItem) other;
        return Objects.equals(this.name, item.name) && Objects.equals(this.url, item.url) && Objects.equals(this.logo, item.logo);
    }

    @Override
    public int hashCode() {
        // Built from the same three fields as equals, so equal channels hash alike.
        return Objects.hash(this.name, this.url, this.logo);
    }
}
