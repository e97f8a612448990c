/*
 * Holds a horizontal posts container's views inside a LinearLayout root: a title, a see-all text,
 * a RecyclerView, an empty-state text and a MaterialProgressBar. The public constructor takes
 * views already found by the caller and stores them without checks. The caller must pass them in
 * declared order; the three TextView parameters can be swapped without any compile error.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Views that HorizontalPostsContainerItem looks up and hands in.
 */
public final class HorizontalPostsContainerBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final MaterialProgressBar loading;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final TextView seeAll;

    @NonNull
    public final TextView title;

    public HorizontalPostsContainerBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyText, @NonNull MaterialProgressBar loading, @NonNull RecyclerView recycler, @NonNull TextView seeAll, @NonNull TextView title) {
        this.rootView = rootView;
        this.emptyText = emptyText;
        this.loading = loading;
        this.recycler = recycler;
        this.seeAll = seeAll;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the stored root; no view is looked up after construction.
        return rootView;
    }
}
