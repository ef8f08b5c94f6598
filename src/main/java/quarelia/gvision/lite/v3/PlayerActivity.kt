/*
 * Plays one channel of the shared playlist in an ExoPlayer and drives its controls. onCreate
 * builds the player with a track selector and a load control chosen by preference, binds the
 * controller's buttons, then calls playChannel, which looks up the position's category and channel
 * in App.playlist. changeChannel, onSwipe and the error countdown step the position within the
 * current category and call playChannel again. Lifecycle callbacks pause, resume and release the
 * player, and the lock flag both hides controls and blocks swipes.
 */
package quarelia.gvision.lite.v3

import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerControlView

import com.google.gson.Gson

import app.dialog.TrackSelectionConfirmListener
import app.dialog.TrackSelectionDialogFragment
import app.extras.Countdown
import app.extras.DeviceIdStore
import app.ui.databinding.PlayerControlsBinding
import app.ui.databinding.PlayerInfoBinding
import app.ui.listeners.ControllerTimeoutDismissListener
import app.ui.listeners.ControllerVisibilityListener
import app.ui.listeners.CountdownDismissListener
import app.ui.listeners.ExitDialogListener
import app.ui.listeners.FinishDialogListener
import app.ui.listeners.LockLongClickListener
import app.ui.listeners.NoOpDismissListener
import app.ui.listeners.PlayerClickListener
import app.ui.listeners.PlayerControlClickListener
import app.ui.listeners.PlayerDialogListener
import app.ui.listeners.PlayerViewTouchListener

import helpers.WindowHelper

import quarelia.gvision.lite.v3.model.ChannelPosition

import java.util.Locale

import kotlin.math.max
import kotlin.math.min

/**
 * PlayerActivity
 * Memutar saluran yang dipilih (PLAYER_PARCELABLE) dengan ExoPlayer
 *
 */
class PlayerActivity : AppCompatActivity() {
    lateinit var bindingRoot: PlayerInfoBinding
    lateinit var controls: PlayerControlsBinding

    /**
     * The one ExoPlayer of this screen; null before onCreate and after onDestroy. Not called player:
     * LockLongClickListener reads its own player.isLocked inside player.apply, where a member
     * player of this class would shadow it.
     */
    @JvmField var mediaPlayer: SimpleExoPlayer? = null
    /**
     * Kept so showTrackSelection can read the selector's mapped tracks and parameters.
     */
    private var trackSelector: DefaultTrackSelector? = null

    private val preferences = DeviceIdStore()
    /**
     * Category and channel indices into App.playlist; each channel change replaces the whole
     * object.
     */
    private var position = ChannelPosition()

    /**
     * onSwipe ignores swipes while this is true.
     */
    var isLocked = false
    /** The controls that lockControls(true) hid, shown again on unlock. */
    private val lockedViews = ArrayList<View>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindingRoot = DataBindingUtil.setContentView(this, R.layout.activity_player)
        // Used once: a later playlist reload must not open the player again.
        autoStart = false
        // With no extra, a default position is used; if its indices match no channel, playChannel
        // closes the screen.
        position = intent.getParcelableExtra("PLAYER_PARCELABLE") ?: ChannelPosition()

        // OPTIMIZE_PREBUFFER: smaller buffers, so a channel starts (and resumes) sooner.
        val loadControl = if (preferences.prefs.getBoolean("OPTIMIZE_PREBUFFER", false)) {
            // The arguments are a 15 s minimum buffer and a 30 s maximum buffer, with 1 s buffered
            // before playback starts and 2 s before it resumes after a rebuffer.
            DefaultLoadControl.Builder().setBufferDurationsMs(15000, 30000, 1000, 2000).build()
        } else {
            DefaultLoadControl()
        }
        val selector = DefaultTrackSelector(this)
        trackSelector = selector
        val exoPlayer = SimpleExoPlayer.Builder(this).setTrackSelector(selector).setLoadControl(loadControl).build()
        // Any playback error opens the retry dialog with its auto-advance countdown.
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlayerError(error: ExoPlaybackException) {
                showError()
            }
        })
        // Later code uses this nullable field, so its calls do nothing once onDestroy has cleared
        // it.
        mediaPlayer = exoPlayer

        val playerView = bindingRoot.playerView
        playerView.player = exoPlayer
        playerView.setControllerVisibilityListener(ControllerVisibilityListener(this))
        playerView.setOnTouchListener(PlayerViewTouchListener(this, playerView))

        // The controller inflates player_controls into itself; its first child is that layout's root.
        val controller = playerView.findViewById<PlayerControlView>(R.id.exo_controller)
        // bind returns null for a view without a binding layout; the !! makes that fail here at
        // start.
        controls = DataBindingUtil.bind(controller.getChildAt(0))!!
        controls.apply {
            exitButton.setOnClickListener(PlayerClickListener(this@PlayerActivity, 0))
            volumeButton.setOnClickListener(PlayerClickListener(this@PlayerActivity, 1))
            previousButton.setOnClickListener { changeChannel(-1) }
            nextButton.setOnClickListener { changeChannel(1) }
            // Ten seconds back or forward; seekBy keeps the target within the media.
            rewindButton.setOnClickListener { seekBy(-10000L) }
            forwardButton.setOnClickListener { seekBy(10000L) }
            trackSelectionButton.setOnClickListener(PlayerControlClickListener(this@PlayerActivity, 0))
            screenModeButton.setOnClickListener { showResizeModes(it) }
            lockButton.setOnClickListener(PlayerControlClickListener(this@PlayerActivity, 2))
            lockButton.setOnLongClickListener(LockLongClickListener(this@PlayerActivity))
            // Starts at the player's volume scaled from 0..1 to 0..max; for example, volume 1.0
            // with max 100 gives 100.
            volumeSeekBar.progress = (exoPlayer.volume * volumeSeekBar.max).toInt()
            volumeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Applied on every change, whether from the user or from code, as progress
                    // over max; for example, 50 of 100 gives 0.5.
                    mediaPlayer?.volume = progress.toFloat() / seekBar.max
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}

                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })
        }

        // Runs last, once the controls exist; a position with no channel finishes the screen here.
        playChannel()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The bars can return while focus is away, for example during a dialog, so they are hidden
        // again each time focus comes back.
        if (hasFocus) WindowHelper.hideSystemBars(window)
    }

    override fun onBackPressed() {
        // Playback pauses while the exit question is open; the dialog cannot be cancelled, so one
        // of its two buttons must be chosen.
        mediaPlayer?.pause()
        AlertDialog.Builder(this)
            .setMessage(R.string.exit_player)
            .setPositiveButton(R.string.btn_ok, FinishDialogListener(this, 0))
            .setNegativeButton(R.string.btn_cancel, PlayerDialogListener(this, 0))
            .setCancelable(false)
            .show()
    }

    override fun onStop() {
        super.onStop()
        // Pauses whenever the screen is hidden; onRestart plays on without reloading.
        mediaPlayer?.pause()
    }

    override fun onRestart() {
        super.onRestart()
        // false means play the media item already set, without fetching the URL again.
        resume(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released and then nulled, so the nullable calls elsewhere do nothing after destroy.
        mediaPlayer?.release()
        mediaPlayer = null
    }

    /** Shows the names of the channel at [position], plays its URL and remembers it in LAST_WATCHED. */
    private fun playChannel() {
        // getOrNull turns an out-of-range index into null, for example channelIndex 5 in a
        // 3-channel category, which closes the screen instead of throwing.
        val category = App.playlist?.categories?.getOrNull(position.categoryIndex)
        val channel = category?.channels?.getOrNull(position.channelIndex)
        if (category == null || channel == null) {
            finish()
            return
        }
        bindingRoot.categoryName.text = category.label
        bindingRoot.channelName.text = channel.name
        // setMediaItem replaces the previous channel, and prepare comes before play so that
        // loading starts.
        mediaPlayer?.apply {
            setMediaItem(MediaItem.fromUri(channel.url))
            prepare()
            play()
        }
        // Saved as JSON each time a channel starts, so LAST_WATCHED always holds the last channel
        // played.
        preferences.editor.putString("LAST_WATCHED", Gson().toJson(position)).apply()
    }

    /** Moves by [step] channels inside the current category, wrapping at both ends. */
    private fun changeChannel(step: Int) {
        val channels = App.playlist?.categories?.getOrNull(position.categoryIndex)?.channels
        if (channels.isNullOrEmpty()) return
        // floorMod keeps negative sums in range: with 5 channels, index 0 with step -1 gives 4,
        // and index 4 with step 1 gives 0.
        val index = Math.floorMod(position.channelIndex + step, channels.size)
        position = ChannelPosition(position.categoryIndex, index)
        playChannel()
    }

    /** Seeks by offsetMs, kept within the start and, when it is known, the end of the media. */
    fun seekBy(offsetMs: Long) {
        mediaPlayer?.apply {
            // Targets below zero clamp to 0; for example, 4 s minus 10 s seeks to 0.
            val position = max(0L, currentPosition + offsetMs)
            // For unknown-length media, duration is TIME_UNSET and no upper clamp applies;
            // otherwise, with a 60 s duration, 55 s plus 10 s seeks to 60 s.
            seekTo(if (duration == C.TIME_UNSET) position else min(position, duration))
        }
    }

    /** Screen mode: a popup of fit, fill and zoom; the controller stays shown while it is open. */
    private fun showResizeModes(anchor: View) {
        val playerView = bindingRoot.playerView
        // The index in this array is the menu item id, so the click handler maps an item straight
        // back to its mode.
        val modes = intArrayOf(AspectRatioFrameLayout.RESIZE_MODE_FIT, AspectRatioFrameLayout.RESIZE_MODE_FILL, AspectRatioFrameLayout.RESIZE_MODE_ZOOM)
        val popup = PopupMenu(this, anchor)
        // Item i gets title i and is checked when modes[i] is the current resize mode.
        intArrayOf(R.string.resize_fit, R.string.resize_fill, R.string.resize_zoom).forEachIndexed { i, title ->
            popup.menu.add(Menu.NONE, i, i, title).isChecked = modes[i] == playerView.resizeMode
        }
        // An exclusive checkable group makes the items show as a single choice.
        popup.menu.setGroupCheckable(Menu.NONE, true, true)
        popup.setOnMenuItemClickListener { playerView.resizeMode = modes[it.itemId]; true }
        // The timeout in effect now is handed to the dismiss listener, read before the next line
        // sets it to 0.
        popup.setOnDismissListener(ControllerTimeoutDismissListener(this, playerView.controllerShowTimeoutMs))
        // A timeout of 0 keeps the controller from hiding itself while the popup is open.
        playerView.controllerShowTimeoutMs = 0
        popup.show()
    }

    /** A playback error: retry, close the player, or stay; unless one is chosen the next channel plays after a countdown. */
    private fun showError() {
        // An error raised while the screen is closing shows nothing.
        if (isFinishing) return
        val dialog = AlertDialog.Builder(this)
            .setTitle(bindingRoot.channelName.text)
            .setMessage(errorText(COUNTDOWN_SECONDS))
            .setPositiveButton(R.string.btn_retry, PlayerDialogListener(this, 1))
            .setNegativeButton(R.string.btn_close, FinishDialogListener(this, 1))
            .setNeutralButton(R.string.btn_cancel, ExitDialogListener(this, 1))
            .create()
        // Each tick rewrites the message with the seconds left; at the end, the dialog closes and
        // the next channel plays.
        val countdown = Countdown(object : Countdown.CountdownListener {
            override fun onTick(remaining: Int) {
                dialog.setMessage(errorText(remaining))
            }

            override fun onFinish() {
                dialog.dismiss()
                changeChannel(1)
            }
        })
        // However the dialog is dismissed, its listener gets the countdown.
        dialog.setOnDismissListener(CountdownDismissListener(countdown))
        dialog.show()
        // Counts from the same value that the initial message shows.
        countdown.start(COUNTDOWN_SECONDS)
    }

    private fun errorText(remaining: Int): String = getString(R.string.channel_failed_next_in, remaining)

    /**
     * For example, 125 seconds gives 02:05; Locale.US keeps ASCII digits whatever the device
     * locale.
     */
    fun formatSeekTime(seconds: Int): String =
        String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)

    /** Swipes: 0 left, 1 right, 2 down, 3 up. Left and up go to the next channel (previous with REVERSE_NAVIGATION). */
    fun onSwipe(dir: Int) {
        // Swipes do nothing while the controls are locked or when DISABLE_NAVIGATION is on.
        if (isLocked || preferences.prefs.getBoolean("DISABLE_NAVIGATION", false)) return
        // For example, a left swipe (0) steps +1; with REVERSE_NAVIGATION it steps -1 and plays
        // the previous channel.
        var step = if (dir == 0 || dir == 3) 1 else -1
        if (preferences.prefs.getBoolean("REVERSE_NAVIGATION", false)) step = -step
        changeChannel(step)
    }

    /** 0: play on; 1: leave the player. */
    fun setState(state: Int) {
        // Any other state is ignored.
        when (state) {
            STATE_PLAY -> mediaPlayer?.play()
            STATE_EXIT -> finish()
        }
    }

    /** Plays on; with [reload] the current channel is loaded again from its URL first. */
    fun resume(reload: Boolean) {
        if (reload) playChannel() else mediaPlayer?.play()
    }

    /** The channel names are shown together with the controller. */
    fun setControlsVisible(visible: Boolean) {
        bindingRoot.layoutInfo.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** The volume button shows or hides the vertical volume bar. */
    fun toggleVolumeBar(view: View) {
        // The button's selected state follows the bar, so it reflects whether the bar is open.
        val volumeLayout = controls.volumeSeekBarWrapper
        volumeLayout.visibility = if (volumeLayout.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        view.isSelected = volumeLayout.visibility == View.VISIBLE
    }

    /** Track selection: one tab for each renderer that has tracks to choose from. */
    fun showTrackSelection() {
        // Without a selector or mapped track info, for example before the media is prepared, no
        // dialog opens.
        val selector = trackSelector ?: return
        val mappedTrackInfo = selector.currentMappedTrackInfo ?: return
        val parameters = selector.parameters
        val dialog = TrackSelectionDialogFragment()
        dialog.titleResId = R.string.exo_controls_settings_description
        for (i in 0 until mappedTrackInfo.rendererCount) {
            // Only renderers that pass hasSelectableTracks get an entry in trackFragments and
            // trackTypes.
            if (TrackSelectionDialogFragment.RendererUtil.hasSelectableTracks(mappedTrackInfo, i)) {
                val fragment = TrackSelectionDialogFragment.TrackSelectionFragment()
                fragment.mappedTrackInfo = mappedTrackInfo
                fragment.rendererIndex = i
                fragment.isDisabled = parameters.getRendererDisabled(i)
                // The renderer's current override becomes the fragment's starting selection; with
                // no override, the list is empty.
                val override = parameters.getSelectionOverride(i, mappedTrackInfo.getTrackGroups(i))
                fragment.overrides = if (override == null) emptyList() else listOf(override)
                fragment.allowAdaptiveSelections = true
                fragment.allowMultipleOverrides = false
                dialog.trackFragments.put(i, fragment)
                dialog.trackTypes.add(mappedTrackInfo.getRendererType(i))
            }
        }
        dialog.clickListener = TrackSelectionConfirmListener(parameters, mappedTrackInfo, dialog, selector)
        dialog.dismissListener = NoOpDismissListener()
        dialog.show(supportFragmentManager, null)
    }

    /** Locking hides every control but the lock button; unlocking shows them again. */
    fun lockControls(lock: Boolean) {
        isLocked = lock
        if (lock) {
            // Cleared first, so a second lock does not carry over views from an earlier one.
            lockedViews.clear()
            val views = ArrayList<View>()
            val row: ViewGroup = controls.leftLayout
            for (i in 0 until row.childCount) {
                // The reference comparison leaves the lock button out, so it stays usable for
                // unlocking.
                if (row.getChildAt(i) !== controls.lockButton) views.add(row.getChildAt(i))
            }
            views.add(controls.exitButton)
            views.add(controls.rightLayout)
            views.add(controls.volumeSeekBarWrapper)
            for (view in views) {
                // Only views visible now are hidden and remembered, so unlocking does not reveal
                // one that was already hidden, such as a closed volume bar.
                if (view.visibility == View.VISIBLE) {
                    // INVISIBLE, unlike GONE, keeps the layout from shifting.
                    view.visibility = View.INVISIBLE
                    lockedViews.add(view)
                }
            }
        } else {
            // Only the remembered views are shown again.
            for (view in lockedViews) view.visibility = View.VISIBLE
            lockedViews.clear()
        }
    }

    companion object {
        /** ActionRunnable opens the last watched channel only while this is true. */
        @JvmField
        var autoStart = true

        /**
         * Codes for setState; COUNTDOWN_SECONDS is how long the error dialog waits before playing
         * the next channel.
         */
        const val STATE_PLAY = 0
        const val STATE_EXIT = 1
        const val COUNTDOWN_SECONDS = 10
    }
}
