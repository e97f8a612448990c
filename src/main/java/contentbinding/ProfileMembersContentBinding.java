/*
 * Holds the twelve views of the members step as public final fields, each set once by the
 * constructor and never reassigned. Callers read the fields directly, and a() hands back the root
 * constraint layout.
 */
package contentbinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton;
import com.cydador.android.core.ui.views.button.PaletteStrokedButton;

/**
 * The views of the members step's content (layout fragment_create_cydador_profile_members, view
 * content), as CreateCydadorLandeRixFragment looks them up and passes them in.
 */
public final class ProfileMembersContentBinding implements x1.a_2 {
    public final ConstraintLayout root;
    public final Guideline endGuideline;
    public final Guideline startGuideline;
    public final Guideline guideline;
    public final PaletteStrokedButton laterButton;
    public final PaletteSolidGradientButton addMoreButton;
    public final PaletteSolidGradientButton inviteButton;
    public final TextView copyLinkText;
    public final TextView descriptionText;
    public final TextView linkText;
    public final TextView subtitleText;
    public final View divider;

    /**
     * Takes the views positionally, in the same order as the fields are declared, so a caller must
     * pass them in exactly that order. No argument is checked here, so a null passed in is stored
     * as null.
     */
    public ProfileMembersContentBinding(ConstraintLayout root, Guideline endGuideline, Guideline startGuideline,
            Guideline guideline, PaletteStrokedButton laterButton, PaletteSolidGradientButton addMoreButton,
            PaletteSolidGradientButton inviteButton, TextView copyLinkText, TextView descriptionText,
            TextView linkText, TextView subtitleText, View divider) {
        this.root = root;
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

    /**
     * The interface method a() is met by returning root, the same object passed first to the
     * constructor.
     */
    @Override
    public View a() {
        return root;
    }
}
