/*
 * Shows a landscape grid of channel categories loaded from the source picked in a spinner, and
 * lets favourites be added, refreshed or removed while it runs. onCreate sizes the grid from the
 * screen width, wires the buttons, registers a local broadcast receiver and fills the spinner.
 * Picking a spinner item saves its id, stores its url and calls reloadChannels. reloadChannels
 * empties both adapters held by binding, sends one OkHttp request and passes the collected
 * ChannelResponse to ActionRunnable, or shows a retry snackbar when nothing usable came back. The
 * receiver edits index 0 of adapter.categories, so adapter must be assigned before a favourite
 * broadcast arrives.
 */
package quarelia.gvision.lite.v3

import android.annotation.SuppressLint
import android.app.UiModeManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.google.android.material.snackbar.Snackbar

import app.runtime.ActionRunnable
import app.ui.listeners.ActionClickListener
import app.ui.listeners.AccountCloseListener
import app.ui.listeners.MainClickListener
import app.ui.listeners.MenuClickListener
import app.ui.listeners.SnackbarClickListener
import app.ui.listeners.VisibilityRunnable

import androidx.appcompat.app.AppCompatActivity

import adapters.CategoryAdapter

import app.ui.databinding.ActivityMainBinding

import app.dialog.MenuDialogFragment

import app.extras.DeviceIdStore
import app.extras.FavoriteStore
import app.extras.HttpCallbackBridge
import app.extras.HttpClientFactory
import app.extras.NetworkState
import app.extras.ResultCallback

import helpers.CategoryChecks
import helpers.FavoriteComparator
import helpers.WindowHelper

import quarelia.gvision.lite.v3.model.ChannelResponse
import quarelia.gvision.lite.v3.model.HomeSpinner

import okhttp3.Request

import kotlin.math.max
import kotlin.math.round

/**
 * MainActivity
 * Activity utama untuk menampilkan daftar channel
 *
 */
@SuppressLint("SimpleDateFormat")
class MainActivity : AppCompatActivity() {
    /**
     * Inflated in onCreate; every handler below reads it, so they depend on onCreate having run.
     */
    lateinit var binding: ActivityMainBinding
    /**
     * Double-back exit flag; it stays true for only 2000 ms after the first press.
     */
    private var backPressedOnce = false
    lateinit var adapter: CategoryAdapter

    /**
     * Evaluated once when the activity is constructed; only onBackPressed reads it, while onCreate
     * repeats the same UiModeManager check inline.
     */
    private val isTv: Boolean = run {
        val uiModeManager = App.context.getSystemService(UI_MODE_SERVICE) as UiModeManager
        uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
    }

    @JvmField val preferences = DeviceIdStore()
    @JvmField val playlistStore = FavoriteStore()
    /**
     * Url of the chosen spinner item, empty until the first selection; reloadChannels uses it as
     * the request URL.
     */
    private var selectedSource = ""

    /**
     * On a TV one press exits; elsewhere a press at 0 s shows the toast, a second at 1.5 s exits,
     * but a second at 2.5 s only shows the toast again.
     */
    override fun onBackPressed() {
        if (isTv || backPressedOnce) {
            super.onBackPressed()
            finish()
        } else {
            backPressedOnce = true
            Toast.makeText(
                this,
                getString(R.string.press_back_twice_exit_app),
                Toast.LENGTH_SHORT
            ).show()
            // Posted on the main looper, so the reset runs on the same thread that reads the flag.
            Handler(Looper.getMainLooper()).postDelayed({ backPressedOnce = false }, 2000)
        }
    }

    @SuppressLint("DefaultLocale")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestedOrientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val orientation = applicationContext.resources.displayMetrics
        val dpWidth = orientation.widthPixels / orientation.density
        val dimens = applicationContext.resources.getDimension(
            if (App.context.getSystemService(UI_MODE_SERVICE)
                        .let { (it as UiModeManager).currentModeType == Configuration.UI_MODE_TYPE_TELEVISION }
            ) {
                R.dimen.btn_channel_width
            } else {
                R.dimen.btn_channel_width_phone
            }
        ).toInt()
        // dpWidth times density is the width in pixels again, so this is screen pixels over button
        // width, rounded: 1920 px over a 300 px button gives 6.4, so 6 columns. The max below
        // lifts a phone result of 4 to 5, or a TV result of 2 to 3.
        var columnCount = round(dpWidth.toDouble() * orientation.density / dimens).toInt()
        columnCount = max(
            columnCount,
            if (App.context.getSystemService(UI_MODE_SERVICE)
                        .let { (it as UiModeManager).currentModeType == Configuration.UI_MODE_TYPE_TELEVISION }
            ) {
                3
            } else {
                5
            }
        )
        binding.apply {
            channelList.layoutManager = StaggeredGridLayoutManager(columnCount, StaggeredGridLayoutManager.VERTICAL)
            // Each integer selects that listener's action; userButton and exitButton share
            // MainClickListener with codes 0 and 1.
            userButton.setOnClickListener(MainClickListener(this@MainActivity, 0))
            searchButton.setOnClickListener(ActionClickListener(1, this@MainActivity))
            refreshButton.setOnClickListener(AccountCloseListener(0, this@MainActivity))
            settingsButton.setOnClickListener(MenuClickListener(0, this@MainActivity))
            exitButton.setOnClickListener(MainClickListener(this@MainActivity, 1))
        }

        // Registered for the "MAIN_CALLBACK" action; the intent's extra of the same name chooses
        // the branch in callbackReceiver, and onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(callbackReceiver, IntentFilter("MAIN_CALLBACK"))

        binding.spinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    p0: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    if (NetworkState.isOnline()) return
                    // The cast holds because the adapter set below holds App.spinnerItems;
                    // selectedSource is updated before reloadChannels(true), so the request goes
                    // to the new url.
                    val source = p0.selectedItem as HomeSpinner
                    val editor = preferences.editor
                    editor.putInt("SELECTED", source.id)
                    editor.apply()
                    selectedSource = source.url
                    reloadChannels(true)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        // A spinner reports its initial selection to its listener once laid out, which also calls
        // reloadChannels for the first item.
        binding.spinner.adapter =
            ArrayAdapter(this, R.layout.item_spinner, App.spinnerItems)
    }

    private val callbackReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            when (intent.getStringExtra("MAIN_CALLBACK")) {
                "REFRESH_FAVORITE" -> {
                    // The sort happens only when the SORT_FAVORITE preference is on and there are
                    // at least two channels; sortWith reorders the shared App.favorites list in
                    // place.
                    val favorites = App.favorites
                    val prefs = PreferenceManager.getDefaultSharedPreferences(App.context)
                    if (prefs.getBoolean("SORT_FAVORITE", false) && favorites != null) {
                        val items = favorites.channels
                        if (items != null && items.size > 1) {
                            items.sortWith(FavoriteComparator())
                        }
                    }
                    // Put the favorites category on top when it is missing, otherwise refresh its channels
                    val categories = adapter.categories
                    // An empty category list (a reload under way) has no first category: nothing
                    // changes here, and the reload brings the saved favourites back.
                    val first = categories?.firstOrNull()
                    if (categories != null && first != null && !CategoryChecks.isFavorite(first)) {
                        // Read before the insert so the range update covers the old rows at their
                        // new places: with 4 categories, favourites land at 0 and rows 1 to 4 are
                        // refreshed.
                        val itemCount = adapter.itemCount
                        // The favorites category is inserted at index 0, so the previously
                        // selected category and the shown channel list move down by one.
                        adapter.selectedPosition += 1
                        binding.channelAdapter?.let { it.categoryPosition = adapter.selectedPosition }
                        // favorites!! throws when App.favorites is null, so a non-empty list
                        // requires favourites to be loaded.
                        CategoryChecks.addFavorites(categories, favorites!!.channels)
                        adapter.notifyDataSetChanged()
                        adapter.notifyItemRangeChanged(1, itemCount)
                    } else {
                        // Kotlin skips the right-hand side when first is null, so favorites!! is
                        // only evaluated when a favourite category already exists.
                        first?.channels = favorites!!.channels
                    }
                }

                "REMOVE_FAVORITE" -> {
                    // Drop the favorites category and select the category that takes its place
                    val categories = adapter.categories
                    val first = categories?.firstOrNull()
                    if (categories != null && first != null && CategoryChecks.isFavorite(first)) {
                        // After the removal the remaining rows are rebound from 0, and the new
                        // first category is selected; when none remain nothing is selected.
                        categories.removeAt(0)
                        adapter.notifyItemRemoved(0)
                        adapter.notifyItemRangeChanged(0, adapter.itemCount)
                        categories.firstOrNull()?.let { adapter.onCategoryClick(it, 0) }
                    }
                }

                "UPDATE_PLAYLIST" -> {
                    // Reloads with hasError false from the current selectedSource.
                    reloadChannels()
                }
            }
        }
    }

    /**
     * hasError is passed straight to HttpClientFactory; the spinner calls with true, the broadcast
     * with the default false.
     */
    fun reloadChannels(hasError: Boolean = false) {
        if (NetworkState.isOnline()) return

        runOnUiThread(VisibilityRunnable(this@MainActivity, true, 1))
        // Counts are taken before clearing so the removal notice covers every old row; a null list
        // skips the clear but still reports the removal.
        binding.categoryAdapter?.let {
            val itemCount = it.itemCount
            it.categories?.clear()
            it.notifyItemRangeRemoved(0, itemCount)
        }
        binding.channelAdapter?.let { channelsPager ->
            val itemCount = channelsPager.itemCount
            channelsPager.videoList?.clear()
            channelsPager.notifyItemRangeRemoved(0, itemCount)
        }

        // A fresh response per call keeps results of an earlier request out of this one; the local
        // preferences shadows the field.
        val channelResponseData = ChannelResponse()
        val preferences = DeviceIdStore()
        // Captured now, so changing the spinner while this request runs does not change its url.
        val src = selectedSource
        val callback = object : ResultCallback {
            override fun onComplete() {
                // An empty result shows an indefinite snackbar whose retry goes to
                // SnackbarClickListener with code 0; otherwise ActionRunnable 9 gets the data on
                // the UI thread.
                if (CategoryChecks.isEmpty(channelResponseData)) {
                    val snackbar = Snackbar.make(
                        binding.root,
                        R.string.server_problem_try_again_later,
                        Snackbar.LENGTH_INDEFINITE
                    )
                    snackbar.view.setBackgroundColor(resources.getColor(R.color.color_red_light))
                    snackbar.setTextColor(resources.getColor(R.color.color_text_category))
                    snackbar.setActionTextColor(resources.getColor(R.color.color_text_category))
                    snackbar.setAction(
                        R.string.btn_retry,
                        SnackbarClickListener(this@MainActivity, snackbar, 0)
                    )
                    snackbar.show()
                    return
                }
                runOnUiThread(ActionRunnable(9, this@MainActivity, channelResponseData))
            }

            override fun onResult(result: ChannelResponse) {
                // Results are appended to one shared ChannelResponse, so several onResult calls
                // before onComplete accumulate rather than replace.
                channelResponseData.categories?.addAll(result.categories)
            }

            // Errors are ignored here; the user only sees a failure through the check in onComplete.
            override fun onError(error: String) {
            }
        }

        // enqueue returns at once; results reach the callback through HttpCallbackBridge, with a
        // fixed app-ver header and a device id created on first use.
        HttpClientFactory(hasError).createCall(
            Request.Builder().apply {
                url(src)
                addHeader("app-ver", "3.3-305")
                addHeader("dev-id", preferences.getOrCreateDeviceId())
            }.build()
        ).enqueue(HttpCallbackBridge(callback))
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy so no broadcast reaches a destroyed activity's
        // binding.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(callbackReceiver)
        super.onDestroy()
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // The menu key opens MenuDialogFragment through a new transaction and returns true so the
        // key is consumed.
        return if (keyCode == KeyEvent.KEYCODE_MENU) {
            MenuDialogFragment().show(supportFragmentManager.beginTransaction(), null)
            true
        } else super.onKeyUp(keyCode, event)
    }

    override fun onResume() {
        // Runs before super.onResume, restoring the state of the last opened channel when a
        // channel adapter exists.
        binding.channelAdapter?.let { it.stateKeeper.restore(it.lastOpenedChannel) }
        super.onResume()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Hides the system bars again each time the window regains focus, such as after a dialog
        // closes.
        if (hasFocus) WindowHelper.hideSystemBars(window)
    }
}
