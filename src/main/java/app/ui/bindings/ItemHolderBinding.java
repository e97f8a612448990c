/*
 * One holder type for two unrelated view sets, chosen by which constructor runs: a LinearLayout
 * root fills the vote option fields, and a CoordinatorLayout root fills the tile home fields. root
 * and title are set in both shapes. Every other field is set in one shape and null in the other,
 * so a reader must know which shape it holds before touching those fields. getRoot serves
 * BindingHolder for both shapes.
 */
package app.ui.bindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import binding.BindingHolder;
import com.cydador.android.core.ui.view.NotificationBell;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The views of one vote option row (item_vote_option), in the order its adapter looks them up; or,
 * in its second shape, the views of the tile home's content (activity_tile's content), in the order
 * that screen looks them up. The views of the other shape are null.
 */
public final class ItemHolderBinding implements BindingHolder {

    /**
     * Typed as ViewGroup so it can hold either shape's root, LinearLayout or CoordinatorLayout;
     * getRoot returns it with that wider type.
     */
    public final ViewGroup root;

    public final View background;

    public final View percentageIndicator;

    public final TextView percentageValue;

    public final ImageView selected;

    public final TextView time;

    /**
     * The one view besides root that both shapes fill: the option row's title or the tile home's
     * title.
     */
    public final TextView title;

    public final CircleImageView voterImage;

    public final ImageView createPost;

    public final FrameLayout container;

    public final ImageView logo;

    public final NotificationBell notifications;

    public final Toolbar toolbar;

    public final ConstraintLayout toolbarContainer;

    /**
     * Vote option shape: the six tile home fields, createPost through toolbarContainer, are set to
     * null.
     */
    public ItemHolderBinding(LinearLayout root, View background, View percentageIndicator,
            TextView percentageValue, ImageView selected, TextView time, TextView title,
            CircleImageView voterImage) {
        this.root = root;
        this.background = background;
        this.percentageIndicator = percentageIndicator;
        this.percentageValue = percentageValue;
        this.selected = selected;
        this.time = time;
        this.title = title;
        this.voterImage = voterImage;
        this.createPost = null;
        this.container = null;
        this.logo = null;
        this.notifications = null;
        this.toolbar = null;
        this.toolbarContainer = null;
    }

    /**
     * Tile home shape: the six vote option fields other than title, background through voterImage,
     * are set to null.
     */
    public ItemHolderBinding(CoordinatorLayout root, ImageView createPost, FrameLayout container,
            ImageView logo, NotificationBell notifications, TextView title, Toolbar toolbar,
            ConstraintLayout toolbarContainer) {
        this.root = root;
        this.background = null;
        this.percentageIndicator = null;
        this.percentageValue = null;
        this.selected = null;
        this.time = null;
        this.title = title;
        this.voterImage = null;
        this.createPost = createPost;
        this.container = container;
        this.logo = logo;
        this.notifications = notifications;
        this.toolbar = toolbar;
        this.toolbarContainer = toolbarContainer;
    }

    @Override
    public ViewGroup getRoot() {
        return root;
    }
}
