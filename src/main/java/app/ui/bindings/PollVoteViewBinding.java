package app.ui.bindings;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Six views of a small layout: the poll vote view's (root, close, label, multiple-choice title,
 * options, submit), which the file preview and the payment amount and products forms reuse with
 * views of their own in the same slots. Each slot holds a plain View; its users cast it to the
 * type their layout puts there.
 */
public final class PollVoteViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final View close;

    @NonNull
    public final View label;

    @NonNull
    public final View multipleChoiceTitle;

    @NonNull
    public final View options;

    @NonNull
    public final View submit;

    public PollVoteViewBinding(@NonNull View rootView, @NonNull View close, @NonNull View label,
            @NonNull View multipleChoiceTitle, @NonNull View options, @NonNull View submit) {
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

    // The names the other users of the five slots read them by: the payment amount form (container,
    // input, title, toggle, footer), the payment products form (thirdView, firstView, fourthView,
    // fifthView) and the composer's file preview (removeButton, titleText).

    @NonNull
    public View getContainer() {
        return close;
    }

    @NonNull
    public View getThirdView() {
        return close;
    }

    @NonNull
    public View getRemoveButton() {
        return close;
    }

    @NonNull
    public View getInput() {
        return label;
    }

    @NonNull
    public View getFirstView() {
        return label;
    }

    @NonNull
    public View getTitle() {
        return multipleChoiceTitle;
    }

    @NonNull
    public View getFourthView() {
        return multipleChoiceTitle;
    }

    @NonNull
    public View getToggle() {
        return options;
    }

    @NonNull
    public View getTitleText() {
        return options;
    }

    @NonNull
    public View getFooter() {
        return submit;
    }

    @NonNull
    public View getFifthView() {
        return submit;
    }
}
