/*
 * Holds one menu card's views as passed to the constructor: the CardView root, the inner
 * ConstraintLayout with its centre guideline, three image views and the title. The constructor
 * only stores references and getRoot returns the card, so all lookup and null checking happens in
 * the caller.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the layout item_menu_item that MenuItemListItem looks up and hands in.
 */
public final class MenuItemBinding implements ViewBinding {

    @NonNull
    public final CardView rootView;

    /**
     * A Guideline is invisible; the ConstraintLayout's other children can be positioned relative
     * to it.
     */
    @NonNull
    public final Guideline centerHorizontalGuideline;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final ImageView hasNewContent;

    @NonNull
    public final ImageView background;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    public MenuItemBinding(@NonNull CardView rootView, @NonNull Guideline centerHorizontalGuideline, @NonNull ConstraintLayout layout, @NonNull ImageView hasNewContent, @NonNull ImageView background, @NonNull ImageView icon, @NonNull TextView title) {
        this.rootView = rootView;
        this.centerHorizontalGuideline = centerHorizontalGuideline;
        this.layout = layout;
        this.hasNewContent = hasNewContent;
        this.background = background;
        this.icon = icon;
        this.title = title;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }
}
