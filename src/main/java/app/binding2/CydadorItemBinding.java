/*
 * Holds a list item's avatar and two text views after the item code has found them. getRoot and
 * a() both return rootView, so either serves where the row's root is needed.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.cydador.android.core.ui.views.avatar.NamedAvatarView;

/**
 * Views that EvbeTixItem looks up and hands in.
 */
public final class CydadorItemBinding implements x1.a_2 {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final NamedAvatarView avatar;

    /**
     * description and title are both TextViews, so their order in the constructor call is all that
     * keeps them apart.
     */
    @NonNull
    public final TextView description;

    @NonNull
    public final TextView title;

    public CydadorItemBinding(@NonNull ConstraintLayout rootView, @NonNull NamedAvatarView avatar, @NonNull TextView description, @NonNull TextView title) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.description = description;
        this.title = title;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @Override
    public View a() {
        return rootView;
    }
}
