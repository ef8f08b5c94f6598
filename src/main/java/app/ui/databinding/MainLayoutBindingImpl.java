/*
 * Concrete data binding for the main screen layout. Its static tables describe 29 view slots.
 * Slots 0 to 4 hold the root, the two lists and two containers; slots 5 to 17 hold the thirteen
 * included item layouts; slots 18 to 28 hold views found by id. mapBindings fills one array with
 * those slots, the constructor hands them to the base class and links each include, and
 * invalidateAll then schedules the first pass. The adapter setters record bits in mDirtyFlags.
 * executeBindings takes and clears those bits under the lock, sets only the adapters they name,
 * and always runs every include's bindings.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import adapters.CategoryAdapter;
import adapters.ItemListAdapter;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class MainLayoutBindingImpl extends ActivityMainBinding {
   /**
    * The size 29 must equal the slot count passed to mapBindings and cover every index the tables
    * below use, 0 through 28.
    */
   public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(29);
   public static final SparseIntArray viewsWithIds;
   public final ActionButtonBaseBinding mboundView31;
   public final ActionButtonBaseBinding mboundView32;
   public final ActionButtonBaseBinding mboundView33;
   public final ActionButtonBaseBinding mboundView34;
   public final ActionButtonBaseBinding mboundView35;
   public final ActionButtonBaseBinding mboundView36;
   public final ActionButtonBaseBinding mboundView37;
   public final ActionButtonBaseBinding mboundView38;
   public long mDirtyFlags;
   public final NowPlayingScrollBaseBinding mboundView41;
   public final NowPlayingScrollBaseBinding mboundView42;
   public final NowPlayingScrollBaseBinding mboundView43;
   public final NowPlayingScrollBaseBinding mboundView44;
   public final NowPlayingScrollBaseBinding mboundView45;

   static {
      // included layouts: slot 3 holds the category items, slot 4 the channel items
      String[] categoryLayoutNames = {"item_category", "item_category", "item_category", "item_category", "item_category",
            "item_category", "item_category", "item_category"};
      String[][] layoutNames = includes.layouts;
      layoutNames[3] = categoryLayoutNames;
      int[][] indexes = includes.indexes;
      // Example: the view in slot 3 contains eight item_category includes, and this row sends them
      // to slots 5 through 12, which the constructor reads as mboundView31 to mboundView38.
      indexes[3] = new int[]{5, 6, 7, 8, 9, 10, 11, 12};
      int[][] layoutIds = includes.layoutIds;
      layoutIds[3] = new int[]{quarelia.gvision.lite.v3.R.layout.item_category,
            quarelia.gvision.lite.v3.R.layout.item_category, quarelia.gvision.lite.v3.R.layout.item_category,
            quarelia.gvision.lite.v3.R.layout.item_category, quarelia.gvision.lite.v3.R.layout.item_category,
            quarelia.gvision.lite.v3.R.layout.item_category, quarelia.gvision.lite.v3.R.layout.item_category,
            quarelia.gvision.lite.v3.R.layout.item_category};
      String[] channelLayoutNames = {"item_channel", "item_channel", "item_channel", "item_channel", "item_channel"};
      // The five item_channel includes under slot 4 go to slots 13 to 17, which are read as
      // mboundView41 to mboundView45.
      int[] channelIndexes = {13, 14, 15, 16, 17};
      int[] channelLayoutIds = {quarelia.gvision.lite.v3.R.layout.item_channel, quarelia.gvision.lite.v3.R.layout.item_channel,
            quarelia.gvision.lite.v3.R.layout.item_channel, quarelia.gvision.lite.v3.R.layout.item_channel,
            quarelia.gvision.lite.v3.R.layout.item_channel};
      layoutNames[4] = channelLayoutNames;
      indexes[4] = channelIndexes;
      layoutIds[4] = channelLayoutIds;
      // Views with these ids land in slots 18 to 28; each slot number must match the index the
      // constructor casts from.
      viewsWithIds = new SparseIntArray();
      viewsWithIds.put(quarelia.gvision.lite.v3.R.id.sidebar, 18);
      viewsWithIds.put(quarelia.gvision.lite.v3.R.id.layout_spinner, 19);
      viewsWithIds.put(quarelia.gvision.lite.v3.R.id.spinner, 20);
      viewsWithIds.put(quarelia.gvision.lite.v3.R.id.top_bar, 21);
      viewsWithIds.put(quarelia.gvision.lite.v3.R.id.button_user, 22);
      viewsWithIds.put(quarelia.gvision.lite.v3.R.id.text_user, 23);
      viewsWithIds.put(quarelia.gvision.lite.v3.R.id.button_search, 24);
      viewsWithIds.put(quarelia.gvision.lite.v3.R.id.button_refresh, 25);
      viewsWithIds.put(quarelia.gvision.lite.v3.R.id.button_settings, 26);
      viewsWithIds.put(quarelia.gvision.lite.v3.R.id.button_exit, 27);
      viewsWithIds.put(quarelia.gvision.lite.v3.R.id.loading, 28);
   }

   /**
    * Maps the inflated tree into a 29-slot array once and passes it to the private constructor, so
    * every field is read from the same array.
    */
   public MainLayoutBindingImpl(DataBindingComponent bindingComponent, View root) { this(bindingComponent, root, mapBindings(bindingComponent, root, 29, includes, viewsWithIds)); }

   private MainLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
      // The arguments are positional, and the five ImageButtons share a type. Swapping slot
      // numbers here would still compile but silently bind the wrong button.
      super(bindingComponent, root, (ImageButton)views[27], (ImageButton)views[25], (ImageButton)views[24], (ImageButton)views[26], (ImageButton)views[22], (ShimmerFrameLayout)views[28], (RecyclerView)views[1], (RecyclerView)views[2], (AppCompatSpinner)views[20]);
      ImageButton exitButton = (ImageButton)views[27];
      ImageButton searchButton = (ImageButton)views[24];
      ImageButton settingsButton = (ImageButton)views[26];
      ImageButton userButton = (ImageButton)views[22];
      LinearLayoutCompat spinnerLayout = (LinearLayoutCompat)views[19];
      ShimmerFrameLayout loadingView = (ShimmerFrameLayout)views[28];
      RecyclerView categoryList = (RecyclerView)views[1];
      RecyclerView channelList = (RecyclerView)views[2];
      LinearLayoutCompat sidebar = (LinearLayoutCompat)views[18];
      AppCompatSpinner spinner = (AppCompatSpinner)views[20];
      AppCompatTextView userText = (AppCompatTextView)views[23];
      LinearLayoutCompat topBar = (LinearLayoutCompat)views[21];
      // topBar, sidebar and mainView are the base class's non-final fields; they are filled here
      // from slots 21, 18 and 0.
      this.topBar = topBar;
      this.sidebar = sidebar;
      this.mainView = (ConstraintLayout)views[0];
      // invalidateAll below replaces this with the full-rebind bit.
      this.mDirtyFlags = -1L;
      ((ConstraintLayout)views[0]).setTag((Object)null);
      ((LinearLayoutCompat)views[3]).setTag((Object)null);
      // Slots 5 to 12 hold the binding objects of the includes, not views.
      this.mboundView31 = (ActionButtonBaseBinding)views[5];
      // Each include is linked back to this binding. The binding methods dereference all thirteen
      // without checks, so every include slot must be filled.
      if (this.mboundView31 != null) {
         this.setContainedBinding(this.mboundView31);
      }

      this.mboundView32 = (ActionButtonBaseBinding)views[6];
      if (this.mboundView32 != null) {
         this.setContainedBinding(this.mboundView32);
      }

      this.mboundView33 = (ActionButtonBaseBinding)views[7];
      if (this.mboundView33 != null) {
         this.setContainedBinding(this.mboundView33);
      }

      this.mboundView34 = (ActionButtonBaseBinding)views[8];
      if (this.mboundView34 != null) {
         this.setContainedBinding(this.mboundView34);
      }

      this.mboundView35 = (ActionButtonBaseBinding)views[9];
      if (this.mboundView35 != null) {
         this.setContainedBinding(this.mboundView35);
      }

      this.mboundView36 = (ActionButtonBaseBinding)views[10];
      if (this.mboundView36 != null) {
         this.setContainedBinding(this.mboundView36);
      }

      this.mboundView37 = (ActionButtonBaseBinding)views[11];
      if (this.mboundView37 != null) {
         this.setContainedBinding(this.mboundView37);
      }

      this.mboundView38 = (ActionButtonBaseBinding)views[12];
      if (this.mboundView38 != null) {
         this.setContainedBinding(this.mboundView38);
      }

      ((LinearLayoutCompat)views[4]).setTag((Object)null);
      // Slots 13 to 17 hold the channel include bindings, which are linked the same way.
      this.mboundView41 = (NowPlayingScrollBaseBinding)views[13];
      if (this.mboundView41 != null) {
         this.setContainedBinding(this.mboundView41);
      }

      this.mboundView42 = (NowPlayingScrollBaseBinding)views[14];
      if (this.mboundView42 != null) {
         this.setContainedBinding(this.mboundView42);
      }

      this.mboundView43 = (NowPlayingScrollBaseBinding)views[15];
      if (this.mboundView43 != null) {
         this.setContainedBinding(this.mboundView43);
      }

      this.mboundView44 = (NowPlayingScrollBaseBinding)views[16];
      if (this.mboundView44 != null) {
         this.setContainedBinding(this.mboundView44);
      }

      this.mboundView45 = (NowPlayingScrollBaseBinding)views[17];
      if (this.mboundView45 != null) {
         this.setContainedBinding(this.mboundView45);
      }

      this.categoryList.setTag((Object)null);
      this.channelList.setTag((Object)null);
      // Stores this binding on the root under the dataBinding id, where DataBindingUtil looks it
      // up from the view.
      root.setTag(quarelia.gvision.lite.v3.R.id.dataBinding, this);
      // Must come last: invalidateAll dereferences all thirteen includes, so they have to be
      // assigned first.
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // Because the flags are read and cleared under the lock, a setter called during binding sets
      // a fresh bit for the next pass instead of having it wiped.
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      // flag 1: category adapter, flag 2: channel adapter, flag 4: everything
      CategoryAdapter categoryAdapter = this.categoryAdapter;
      ItemListAdapter channelAdapter = this.channelAdapter;
      // Mask 6 is bits 2 and 4, and mask 5 is bits 1 and 4. After only setChannelAdapter the flags
      // are 2: 2 & 5 is 0, so the category list is skipped, while 2 & 6 sets the channel list.
      // After invalidateAll the flags are 4, and both lists are set.
      long channelDirty = dirtyFlags & 6L;
      if ((dirtyFlags & 5L) != 0L) {
         this.categoryList.setAdapter(categoryAdapter);
      }

      if (channelDirty != 0L) {
         this.channelList.setAdapter(channelAdapter);
      }

      // Included bindings run on every pass, whatever the flags, so each one applies its own
      // pending changes.
      executeBindingsOn(this.mboundView31);
      executeBindingsOn(this.mboundView32);
      executeBindingsOn(this.mboundView33);
      executeBindingsOn(this.mboundView34);
      executeBindingsOn(this.mboundView35);
      executeBindingsOn(this.mboundView36);
      executeBindingsOn(this.mboundView37);
      executeBindingsOn(this.mboundView38);
      executeBindingsOn(this.mboundView41);
      executeBindingsOn(this.mboundView42);
      executeBindingsOn(this.mboundView43);
      executeBindingsOn(this.mboundView44);
      executeBindingsOn(this.mboundView45);
   }

   @Override
   public final boolean hasPendingBindings() {
      // The binding's own flags are read under the lock. The includes are then asked in order, and
      // the check stops at the first one with pending work.
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }
      if (this.mboundView31.hasPendingBindings()) {
         return true;
      }
      if (this.mboundView32.hasPendingBindings()) {
         return true;
      }
      if (this.mboundView33.hasPendingBindings()) {
         return true;
      }
      if (this.mboundView34.hasPendingBindings()) {
         return true;
      }
      if (this.mboundView35.hasPendingBindings()) {
         return true;
      }
      if (this.mboundView36.hasPendingBindings()) {
         return true;
      }
      if (this.mboundView37.hasPendingBindings()) {
         return true;
      }
      if (this.mboundView38.hasPendingBindings()) {
         return true;
      }
      if (this.mboundView41.hasPendingBindings()) {
         return true;
      }
      if (this.mboundView42.hasPendingBindings()) {
         return true;
      }
      if (this.mboundView43.hasPendingBindings()) {
         return true;
      }
      if (this.mboundView44.hasPendingBindings()) {
         return true;
      }
      if (this.mboundView45.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Bit 4 makes the next executeBindings set both adapters.
         this.mDirtyFlags = 4L;
      }
      // Each include is invalidated as well, so a full rebind reaches every nested layout.
      this.mboundView31.invalidateAll();
      this.mboundView32.invalidateAll();
      this.mboundView33.invalidateAll();
      this.mboundView34.invalidateAll();
      this.mboundView35.invalidateAll();
      this.mboundView36.invalidateAll();
      this.mboundView37.invalidateAll();
      this.mboundView38.invalidateAll();
      this.mboundView41.invalidateAll();
      this.mboundView42.invalidateAll();
      this.mboundView43.invalidateAll();
      this.mboundView44.invalidateAll();
      this.mboundView45.invalidateAll();
      // Schedules the pass rather than running it; executeBindings does the work later.
      this.requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // No variable ids are accepted, so the adapters can only be set through the typed setters.
      return false;
   }

   @Override
   protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Nothing observable is bound, since the base was built with 0 local fields, so no field
      // change triggers a rebind.
      return false;
   }

   @Override
   public final void setCategoryAdapter(CategoryAdapter adapter) {
      this.categoryAdapter = adapter;
      synchronized (this) {
         // Bit 1 selects the category list in executeBindings. notifyChange tells observers of
         // this binding that its properties changed, and requestRebind schedules the pass.
         this.mDirtyFlags |= 1L;
      }
      this.notifyChange();
      this.requestRebind();
   }

   @Override
   public final void setChannelAdapter(ItemListAdapter adapter) {
      this.channelAdapter = adapter;
      synchronized (this) {
         // Bit 2 selects the channel list; the rest mirrors setCategoryAdapter.
         this.mDirtyFlags |= 2L;
      }
      this.notifyChange();
      this.requestRebind();
   }
}
