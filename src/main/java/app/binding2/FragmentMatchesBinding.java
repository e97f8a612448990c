package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.yuyakaido.android.cardstackview.CardStackView;

import binding.BindingHolder;

/**
 * Binding of fragment_matches: the tab toolbar (app_bar) above the card stack of matches, its
 * loading text and its error card with a reload button. MatchesFragment builds it view by view;
 * the matches observers (as MatchesBinding) and the tab navigation read the same views under the
 * second names below.
 */
public final class FragmentMatchesBinding implements BindingHolder {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ToolbarScreenBinding appBar;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final CardView errorView;

    @NonNull
    public final TextView loading;

    @NonNull
    public final CardStackView matches;

    @NonNull
    public final Button reload;

    /** matches, the card stack */
    @NonNull
    public final CardStackView recycler;

    /** loading, shown while the cards load */
    @NonNull
    public final TextView stateView;

    /** errorView, the error card */
    @NonNull
    public final CardView messageView;

    /** errorText, the error card's message */
    @NonNull
    public final TextView messageText;

    /** reload, the error card's retry */
    @NonNull
    public final Button retryButton;

    /** errorView, as the tab navigation hides it */
    @NonNull
    public final CardView errorLayout;

    /** loading, as the tab navigation shows it */
    @NonNull
    public final TextView loadingView;

    public FragmentMatchesBinding(@NonNull LinearLayout rootView, @NonNull ToolbarScreenBinding appBar,
            @NonNull LinearLayout container, @NonNull FrameLayout contentContainer, @NonNull TextView errorText,
            @NonNull CardView errorView, @NonNull TextView loading, @NonNull CardStackView matches,
            @NonNull Button reload) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.container = container;
        this.contentContainer = contentContainer;
        this.errorText = errorText;
        this.errorView = errorView;
        this.loading = loading;
        this.matches = matches;
        this.reload = reload;
        this.recycler = matches;
        this.stateView = loading;
        this.messageView = errorView;
        this.messageText = errorText;
        this.retryButton = reload;
        this.errorLayout = errorView;
        this.loadingView = loading;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
