package app.util;

import android.net.Uri;

/**
 * File names taken from download URLs.
 */
public final class UrlUtils {
    /**
     * The last path segment of the URL, without its query.
     */
    public static String getFileName(String url) {
        // Null when the URL has no path segment, for example a bare host.
        return Uri.parse(url).getLastPathSegment();
    }
}
