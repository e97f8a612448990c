/*
 * Holds the four views of a notifications screen exactly as its caller found them: the constraint
 * root, an animated information view for the empty state, a swipe-to-refresh wrapper and the
 * notifications list. It does no lookup or checking of its own, so each field keeps the reference
 * the constructor received.
 */
package app.binding2;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.cydador.android.core.ui.views.animation.AnimatedInformationView;

/**
 * Views that NotificationsFragment looks up and hands in.
 */
public final class FragmentNotificationsBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AnimatedInformationView aivAnEmpty;

    @NonNull
    public final SwipeRefreshLayout refresh;

    @NonNull
    public final RecyclerView rvAnNotifications;

    public FragmentNotificationsBinding(@NonNull ConstraintLayout rootView, @NonNull AnimatedInformationView aivAnEmpty, @NonNull SwipeRefreshLayout refresh, @NonNull RecyclerView rvAnNotifications) {
        this.rootView = rootView;
        this.aivAnEmpty = aivAnEmpty;
        this.refresh = refresh;
        this.rvAnNotifications = rvAnNotifications;
    }

    /**
     * Returns the same root that was given to the constructor.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
