/*
 * Keeps the views of an admin selection screen as its caller found them: a constraint root, a
 * search view, the admins list, and text views for a message and a title. The root is private and
 * reached only through a() and getRoot(), which return the same object.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of res/layout/fragment_extras_admin_selection.xml, which AdminSelectionFragment looks up
 * and hands in.
 */
public final class PaymentRequestViewModel implements x1.a_2 {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SearchView adminSearch;

    @NonNull
    public final RecyclerView admins;

    @NonNull
    public final TextView message;

    @NonNull
    public final TextView title;

    /**
     * message and title are both TextView, so the compiler cannot catch them passed in the wrong
     * order.
     */
    public PaymentRequestViewModel(@NonNull ConstraintLayout rootView, @NonNull SearchView adminSearch,
                                   @NonNull RecyclerView admins, @NonNull TextView message, @NonNull TextView title) {
        this.rootView = rootView;
        this.adminSearch = adminSearch;
        this.admins = admins;
        this.message = message;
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
