/*
 * Holds the views of a payment summary item, stored as its caller passes them. The root is the
 * item view itself, typed as PostDisplayPaymentSummaryItemView; it is public and is also returned
 * by getRoot.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton;
import com.cydador.android.core.ui.views.button.PaletteStrokedButton;
import com.cydador.android.ui.posts.media.payment.PostDisplayPaymentSummaryItemView;

/**
 * Views that PostDisplayPaymentSummaryItemView looks up and hands in.
 */
public final class NotificationTopicsBinding {

    @NonNull
    public final PostDisplayPaymentSummaryItemView rootView;

    @NonNull
    public final PaletteSolidGradientButton closed;

    @NonNull
    public final PaletteStrokedButton decline;

    @NonNull
    public final TextView description;

    @NonNull
    public final PaletteSolidGradientButton primaryButton;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView price;

    @NonNull
    public final PaletteSolidGradientButton status;

    @NonNull
    public final TextView title;

    /**
     * closed, primaryButton and status share the type PaletteSolidGradientButton, and description,
     * price and title are all TextViews. Within each group, only the argument order at the call
     * site decides which field gets which view.
     */
    public NotificationTopicsBinding(@NonNull PostDisplayPaymentSummaryItemView rootView, @NonNull PaletteSolidGradientButton closed, @NonNull PaletteStrokedButton decline, @NonNull TextView description, @NonNull PaletteSolidGradientButton primaryButton, @NonNull LinearLayout container, @NonNull TextView price, @NonNull PaletteSolidGradientButton status, @NonNull TextView title) {
        this.rootView = rootView;
        this.closed = closed;
        this.decline = decline;
        this.description = description;
        this.primaryButton = primaryButton;
        this.container = container;
        this.price = price;
        this.status = status;
        this.title = title;
    }

    @NonNull
    public PostDisplayPaymentSummaryItemView getRoot() {
        return rootView;
    }
}
