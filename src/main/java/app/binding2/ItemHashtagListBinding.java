/*
 * Carries the views of one hashtag row, all found by its caller and passed to the constructor: a
 * frame root with an inner frame container, cancel and delete image buttons, a progress bar for
 * deletion, and count and title text. No lookup or check is done here, so every field keeps the
 * reference it was given.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Views that HashtagItem looks up and hands in.
 */
public final class ItemHashtagListBinding implements x1.a_2 {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final AppCompatImageButton cancelButton;

    @NonNull
    public final AppCompatImageButton deleteButton;

    @NonNull
    public final MaterialProgressBar deletionProgress;

    @NonNull
    public final TextView count;

    @NonNull
    public final TextView title;

    public ItemHashtagListBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
            @NonNull AppCompatImageButton cancelButton, @NonNull AppCompatImageButton deleteButton,
            @NonNull MaterialProgressBar deletionProgress, @NonNull TextView count, @NonNull TextView title) {
        this.rootView = rootView;
        this.container = container;
        this.cancelButton = cancelButton;
        this.deleteButton = deleteButton;
        this.deletionProgress = deletionProgress;
        this.count = count;
        this.title = title;
    }

    /**
     * a() and getRoot() both return rootView, so either way of reaching the row yields the same
     * frame.
     */
    @Override
    @NonNull
    public View a() {
        return rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
