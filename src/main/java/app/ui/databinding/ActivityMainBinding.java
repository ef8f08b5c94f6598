/*
 * Abstract data binding for the main activity layout. It holds typed references to the layout's
 * buttons, loading view, two lists and spinner, plus the category and channel adapter variables. A
 * subclass maps the layout, fills these fields and implements the two adapter setters. inflate is
 * the entry point that builds the concrete binding.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import adapters.CategoryAdapter;
import adapters.ItemListAdapter;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import quarelia.gvision.lite.v3.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
   public static final int zeroIndex;
   public final ImageButton exitButton;
   public final ImageButton refreshButton;
   public final ImageButton searchButton;
   public final ImageButton settingsButton;
   public final ImageButton userButton;
   public final ShimmerFrameLayout loadingView;
   public final RecyclerView categoryList;
   public final RecyclerView channelList;
   public CategoryAdapter categoryAdapter;
   public ItemListAdapter channelAdapter;
   public final AppCompatSpinner spinner;
   /** The top_bar row with the buttons; hidden while loading. */
   public LinearLayoutCompat topBar;
   /** The sidebar column; hidden together with the top bar while loading. */
   public LinearLayoutCompat sidebar;
   /** The root layout; it stops taking clicks while loading and takes focus afterwards. */
   public View mainView;

   static {
      zeroIndex = 0;
   }

   public ActivityMainBinding(Object bindingComponent, View root, ImageButton exitButton, ImageButton refreshButton, ImageButton searchButton, ImageButton settingsButton, ImageButton userButton, ShimmerFrameLayout loadingView, RecyclerView categoryList, RecyclerView channelList, AppCompatSpinner spinner) {
      // The 0 tells ViewDataBinding there are no observed local fields.
      super(bindingComponent, root, 0);
      this.exitButton = exitButton;
      this.refreshButton = refreshButton;
      this.searchButton = searchButton;
      this.settingsButton = settingsButton;
      this.userButton = userButton;
      this.loadingView = loadingView;
      this.categoryList = categoryList;
      this.channelList = channelList;
      this.spinner = spinner;
   }

   public abstract void setCategoryAdapter(CategoryAdapter adapter);

   public abstract void setChannelAdapter(ItemListAdapter adapter);

   public static ActivityMainBinding inflate(LayoutInflater inflater) {
      // Inflates with no parent and without attaching, so the caller must place the returned
      // binding's root in the view hierarchy. DataBindingUtil picks the concrete binding class for
      // activity_main.
      return DataBindingUtil.inflate(inflater, R.layout.activity_main, null, false);
   }
}
