/*
 * Holds the event post's child views, with the root typed as PostEventItemView itself, so the
 * binding's root is that custom view object. Four fields (description, location, price, time) are
 * plain View, so reaching anything beyond View methods needs a cast. Like the match binding it
 * implements no binding interface, getRoot is not an override, and every field is final and
 * assigned once in the constructor.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.cydador.android.core.ui.views.DateImageView;
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton;
import com.cydador.android.core.ui.views.button.PaletteStrokedButton;
import com.cydador.android.ui.posts.media.PostEventItemView;

/**
 * Views that PostEventItemView looks up and hands in.
 */
public final class PostEventItemBinding {

    @NonNull
    public final PostEventItemView rootView;

    @NonNull
    public final PaletteSolidGradientButton acceptNotActive;

    @NonNull
    public final DateImageView date;

    @NonNull
    public final PaletteStrokedButton declineActive;

    /**
     * Only View members such as visibility are usable on this field without a cast.
     */
    @NonNull
    public final View description;

    @NonNull
    public final FrameLayout headerContainer;

    @NonNull
    public final View location;

    @NonNull
    public final View price;

    @NonNull
    public final PaletteStrokedButton status;

    @NonNull
    public final View time;

    @NonNull
    public final TextView title;

    public PostEventItemBinding(@NonNull PostEventItemView rootView, @NonNull PaletteSolidGradientButton acceptNotActive, @NonNull DateImageView date, @NonNull PaletteStrokedButton declineActive, @NonNull View description, @NonNull FrameLayout headerContainer, @NonNull View location, @NonNull View price, @NonNull PaletteStrokedButton status, @NonNull View time, @NonNull TextView title) {
        this.rootView = rootView;
        this.acceptNotActive = acceptNotActive;
        this.date = date;
        this.declineActive = declineActive;
        this.description = description;
        this.headerContainer = headerContainer;
        this.location = location;
        this.price = price;
        this.status = status;
        this.time = time;
        this.title = title;
    }

    @NonNull
    public PostEventItemView getRoot() {
        return rootView;
    }
}
