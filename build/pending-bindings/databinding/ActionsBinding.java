/*
 * Keeps a post details screen's four action buttons and the row that holds them, once the activity
 * has found them. The constructor only stores them, and getRoot returns the LinearLayout row. Two
 * fields are solid gradient buttons and two are stroked ones, so the caller has to pass views of
 * exactly these classes in this order.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton;
import com.cydador.android.core.ui.views.button.PaletteStrokedButton;

/**
 * Views that PostDetailsActivity looks up and hands in.
 */
public final class ActionsBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final PaletteSolidGradientButton acceptNotActive;

    @NonNull
    public final PaletteStrokedButton closeEvent;

    @NonNull
    public final PaletteStrokedButton declineActive;

    @NonNull
    public final PaletteSolidGradientButton eventStatusInfo;

    public ActionsBinding(@NonNull LinearLayout rootView, @NonNull PaletteSolidGradientButton acceptNotActive, @NonNull PaletteStrokedButton closeEvent, @NonNull PaletteStrokedButton declineActive, @NonNull PaletteSolidGradientButton eventStatusInfo) {
        this.rootView = rootView;
        this.acceptNotActive = acceptNotActive;
        this.closeEvent = closeEvent;
        this.declineActive = declineActive;
        this.eventStatusInfo = eventStatusInfo;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
