/*
 * Gives typed access to the login screen's views: inflate builds the activity_login layout, and
 * bind looks up its views by id into one object.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import quarelia.gvision.lite.v3.R;

/**
 * View binding for activity_login: the code field with its layout, the progress view and the
 * submit button.
 */
public final class ActivityLoginBinding {
    public final View root;
    public final TextInputEditText codeInput;
    public final TextInputLayout codeLayout;
    public final View progressView;
    public final Button submitButton;

    public ActivityLoginBinding(View root, TextInputEditText codeInput, TextInputLayout codeLayout, View progressView, Button submitButton) {
        this.root = root;
        this.codeInput = codeInput;
        this.codeLayout = codeLayout;
        this.progressView = progressView;
        this.submitButton = submitButton;
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout_ attributes take effect only once the root
        // is attached to a parent.
        return bind(inflater.inflate(R.layout.activity_login, null, false));
    }

    public static ActivityLoginBinding bind(View root) {
        // findViewById gives null for an id missing from the layout, so that field is null rather
        // than an error; a view of the wrong type throws ClassCastException here.
        return new ActivityLoginBinding(root, root.findViewById(R.id.code_input),
                root.findViewById(R.id.code_layout), root.findViewById(R.id.progress_view),
                root.findViewById(R.id.submit_button));
    }
}
