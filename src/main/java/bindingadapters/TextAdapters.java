package bindingadapters;

import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The text binding adapter the bindings call; the data-binding adapters library does the work.
 */
public final class TextAdapters {
    public static void setText(TextView view, CharSequence text) {
        // A pass-through, so any null handling is TextViewBindingAdapter's own.
        TextViewBindingAdapter.setText(view, text);
    }
}
