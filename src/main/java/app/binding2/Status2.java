/*
 * Holds the views of an extras selection screen, passed in by its caller: a gradient continue
 * button, the extras list, and empty hint, select hint and title text. The private root is reached
 * only through a() and getRoot(), which return the same layout.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton;

/**
 * Views of res/layout/fragment_extras.xml, which ExtrasSelectionFragment looks up and hands in.
 */
public final class Status2 implements x1.a_2 {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PaletteSolidGradientButton continueAction;

    @NonNull
    public final TextView emptyHint;

    @NonNull
    public final RecyclerView extras;

    @NonNull
    public final TextView selectExtraHint;

    @NonNull
    public final TextView title;

    /**
     * Three TextView parameters follow one another, so only their order decides which text goes to
     * which field.
     */
    public Status2(@NonNull ConstraintLayout rootView, @NonNull PaletteSolidGradientButton continueAction,
                   @NonNull TextView emptyHint, @NonNull RecyclerView extras, @NonNull TextView selectExtraHint,
                   @NonNull TextView title) {
        this.rootView = rootView;
        this.continueAction = continueAction;
        this.emptyHint = emptyHint;
        this.extras = extras;
        this.selectExtraHint = selectExtraHint;
        this.title = title;
    }

    @Override
    @NonNull
    public View a() {
        return rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
