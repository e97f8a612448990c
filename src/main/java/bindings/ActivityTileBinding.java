/*
 * Groups the tile screen's drawer layout, item holder binding and navigation slider, none of them
 * null, and exposes the drawer layout as the binding root.
 */
package bindings;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import app.ui.bindings.ItemHolderBinding;
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView;

/**
 * Views that MainTileActivity looks up and hands in.
 */
public final class ActivityTileBinding implements ViewBinding {

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final ItemHolderBinding itemHolder;

    /**
     * A second drawer layout reference kept beside drawerLayout; getRoot does not return it.
     */
    @NonNull
    public final DrawerLayout rootLayout;

    @NonNull
    public final MaterialDrawerSliderView navView;

    public ActivityTileBinding(@NonNull DrawerLayout drawerLayout, @NonNull ItemHolderBinding itemHolder, @NonNull DrawerLayout rootLayout, @NonNull MaterialDrawerSliderView navView) {
        this.drawerLayout = drawerLayout;
        this.itemHolder = itemHolder;
        this.rootLayout = rootLayout;
        this.navView = navView;
    }

    /**
     * The root comes from drawerLayout, the first constructor argument.
     */
    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return drawerLayout;
    }
}
