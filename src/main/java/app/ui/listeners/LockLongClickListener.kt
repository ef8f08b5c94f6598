/*
 * A long press toggles the player's control lock in either direction.
 */
package app.ui.listeners

import android.view.View
import android.widget.ImageButton
import quarelia.gvision.lite.v3.PlayerActivity
import quarelia.gvision.lite.v3.R

class LockLongClickListener(private val player: PlayerActivity) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        player.apply {
            (view as ImageButton).setImageResource(if (player.isLocked) R.drawable.ic_lock_open else R.drawable.ic_lock)
            lockControls(!player.isLocked)
            // Returning true consumes the long press, so no click follows it.
            return true
        }
    }
}
