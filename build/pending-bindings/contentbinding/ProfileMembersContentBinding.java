package contentbinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton;
import com.cydador.android.core.ui.views.button.PaletteStrokedButton;

/**
 * Views that CreateCydadorLandeRixFragment looks up and hands in.
 */
public final class ProfileMembersContentBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final PaletteStrokedButton laterButton;

    @NonNull
    public final PaletteSolidGradientButton addMoreButton;

    @NonNull
    public final PaletteSolidGradientButton inviteButton;

    @NonNull
    public final TextView copyLinkText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView linkText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final View divider;

    public ProfileMembersContentBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline endGuideline, @NonNull Guideline startGuideline, @NonNull Guideline guideline, @NonNull PaletteStrokedButton laterButton, @NonNull PaletteSolidGradientButton addMoreButton, @NonNull PaletteSolidGradientButton inviteButton, @NonNull TextView copyLinkText, @NonNull TextView descriptionText, @NonNull TextView linkText, @NonNull TextView subtitleText, @NonNull View divider) {
        this.rootView = rootView;
        this.endGuideline = endGuideline;
        this.startGuideline = startGuideline;
        this.guideline = guideline;
        this.laterButton = laterButton;
        this.addMoreButton = addMoreButton;
        this.inviteButton = inviteButton;
        this.copyLinkText = copyLinkText;
        this.descriptionText = descriptionText;
        this.linkText = linkText;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
