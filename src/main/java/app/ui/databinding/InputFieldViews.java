/*
 * Plain holder for the three views of a text input field: its TextInputLayout, the
 * TextInputEditText inside it and a counter text view. The references are final and are set once
 * in the constructor.
 */
package app.ui.databinding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class InputFieldViews {
   public final TextInputEditText inputEditText;
   public final TextInputLayout inputLayout;
   public final AppCompatTextView counterText;

   public InputFieldViews(ConstraintLayout root, TextInputLayout inputLayout, TextInputEditText inputEditText, AppCompatTextView counterText) {
      this.inputLayout = inputLayout;
      this.inputEditText = inputEditText;
      this.counterText = counterText;
   }
}
