package com.cydador.android.ui.posts.media.poll.vote;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton;

/**
 * The views of layout_post_item_vote (the poll vote view on a post), typed as the layout holds
 * them. app.ui.bindings.PollVoteViewBinding keeps the same six slots as plain Views for the forms
 * that reuse them with views of other types.
 */
public final class PollVoteViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final PaletteSolidGradientButton close;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView multipleChoiceTitle;

    @NonNull
    public final RecyclerView options;

    @NonNull
    public final PaletteSolidGradientButton submit;

    public PollVoteViewBinding(@NonNull View rootView, @NonNull PaletteSolidGradientButton close,
            @NonNull TextView label, @NonNull TextView multipleChoiceTitle,
            @NonNull RecyclerView options, @NonNull PaletteSolidGradientButton submit) {
        this.rootView = rootView;
        this.close = close;
        this.label = label;
        this.multipleChoiceTitle = multipleChoiceTitle;
        this.options = options;
        this.submit = submit;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }
}
