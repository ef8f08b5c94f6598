package app.runtime;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.profileinstaller.ProfileInstallerInitializer;

import app.ui.listeners.ExitDialogListener;
import app.ui.listeners.LoginFailureDialogListener;
import app.ui.listeners.VisibilityRunnable;
import app.ui.databinding.ActivityMainBinding;
import app.extras.DeviceIdStore;
import app.extras.FavoriteStore;
import quarelia.gvision.lite.v3.model.ActionItem;
import quarelia.gvision.lite.v3.model.ChannelItem;
import quarelia.gvision.lite.v3.model.ChannelPosition;
import quarelia.gvision.lite.v3.model.ChannelResponse;
import quarelia.gvision.lite.v3.model.FavoriteList;
import quarelia.gvision.lite.v3.model.LoginResponse;
import adapters.CategoryAdapter;
import helpers.CategoryChecks;
import helpers.CategoryComparator;
import helpers.ChannelComparator;
import helpers.FavoriteComparator;

import quarelia.gvision.lite.v3.App;
import quarelia.gvision.lite.v3.LoginActivity;
import quarelia.gvision.lite.v3.MainActivity;
import quarelia.gvision.lite.v3.PlayerActivity;
import quarelia.gvision.lite.v3.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Random;

import androidx.appcompat.app.AlertDialog;
import callbacks.ActivityOwner;
import com.google.gson.Gson;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

/* Off: imports of the merged library glue below (cases 0-6), which is switched off.
import k2.c0_2;
import k2.d1_2;
import k2.g0_2;
import k2.j0_2;
import k2.n1_2;

import l2.v_2;

import l4.f0_2;
import l4.t_2;

import l8.y_2;

import m2.o_2;

import o3.q_2;
*/

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public ActionRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            /* Off: merged library glue (ProfileInstaller, ExoPlayer, DRM, NetworkTypeObserver) that nothing in the app constructs; it reaches members the libraries keep private.
            case 0: {
                ProfileInstallerInitializer owner = (ProfileInstallerInitializer) target;
                Context ctx = (Context) arg;

                // On API 28 and later the handler comes from the helper; older releases get a
                // plain main-looper Handler.
                Handler h = Build.VERSION.SDK_INT >= 28
                        ? androidx.profileinstaller.ProfileInstallerInitializer.b_2.a(Looper.getMainLooper())
                        : new Handler(Looper.getMainLooper());

                // Start the follow-up work after a randomised delay of 5 to 6 seconds.
                int postDelay = new Random().nextInt(Math.max(1000, 1));
                h.postDelayed(new MiscRunnable(0, ctx), (postDelay + 5000));
                return;
            }
            case 1: {
                c0_2 player = (c0_2) target;
                g0_2.d_2 callBack = (g0_2.d_2) arg;

                // The counter is reduced by the number of operations this update covers; the rest
                // of the block runs only when it reaches zero.
                player.w -= callBack.c;
                if (callBack.d) {
                    player.x = callBack.e;
                    player.y = true;
                }
                if (callBack.f) {
                    player.z = callBack.g;
                }
                if (player.w == 0) {
                    n1_2 timeline = callBack.b.a;

                    // When the timeline changes from non-empty to empty, the stored index and
                    // position reset to -1 and 0.
                    if (!player.D.a.q() && timeline.q())
                    {
                        player.E = -1;
                        player.F = 0L;
                    }
                    if (!timeline.q()) {
                        d1_2 playlistTimeline = (d1_2) timeline;
                        List timelines = Arrays.asList(playlistTimeline.j);
                    
                        // The assertion requires one child timeline per holder in player.l, so the
                        // copy loop below pairs them by index.
                        l4.a_2.g(timelines.size() == player.l.size());
                        for ( int i = 0; i < timelines.size(); i++) {
                            c0_2.a_2 holder = (c0_2.a_2) player.l.get(i);
                            holder.b = (n1_2) timelines.get(i);
                        }
                    }

                    boolean pendingDiscontinuity = player.y;

                    // Long.MIN_VALUE plus one serves as the "no start position" marker when no
                    // discontinuity applies.
                    long startPositionMs = -9223372036854775807L;

                    boolean positionDiscontinuity = false;

                    if (pendingDiscontinuity) {
                        boolean periodChanged = !callBack.b.b.equals(player.D.b) || callBack.b.d != player.D.s;
                        if (periodChanged) {
                            if (timeline.q() || callBack.b.b.a()) {
                                startPositionMs = callBack.b.d;
                            }
                            else {
                                q_2 periodId = callBack.b.b;
                                long requestedPosition = callBack.b.d;
                        	        
                                n1_2.b_2 period = player.k;
                                Object periodUid = periodId.a;
                                timeline.h(periodUid, period);
                                // The requested position is shifted by the period's offset; 3000
                                // plus an offset of 500 gives 3500.
                                long calc = requestedPosition + period.e;

                                startPositionMs = calc;
                            }
                            positionDiscontinuity = periodChanged;
                        }
                    }

                    // The pending flag is cleared before l0 runs, so a nested update starts from a
                    // clean state.
                    player.y = false;
                    player.l0(callBack.b, 1, player.z, false, positionDiscontinuity, player.x, startPositionMs, -1);
                }
                return;
            }
            case 2: {
                o_2.a_2 dispatcher = (o_2.a_2) target;
                String title = (String) arg;

                int sdkInt = f0_2.a;
                dispatcher.b.X(title);
                return;
            }
            case 3: {
                o_2.a_2 dispatcher = (o_2.a_2) target;
                y_2 counters = (y_2) arg;

                int sdkInt = f0_2.a;
                dispatcher.b.R(counters);
                return;
            }
            case 4: {
                p2.b_2.d_2 reference = (p2.b_2.d_2) target;
                j0_2 format = (j0_2) arg;

                p2.b_2 manager = reference.this$0;
                // Nothing is acquired when p is 0 or the reference already has h set.
                if (manager.p == 0 || reference.h) {
                }
                else {

                    Looper looper = manager.t;
                    // Fails fast with a NullPointerException if the looper is null.
                    looper.getClass();

                    reference.g = manager.f(looper, reference.f, format, false);
                    // The reference is only added to manager.n after g has been assigned.
                    manager.n.add(reference);
            	   }
                return;
            }
            case 5: {
                t_2 observer = (t_2) target;
                t_2.a_2 holder = (t_2.a_2) arg;
            	
                holder.a(observer.b());
                return;
            }
            case 6: {
                m4.q_2.a_2 task = (m4.q_2.a_2) target;
                y_2 err = (y_2) arg;

                synchronized (err) {
                }
                m4.q_2 listener = task.b;
                int sdkInt = f0_2.a;
                listener.l(err);
                return;
            }
            */
            case 7: {
                LoginActivity it = (LoginActivity) target;
                String body = (String) arg;
                Intrinsics.checkNotNullParameter(it, "this$0");
                Intrinsics.checkNotNullParameter(body, "$it");
                it.handleResponse(body);
                return;
            }
            case 8: {
                LoginActivity loginActivity = (LoginActivity) target;
                LoginResponse response = (LoginResponse) arg;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");

                AlertDialog.Builder builder = new AlertDialog.Builder(loginActivity);

                builder.setTitle("Informasi");
                builder.setMessage(response.getMessage());
                builder.setPositiveButton(R.string.btn_ok, new LoginFailureDialogListener(loginActivity));
                builder.setNegativeButton(R.string.btn_close, new ExitDialogListener(loginActivity, 0));
                AlertDialog dialog = builder.create();
                dialog.show();
                return;
            }
            default: {
                MainActivity mainActivity = (MainActivity) target;
                ChannelResponse playlist = (ChannelResponse) arg;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNullParameter(playlist, "$playlist");

                DeviceIdStore preferences = mainActivity.preferences;
                // Categories are only sorted when there are at least two to order.
                boolean sortCategories = preferences.prefs.getBoolean("SORT_CATEGORY", false);
                ArrayList contents = playlist.categories;
                if (sortCategories && contents != null) {
                    if (contents.size() > 1) {
                        CollectionsKt.sortWith(contents, new CategoryComparator<>());
                    }
                }



                boolean sortChannels = preferences.prefs.getBoolean("SORT_CHANNEL", false);
                if (sortChannels) {
                    int i = 0;
                    int len = contents.size();
                    for ( ; i < len; i++) {
                        List channels = ((ActionItem) contents.get(i)).channels;
                        if (channels != null && channels.size() > 1) {
                            {
                                CollectionsKt.sortWith(channels, new ChannelComparator<>());
                            }
                        }
                    }
                }


                // Keep only channels whose getUrl() value is not blank, compacting each list in place.
                int count = contents.size();
                for (int position = 0; position < count; position++) {
                    Object item = contents.get(position);
                    List channels = ((ActionItem)item).channels;
                    // Each category must have a non-null channel list here.
                    Intrinsics.checkNotNull(channels);
                    IntIterator iterator = new IntRange(0, channels.size() - 1).iterator();
                    int length_c = 0;
                    while (iterator.hasNext()) {
                        int index = iterator.nextInt();
                        Object s = channels.get(index);
                        ChannelItem it = (ChannelItem) s;

                        Intrinsics.checkNotNullParameter(it, "channel");
                        {
                            String str = it.getUrl();
                            if(!(str == null || StringsKt.isBlank(str))) {
                                // Kept channels are moved down to index length_c; for urls [a, "",
                                // b], b moves to index 1 and length_c ends at 2.
                                if (length_c != index) {
                                    channels.set(length_c, s);
                                }
                                length_c++;
                            }
                        }
                    }
                    if (length_c < channels.size()) {
                        // Removal runs from the tail toward length_c, so each removed index is
                        // still valid; above, only index 2 goes.
                        int last = channels.size() - 1;
                        if (length_c <= last) {
                            while (true) {
                                channels.remove(last);
                                if (last == length_c) {
                                    break;
                                }
                                else {
                                    last = last - 1;
                                }
                            }
                        }
                    }
                }

                FavoriteStore playlistRepo = mainActivity.playlistStore;
                boolean ok = false;
                // The favourites file name follows the selected playlist; SELECTED 2 gives
                // "Favorite-2.json".
                File file = new File(playlistRepo.context.getFilesDir(), "Favorite-" + playlistRepo.prefStore.prefs.getInt("SELECTED", 0) + ".json");
                FavoriteList list = new FavoriteList();
                try {
                    // A missing file is created holding an empty list; read or parse errors are
                    // swallowed and keep the empty list.
                    if (file.exists()) {
                        byte[] bytes = FilesKt.readBytes(file);
                        String jsonString = new String(bytes);
                        list = (FavoriteList) new Gson().fromJson(jsonString, FavoriteList.class);
                    } else {
                        playlistRepo.saveFavorite(list);
                    }
                }
                catch (Exception ignore) {}

                App app = App.instance;
                Intrinsics.checkNotNullExpressionValue(list, "fav");
                App.favorites = list;
                ArrayList current = list.channels;
                list.channels.iterator();
                list.channels = current;

                DeviceIdStore settings = mainActivity.preferences;
                boolean sortFavorites = settings.prefs.getBoolean("SORT_FAVORITE", false);
                if (sortFavorites) {
                    List s = list.channels;
                    if (s != null) {
                        if (s.size() > 1) {
                            CollectionsKt.sortWith(s, new FavoriteComparator<>());
                        }
                    }
                }
                Collection favorites = list.channels;
                if (favorites != null) {
                    ok = !favorites.isEmpty();
                }

                // Non-empty favourites either replace the channels of a leading favourite category
                // or are added as a new category.
                if (ok) {
                    ArrayList channels = list.channels;
                    Intrinsics.checkNotNullParameter(channels, "channels");
                    if (CategoryChecks.isFavorite((ActionItem) contents.get(0))) {
                        ((ActionItem) contents.get(0)).channels = channels;
                    }
                    else {
                        CategoryChecks.addFavorites(contents, channels);
                    }
                } else if (!CategoryChecks.isEmpty(playlist)) {
                    // With no favourites, a leading favourite category is dropped unless CategoryChecks.isEmpty
                    // accepts the playlist.
                    if (CategoryChecks.isFavorite((ActionItem) contents.get(0))) {
                        contents.remove(0);
                    }
                }

                MainActivity owner = mainActivity;
                CategoryAdapter wrapper = new CategoryAdapter(contents);

                ActivityOwner listener = new ActivityOwner(owner);
                wrapper.owner = listener;

                List items = wrapper.categories;
                if(items != null)
                {
                    ActionItem first = null;
                    // The first category, if any, is selected at index 0 before the adapter is
                    // attached.
                    if(!items.isEmpty()){
                        first = (ActionItem) items.get(0);
                    }
                    if(first != null)
                    {
                        wrapper.onCategoryClick(first,0);
                    }
                }

                mainActivity.adapter = wrapper;
                ActivityMainBinding binding = mainActivity.binding;
                if (binding != null) {
                    binding.setCategoryAdapter(wrapper);

                    App.playlist = playlist;
                    mainActivity.runOnUiThread(new VisibilityRunnable(mainActivity, false, 1));
                    DeviceIdStore deviceIdStore = mainActivity.preferences;
                    boolean f = deviceIdStore.prefs.getBoolean("OPEN_LAST_WATCHED", false);
                    if (f) {
                        boolean is_Start_Player = PlayerActivity.autoStart;
                        if (is_Start_Player) {
                            MainActivity instance = mainActivity;
                            Intent intent = new Intent(instance, PlayerActivity.class);

                            Gson parser = new Gson();
                            // "{}" is used when nothing has been stored, so parsing still yields
                            // an object.
                            String lastWatched = String.valueOf(deviceIdStore.prefs.getString("LAST_WATCHED", "{}"));

                            Object h = parser.fromJson(lastWatched, ChannelPosition.class);

                            Intrinsics.checkNotNullExpressionValue(h, "Gson().fromJson(preferen\u2026(), PlayData::class.java)");
                            intent.putExtra("PLAYER_PARCELABLE", (ChannelPosition) h);

                            instance.startActivity(intent);
                        }
                    }

                    return;
                } else {
                    // A missing binding always ends in an exception here.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;

                }
            }
        }
    }
}
