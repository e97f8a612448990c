/*
 * Carries the four views of a screen's layout after its fragment has found them and passed them
 * in. The constructor only stores them, and getRoot returns the LinearLayout root. It implements
 * no interface, so code that accepts one of the interface-typed bindings cannot accept this one.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views that RichTagSelectionFragment looks up and hands in.
 */
public final class FragmentRichTagSelectionBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final TextView title;

    @NonNull
    public final Button update;

    public FragmentRichTagSelectionBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycler, @NonNull TextView title, @NonNull Button update) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.title = title;
        this.update = update;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
