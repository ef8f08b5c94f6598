/*
 * Handles player button clicks by action: 0 opens track selection, 1 prepares the media player
 * again if one exists, and any other value locks the controls. This click only locks;
 * LockLongClickListener switches both ways.
 */
package app.ui.listeners

import android.view.View
import android.widget.ImageButton
import quarelia.gvision.lite.v3.PlayerActivity
import quarelia.gvision.lite.v3.R

class PlayerControlClickListener(private val player: PlayerActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(action){
            0->{
                player.showTrackSelection()
            }
            1->{
                player.mediaPlayer?.prepare()
            }
            else->{
                // Nothing happens if the controls are already locked.
                if(!player.isLocked){
                    (view as ImageButton).apply {
                        setImageResource(R.drawable.ic_lock)
                        player.lockControls(true)
                    }
                }
            }
        }
    }
}
