package app.ui.bindings;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views that NoNetworkActivity looks up and hands in.
 */
public final class ActivityNoNetworkBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView prompt;

    @NonNull
    public final TextView title;

    public ActivityNoNetworkBinding(@NonNull ConstraintLayout rootView, @NonNull TextView prompt, @NonNull TextView title) {
        this.rootView = rootView;
        this.prompt = prompt;
        this.title = title;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
