/*
 * Holds the four views of one badge list row so callers reach them by field instead of repeated
 * lookups. The constructor only stores the references it is given, and getRoot returns the
 * LinearLayout passed as rootView.
 */
package databinding;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Views of res/layout/item_badge_list.xml, which BadgeItem looks up and hands in. */
public final class ItemBadgeListBinding implements ViewBinding {

    /**
     * Private, so outside code reaches the row's root only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView name;

    public ItemBadgeListBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
            @NonNull ImageView icon, @NonNull TextView name) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.icon = icon;
        this.name = name;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
