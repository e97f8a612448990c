/*
 * Holds the views of one required-info row as its adapter passes them; the constructor stores each
 * one without checks. Implementing BindingHolder lets holder code reach the row through getRoot,
 * which returns root.
 */
package app.ui.bindings;

import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cydador.android.core.ui.edittext.UnfocusableEditText;
import com.cydador.android.core.ui.views.tags.TagsListView;

import binding.BindingHolder;

/**
 * The views of one required-info row (item_cydador_details), in the order its adapter looks them
 * up; the root is passed twice, as root and as container.
 */
public final class ItemCydadorDetailsBinding implements BindingHolder {

    public final ConstraintLayout root;

    public final Barrier barrier3;

    public final ImageView removeButton;

    public final CheckBox expandCheckBox;

    public final ConstraintLayout container;

    public final UnfocusableEditText titleText;

    public final SwitchCompat multipleVotes;

    public final TagsListView tagsList;

    /**
     * No parameter carries a nullness annotation, so whatever the adapter passes is stored as is.
     * root and container share the type ConstraintLayout, so their order is not checked by the
     * compiler.
     */
    public ItemCydadorDetailsBinding(ConstraintLayout root, Barrier barrier3, ImageView removeButton,
            CheckBox expandCheckBox, ConstraintLayout container, UnfocusableEditText titleText,
            SwitchCompat multipleVotes, TagsListView tagsList) {
        this.root = root;
        this.barrier3 = barrier3;
        this.removeButton = removeButton;
        this.expandCheckBox = expandCheckBox;
        this.container = container;
        this.titleText = titleText;
        this.multipleVotes = multipleVotes;
        this.tagsList = tagsList;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
