/*
 * One click handler serves several screens, and action selects both the behaviour and the type
 * that target is cast to. A mismatched pair throws ClassCastException when clicked. The actions
 * cover reloading channels, cancelling an update call, copying an account code to the clipboard,
 * opening a link, saving the favourites sort switch, and dismissing the track dialog.
 */
package app.ui.listeners

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import app.dialog.AboutFragment
import app.dialog.AccountDialogFragment
import app.dialog.AppSettingsFragment
import app.dialog.MenuDialogFragment
import app.dialog.TrackSelectionDialogFragment
import app.extras.AesCipher
import quarelia.gvision.lite.v3.MainActivity
import quarelia.gvision.lite.v3.R
import quarelia.gvision.lite.v3.UpdaterActivity

class AccountCloseListener(private val action: Int, private val target: Any) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                (target as MainActivity).reloadChannels(false)
            }

            // If callItem or its call is null, the safe calls skip the cancel.
            1 -> {
                (target as UpdaterActivity).callItem?.call?.cancel()
            }

            2 -> {
                (target as AccountDialogFragment).also {
                    // The clip is labelled "text" and holds helper.code as read at click time.
                    val cm = ClipData.newPlainText("text", it.helper.code)
                    (it.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(cm)
                    Toast.makeText(it.context, R.string.code_copied_into_clipboard, Toast.LENGTH_SHORT)
                        .show()
                }

            }

            3 -> {
                (target as AboutFragment).also {
                    // Opens, in a viewing activity, the address that AesCipher.decrypt returns for
                    // the fixed arguments.
                    it.startActivity(
                        Intent(
                            Intent.ACTION_VIEW
                        ).setData(
                            Uri.parse(
                                AesCipher.decrypt(
                                    "372d5f19ab02ed666d623b0c9972b0d89eabf05d099be430e108c282827fc9e64fb114b3978effb15d7203de1531002419aeea9b6cbb2e6a58dff50b7dae1ed9",
                                    "UpEjeKMtn1pWGm6A"
                                )
                            )
                        )
                    )
                }

            }

            4 -> {
                (target as SwitchCompat).also {
                    // A checked switch means favourites are sorted.
                    AppSettingsFragment.sortFavorite = it.isChecked
                    // Raised together with the sort flag, so code that reads playlistDirty sees
                    // that the setting changed.
                    MenuDialogFragment.playlistDirty = true
                }
            }

            else -> {
                (target as TrackSelectionDialogFragment).dismiss()
            }
        }
    }
}
