package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import binding.BindingHolder;

/**
 * Views that HashtagItem looks up and hands in.
 */
public final class ItemHashtagListBinding implements BindingHolder {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final View p1;

    @NonNull
    public final View p2;

    @NonNull
    public final View p3;

    @NonNull
    public final View p4;

    @NonNull
    public final View p5;

    @NonNull
    public final View p6;

    public ItemHashtagListBinding(@NonNull FrameLayout rootView, @NonNull View p1, @NonNull View p2, @NonNull View p3, @NonNull View p4, @NonNull View p5, @NonNull View p6) {
        this.rootView = rootView;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.p5 = p5;
        this.p6 = p6;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
