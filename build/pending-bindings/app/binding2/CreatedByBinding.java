/*
 * Holds four views of one layout that the caller has already found, so the item code can reach
 * them as fields. Nothing is looked up or checked here beyond the non-null marks. Both a() and
 * getRoot() hand back the same rootLayout.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;

/**
 * Views that CreatedByItem looks up and hands in.
 */
public final class CreatedByBinding implements x1.a_2 {

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * author and onBehalf are nested answer bindings, each with its own views, kept as whole
     * objects.
     */
    @NonNull
    public final AnswerBinding author;

    @NonNull
    public final AnswerBinding onBehalf;

    @NonNull
    public final TextView onBehalfHeading;

    public CreatedByBinding(@NonNull LinearLayout rootLayout, @NonNull AnswerBinding author, @NonNull AnswerBinding onBehalf, @NonNull TextView onBehalfHeading) {
        this.rootLayout = rootLayout;
        this.author = author;
        this.onBehalf = onBehalf;
        this.onBehalfHeading = onBehalfHeading;
    }

    @Override
    @NonNull
    public View a() {
        return rootLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
