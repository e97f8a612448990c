package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import binding.BindingHolder;

/**
 * Views that TileMenuAdapter looks up and hands in.
 */
public final class TileItemBinding implements BindingHolder {

    @NonNull
    public final CardView rootView;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    public TileItemBinding(@NonNull CardView rootView, @NonNull ImageView backgroundImage, @NonNull ImageView icon, @NonNull TextView subtitle, @NonNull TextView title) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.icon = icon;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }
}
