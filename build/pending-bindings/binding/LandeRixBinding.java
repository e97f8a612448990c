package binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

/**
 * Views that CreateCydadorLandeRixFragment looks up and hands in.
 */
public final class LandeRixBinding {

    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final NestedScrollView scrollView;

    public LandeRixBinding(@NonNull NestedScrollView rootView, @NonNull ConstraintLayout content, @NonNull NestedScrollView scrollView) {
        this.rootView = rootView;
        this.content = content;
        this.scrollView = scrollView;
    }

    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }
}
