/*
 * Holds the views of the notification topics screen, each found by its caller and passed to the
 * one constructor, which stores them unchanged. The root is a FrameLayout and is public, so
 * callers read it either directly or through getRoot.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Views that NotificationTopicsFragment looks up and hands in.
 */
public final class FragmentNotificationTopicsBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final CardView infoView;

    @NonNull
    public final MaterialProgressBar loading;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final Button reload;

    @NonNull
    public final SwitchCompat selectAll;

    @NonNull
    public final TextView title;

    @NonNull
    public final View touchDisabler;

    /**
     * Arguments are stored in the order given, so callers must pass the views in exactly this
     * parameter order. divider and touchDisabler share the type View, so swapping them would still
     * compile.
     */
    public FragmentNotificationTopicsBinding(@NonNull FrameLayout rootView, @NonNull View divider, @NonNull CardView infoView, @NonNull MaterialProgressBar loading, @NonNull RecyclerView recycler, @NonNull Button reload, @NonNull SwitchCompat selectAll, @NonNull TextView title, @NonNull View touchDisabler) {
        this.rootView = rootView;
        this.divider = divider;
        this.infoView = infoView;
        this.loading = loading;
        this.recycler = recycler;
        this.reload = reload;
        this.selectAll = selectAll;
        this.title = title;
        this.touchDisabler = touchDisabler;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
