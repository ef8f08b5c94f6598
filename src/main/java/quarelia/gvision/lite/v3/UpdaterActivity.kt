package quarelia.gvision.lite.v3

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider

import app.extras.ApiClient
import app.extras.Downloader
import app.runtime.MiscRunnable
import app.ui.databinding.ActivityUpdaterBinding
import app.ui.listeners.AccountCloseListener
import app.ui.listeners.ActionClickListener

import quarelia.gvision.lite.v3.model.UpdateInfo

import java.io.File

/**
 * UpdaterActivity
 * Shows the newer release, downloads its APK and hands the file to the package installer. Whatever
 * happens here, the result goes back to LoginActivity, which then goes on with the login.
 */
class UpdaterActivity : AppCompatActivity() {
    /**
     * Set in onCreate before anything reads it; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityUpdaterBinding
    lateinit var updateInfo: UpdateInfo

    // The download in progress, set by the download button (ActionClickListener kind 2).
    @JvmField
    var downloader: Downloader? = null

    // The ApiClient whose call runs the download; DownloadTask sets it on the downloader.
    val callItem: ApiClient?
        get() = downloader?.callItem

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view comes first because the lines below fill its fields.
        binding = ActivityUpdaterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // UpdateCheckCallback stores the release before it opens this screen.
        updateInfo = App.latestRelease!!
        binding.textRelease.text = "${getString(R.string.app_name)} v${updateInfo.versionName} b${updateInfo.buildNumber}"
        // Only this button starts a download; until then downloader stays null.
        binding.downloadButton.setOnClickListener(ActionClickListener(2, this))
        // Close stops the download in flight, then returns to the login.
        val cancelDownload = AccountCloseListener(1, this)
        binding.closeButton.setOnClickListener {
            cancelDownload.onClick(it)
            // LoginActivity goes on to the code field on any result, RESULT_CANCELED included.
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    /**
     * Opens the package installer for the downloaded file, or, when the app may not install
     * packages yet, the setting that allows it.
     */
    fun install(file: File) {
        // Before Android 8 there is no per-app leave to install, so the file goes straight to the
        // installer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !packageManager.canRequestPackageInstalls()) {
            startActivity(
                Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:$packageName"))
            )
            // Returns without opening the installer, so the user has to press install again after
            // granting leave.
            runOnUiThread(MiscRunnable(7, this))
            return
        }
        // The authority must match a FileProvider in the manifest and the file must lie under one
        // of its paths, or getUriForFile throws IllegalArgumentException.
        val uri = FileProvider.getUriForFile(this, "quarelia.gvision.lite.v3.provider", file)
        // The read grant lets the installer open the content URI without any storage permission.
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(intent)
    }
}
