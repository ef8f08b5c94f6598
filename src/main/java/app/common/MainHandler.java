/*
 * A Handler subclass that adds no behavior of its own.
 */
package app.common;

import android.os.Handler;

public class MainHandler extends Handler {
}
