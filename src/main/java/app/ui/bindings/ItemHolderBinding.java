package app.ui.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.BindingHolder;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The views of one vote option row (item_vote_option), in the order its adapter looks them up.
 */
public final class ItemHolderBinding implements BindingHolder {

    public final LinearLayout root;

    public final View background;

    public final View percentageIndicator;

    public final TextView percentageValue;

    public final ImageView selected;

    public final TextView time;

    public final TextView title;

    public final CircleImageView voterImage;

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
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
