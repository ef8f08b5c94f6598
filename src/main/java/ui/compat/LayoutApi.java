/*
 * Static helpers that each apply one setting to a StaticLayout.Builder, Icon, ViewGroup or
 * PopupWindow, so callers can configure a layout step by step through one class.
 */
package ui.compat;

import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.ViewGroup;

import android.widget.PopupWindow;

public final class LayoutApi {
    /**
     * The builder covers source from index 0 up to end, exclusive; text past end is not laid out.
     */
    public static StaticLayout.Builder obtainLayoutBuilder(CharSequence source, int end, TextPaint paint, int width) {
        return StaticLayout.Builder.obtain(source, 0, end, paint, width);
    }

    public static void applyHyphenationFrequency(StaticLayout.Builder b, int frequency) {
        b.setHyphenationFrequency(frequency);
    }

    public static void applyIconTintMode(Icon icon, PorterDuff.Mode tintMode) {
        icon.setTintMode(tintMode);
    }

    public static void applyMaxLines(StaticLayout.Builder b, int maximumVisibleLineCount) {
        b.setMaxLines(maximumVisibleLineCount);
    }

    public static void applyAlignment(StaticLayout.Builder b, Layout.Alignment alignment) {
        b.setAlignment(alignment);
    }

    public static void applyTextDirection(StaticLayout.Builder b, TextDirectionHeuristic textDirection) {
        b.setTextDirection(textDirection);
    }

    public static void applyEllipsize(StaticLayout.Builder b, TextUtils.TruncateAt where) {
        b.setEllipsize(where);
    }

    public static void applyScrollIndicators(ViewGroup vg, int type) {
        // The mask 3 combines the top (1) and bottom (2) indicator bits, so only those two change:
        // type 1 turns top on and bottom off, while other directions keep their state.
        int directions = (1 | 2);
        vg.setScrollIndicators(type, directions);
    }

    public static void clearExitTransition(PopupWindow p) {
        p.setExitTransition(null);
    }
}
