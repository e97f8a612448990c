package app.ui.bindings;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of res/layout/activity_no_network.xml, which NoNetworkActivity looks up and hands in.
 */
public final class ActivityNoNetworkBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView prompt;

    @NonNull
    public final TextView title;

    public ActivityNoNetworkBinding(@NonNull ConstraintLayout rootView, @NonNull TextView prompt, @NonNull TextView title) {
        this.rootView = rootView;
        this.prompt = prompt;
        this.title = title;
    }

    /** The prompt under the name the dialog's dismiss handler reads it. */
    @NonNull
    public TextView getMessageView() {
        return prompt;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
