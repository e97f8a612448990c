/*
 * Holds the terms page's root, its scroll view and its two text views exactly as passed to the
 * constructor, and does no lookup of its own. Both getRoot and a return the same rootView field,
 * so either accessor yields one and the same view.
 */
package databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cydador.android.utils.ui.scrollview.ListenableScrollView;

/**
 * Views of res/layout/item_terms.xml, which TermsItemModel looks up and hands in; the root is the
 * scroll view itself.
 */
public final class ItemTermsBinding implements x1.a_2 {

    @NonNull
    public final ListenableScrollView rootView;

    @NonNull
    public final TextView content;

    @NonNull
    public final ListenableScrollView scrollView;

    @NonNull
    public final TextView welcome;

    public ItemTermsBinding(@NonNull ListenableScrollView rootView, @NonNull TextView content,
            @NonNull ListenableScrollView scrollView, @NonNull TextView welcome) {
        this.rootView = rootView;
        this.content = content;
        this.scrollView = scrollView;
        this.welcome = welcome;
    }

    @Override
    @NonNull
    public ListenableScrollView getRoot() {
        return rootView;
    }

    /**
     * Second root accessor declared by the implemented interface next to getRoot; because it
     * returns rootView, the two never disagree.
     */
    @Override
    @NonNull
    public ListenableScrollView a() {
        return rootView;
    }
}
