/*
 * Holds a loading overlay's progress bar and its layouts after the post editor's fragment has
 * found them. Nothing is looked up here, and getRoot returns rootView.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;

/**
 * Views that CreatePostFragment looks up and hands in.
 */
public final class LoadingLayoutBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * loadingLayout is kept apart from rootView even though both are RelativeLayouts; each is
     * whichever view the caller passed, possibly the same one.
     */
    @NonNull
    public final RelativeLayout loadingLayout;

    public LoadingLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progressBar, @NonNull RelativeLayout loadingLayout) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.loadingLayout = loadingLayout;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
