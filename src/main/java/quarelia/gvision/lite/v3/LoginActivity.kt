package quarelia.gvision.lite.v3

import android.content.Intent
import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.google.gson.Gson

import app.extras.DeviceIdStore
import app.extras.HttpClientFactory
import app.runtime.ActionRunnable
import app.ui.databinding.ActivityLoginBinding
import app.ui.listeners.ActionClickListener
import app.ui.listeners.FinishDialogListener
import app.ui.listeners.LoginSubmitListener
import app.ui.listeners.PlayerDialogListener
import app.ui.listeners.VisibilityRunnable

import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.Request
import okhttp3.Response

import quarelia.gvision.lite.v3.model.LoginResponse

import java.io.IOException

/**
 * LoginActivity
 * The launcher: checks for a newer release, then verifies the subscription code (the stored one,
 * or the one typed in) with the licence server before opening MainActivity.
 */
class LoginActivity : AppCompatActivity() {
    lateinit var binding: ActivityLoginBinding

    // One store serves both names: the code (codeProvider) and the preferences (settings).
    @JvmField
    val codeProvider = DeviceIdStore()

    @JvmField
    val settings = codeProvider

    // Whatever the updater returns with, the login goes on.
    @JvmField
    val updateLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { finishUpdateCheck(true) }

    // The code of the request in flight (Retry sends it again); it is stored only when the server accepts it.
    @JvmField
    var pendingCode = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The keyboard action and the button both submit the code.
        binding.codeInput.setOnEditorActionListener(LoginSubmitListener(this, binding.codeInput))
        binding.submitButton.setOnClickListener(ActionClickListener(0, this))
        // The code field stays hidden until the update check is over.
        setLoading(true)

        // Returns here, so no release request is made.
        if (settings.prefs.getBoolean("DISABLE_UPDATE", false)) {
            finishUpdateCheck(true)
            return
        }
        // Asynchronous: onCreate returns with the loading state shown, and the result arrives
        // through UpdateCheckCallback.
        HttpClientFactory(false).createCall(
            Request.Builder().url(getString(R.string.server_url) + "release.json").build()
        ).enqueue(UpdateCheckCallback(this))
    }

    /**
     * Goes on after the update check: a stored code is verified at once, otherwise the code field
     * is shown.
     */
    fun finishUpdateCheck(done: Boolean) {
        // A saved code is sent again on every start, with no typing.
        val code = codeProvider.getCode()
        if (code != null) {
            verifyCode(code)
        } else {
            setLoading(false)
        }
    }

    fun setLoading(loading: Boolean) {
        // Posted to the UI thread, so this may also be called from OkHttp callbacks.
        runOnUiThread(VisibilityRunnable(this, loading, 0))
    }

    /**
     * Sends the code with the app version and the device id to the licence server; the answer
     * goes to handleResponse on the UI thread.
     */
    fun verifyCode(code: String) {
        setLoading(true)
        // Stored before the request, so a retry and the save after success both use this exact
        // code.
        pendingCode = code
        val request = Request.Builder()
            .url(getString(R.string.server_url) + "login")
            .header("app-ver", "3.3-305")
            .header("dev-id", settings.getOrCreateDeviceId())
            .post(FormBody.Builder().add("code", code).build())
            .build()
        HttpClientFactory(false).createCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                // OkHttp calls this on a worker thread, hence the post to the UI thread. A missing
                // body becomes an empty string.
                val body = response.body?.string() ?: ""
                runOnUiThread(ActionRunnable(7, this@LoginActivity, body))
            }

            // A network failure offers a retry with the same code, or closing the app.
            override fun onFailure(call: Call, e: IOException) {
                // onFailure also runs on an OkHttp thread, so the dialog is built on the UI
                // thread.
                runOnUiThread {
                    AlertDialog.Builder(this@LoginActivity)
                        .setMessage(R.string.server_problem_try_again_later)
                        .setPositiveButton(R.string.btn_retry, PlayerDialogListener(this@LoginActivity, 2))
                        .setNegativeButton(R.string.btn_close, FinishDialogListener(this@LoginActivity, 2))
                        .setCancelable(false)
                        .show()
                }
            }
        })
    }

    /**
     * Only a yes from the licence server opens MainActivity; any other answer shows the server's
     * message.
     */
    fun handleResponse(body: String) {
        val response = Gson().fromJson(body, LoginResponse::class.java)
        if (!response.success) {
            runOnUiThread(ActionRunnable(8, this, response))
            return
        }
        // Saved only after the server accepts it, so a rejected code is not stored.
        codeProvider.saveCode(pendingCode)
        App.email = response.email
        // Null sources become an empty list, because App.spinnerItems is non-null.
        App.spinnerItems = response.sources ?: ArrayList()
        // Lets the last watched channel open once after login. PlayerActivity.onCreate sets it
        // back to false.
        PlayerActivity.autoStart = true
        startActivity(Intent(this, MainActivity::class.java))
        // Finished, so Back from MainActivity does not return here.
        finish()
    }
}
