/*
 * Holds the match card's views as handed to its public constructor: the root frame, a constraint
 * barrier, the carousel with its page indicator, the paging and positive/negative buttons, the
 * text views and the tag pills. Nothing here looks views up or checks them. Every field is final
 * and set once, so a caller that inflates a new tree needs a new instance. It implements no
 * binding interface, so getRoot is a plain method and not an override.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewpager2.widget.ViewPager2;
import com.cydador.android.core.ui.features.pills.PillRecyclerView;
import com.cydador.android.ui.main.match.MatchItemContainer;
import com.rd.PageIndicatorView;

/**
 * Views that MatchView looks up and hands in.
 */
public final class MatchPostBinding {

    @NonNull
    public final FrameLayout rootView;

    /**
     * A Barrier draws nothing; the layout positions other views against the outermost edge of the
     * views it references.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ImageButton backward;

    @NonNull
    public final ViewPager2 carousel;

    /**
     * Typed as the app's own container class, so that class's methods are reachable without a
     * cast.
     */
    @NonNull
    public final MatchItemContainer container;

    @NonNull
    public final TextView content;

    @NonNull
    public final ImageButton forward;

    @NonNull
    public final ImageButton negative;

    @NonNull
    public final PageIndicatorView pageIndicator;

    @NonNull
    public final ImageButton positive;

    @NonNull
    public final PillRecyclerView tags;

    @NonNull
    public final TextView tagsTitle;

    @NonNull
    public final TextView title;

    public MatchPostBinding(@NonNull FrameLayout rootView, @NonNull Barrier barrier, @NonNull ImageButton backward, @NonNull ViewPager2 carousel, @NonNull MatchItemContainer container, @NonNull TextView content, @NonNull ImageButton forward, @NonNull ImageButton negative, @NonNull PageIndicatorView pageIndicator, @NonNull ImageButton positive, @NonNull PillRecyclerView tags, @NonNull TextView tagsTitle, @NonNull TextView title) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.backward = backward;
        this.carousel = carousel;
        this.container = container;
        this.content = content;
        this.forward = forward;
        this.negative = negative;
        this.pageIndicator = pageIndicator;
        this.positive = positive;
        this.tags = tags;
        this.tagsTitle = tagsTitle;
        this.title = title;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
