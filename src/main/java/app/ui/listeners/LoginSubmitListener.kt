/*
 * Submits the login code from the keyboard's Done action or a hardware Enter key.
 */
package app.ui.listeners

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import quarelia.gvision.lite.v3.LoginActivity
import com.google.android.material.textfield.TextInputEditText

class LoginSubmitListener(private val activity: LoginActivity, private val input: TextInputEditText) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        var handled = false
        // A hardware Enter comes as a down and an up event: the code is sent on the down one only.
        if (event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) return true
        if (actionId == EditorInfo.IME_ACTION_DONE || (event?.keyCode == KeyEvent.KEYCODE_ENTER)) {
            val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The soft keyboard is hidden only while it is taking input.
            if (inputManager.isAcceptingText) {
                inputManager.hideSoftInputFromWindow(activity.currentFocus?.windowToken, 0)
            }
            // Leading and trailing spaces are removed before the code is checked.
            activity.verifyCode(input.text.toString().trim())
            handled = true
        }
        // Other editor actions return false and are left to default handling.
        return handled
    }
}
