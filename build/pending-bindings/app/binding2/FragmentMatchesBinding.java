package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import binding.BindingHolder;
import com.yuyakaido.android.cardstackview.CardStackView;

/**
 * Views that MatchesFragment looks up and hands in.
 */
public final class FragmentMatchesBinding implements BindingHolder {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ToolbarScreenBinding appBar;

    @NonNull
    public final LinearLayout root;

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

    public FragmentMatchesBinding(@NonNull LinearLayout rootView, @NonNull ToolbarScreenBinding appBar, @NonNull LinearLayout root, @NonNull FrameLayout contentContainer, @NonNull TextView errorText, @NonNull CardView errorView, @NonNull TextView loading, @NonNull CardStackView matches, @NonNull Button reload) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.root = root;
        this.contentContainer = contentContainer;
        this.errorText = errorText;
        this.errorView = errorView;
        this.loading = loading;
        this.matches = matches;
        this.reload = reload;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
