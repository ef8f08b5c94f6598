/*
 * Static one-call helpers over platform APIs: an ICU time zone for UTC, a notification action
 * setting, and failing a CompletableFuture with a Retrofit HTTP error.
 */
package app.runtime;

import android.app.Notification;
import android.icu.util.TimeZone;

import java.util.concurrent.CompletableFuture;

public final class MiscApi {
    public static TimeZone getUtcTimeZone() {
        return TimeZone.getTimeZone("UTC");
    }

    public static void doNothing() {}

    public static void applyAllowGeneratedReplies(Notification.Action.Builder builder, boolean allow) {
        builder.setAllowGeneratedReplies(allow);
    }

    public static void completeFutureExceptionally(CompletableFuture cf, retrofit2.HttpException ex) {
        cf.completeExceptionally(ex);
    }
}
