/*
 * One binding class serves seven layouts: each constructor takes a root, a content view and a
 * footer view of different concrete types, stores them as Object and records a variant number.
 * getRoot switches on that number to cast rootView back, while the named getters just return or
 * cast the stored fields, so each getter only makes sense for its matching constructor.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.BindingHolder;

public final class MultiLayoutBinding implements BindingHolder {

    // Records which constructor built this binding, and so which type the root view has.
    public final int variant;
    /**
     * Typed as Object because the constructors pass different view classes; every read casts back,
     * and a cast to the wrong type throws ClassCastException.
     */
    public final Object rootView;
    public final Object contentView;
    public final Object footerView;

    /**
     * Variant 6 has no case of its own in getRoot and falls to the default branch, which casts to
     * RelativeLayout.
     */
    public MultiLayoutBinding(android.widget.RelativeLayout rootView, android.widget.ProgressBar contentView, android.widget.RelativeLayout footerView) {
        this.variant = 6;
        this.rootView = rootView;
        this.contentView = contentView;
        this.footerView = footerView;
    }

    public MultiLayoutBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.TextView contentView, android.widget.TextView footerView) {
        this.variant = 0;
        this.rootView = rootView;
        this.contentView = contentView;
        this.footerView = footerView;
    }

    public MultiLayoutBinding(android.widget.FrameLayout rootView, android.webkit.WebView contentView, me.zhanghai.android.materialprogressbar.MaterialProgressBar footerView) {
        this.variant = 2;
        this.rootView = rootView;
        this.contentView = contentView;
        this.footerView = footerView;
    }

    /**
     * Variant 1 is the layout the search getters read: contentView is the SearchEditText and
     * footerView the ImageButton.
     */
    public MultiLayoutBinding(android.widget.LinearLayout rootView, com.cydador.android.core.ui.views.searchwidget.SearchEditText contentView, android.widget.ImageButton footerView) {
        this.variant = 1;
        this.rootView = rootView;
        this.contentView = contentView;
        this.footerView = footerView;
    }

    public MultiLayoutBinding(android.widget.LinearLayout rootView, com.cydador.android.ui.main.match.MatchView contentView, androidx.appcompat.widget.Toolbar footerView) {
        this.variant = 3;
        this.rootView = rootView;
        this.contentView = contentView;
        this.footerView = footerView;
    }

    public MultiLayoutBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.FrameLayout contentView, androidx.appcompat.widget.Toolbar footerView) {
        this.variant = 4;
        this.rootView = rootView;
        this.contentView = contentView;
        this.footerView = footerView;
    }

    public MultiLayoutBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.ImageView contentView, android.widget.FrameLayout footerView) {
        this.variant = 5;
        this.rootView = rootView;
        this.contentView = contentView;
        this.footerView = footerView;
    }

    /** The search widget's text field, as SearchWidget's handlers read it. */
    public Object getSearchEditText() {
        return contentView;
    }

    /** The search widget's clear button. */
    public Object getClearButton() {
        return footerView;
    }

    @Override
    public View getRoot() {
        // Example: a binding built from LinearLayout, MatchView and Toolbar has variant 3, goes
        // through getLinearRoot and comes back as that LinearLayout; variants 0, 4 and 5 go
        // through getConstraintRoot instead.
        switch (variant) {
        case 0:
            return getConstraintRoot();
        case 1:
            return getLinearRoot();
        case 2:
            return (android.widget.FrameLayout) rootView;
        case 3:
            return getLinearRoot();
        case 4:
            return getConstraintRoot();
        case 5:
            return getConstraintRoot();
        default:
            return (android.widget.RelativeLayout) rootView;
        }
    }

    /**
     * Casts rootView to LinearLayout in every branch, so it is valid only for variants 1 and 3 and
     * throws ClassCastException for the others.
     */
    public LinearLayout getLinearRoot() {
        switch (variant) {
        case 1:
            return (android.widget.LinearLayout) rootView;
        default:
            return (android.widget.LinearLayout) rootView;
        }
    }

    /**
     * Likewise casts to ConstraintLayout in every branch, valid only for variants 0, 4 and 5.
     */
    public ConstraintLayout getConstraintRoot() {
        switch (variant) {
        case 0:
            return (androidx.constraintlayout.widget.ConstraintLayout) rootView;
        case 4:
            return (androidx.constraintlayout.widget.ConstraintLayout) rootView;
        default:
            return (androidx.constraintlayout.widget.ConstraintLayout) rootView;
        }
    }

    // The composer's loading layout (RelativeLayout, ProgressBar, RelativeLayout) under the names its
    // observers read.

    public View getContainer() {
        return (View) rootView;
    }

    public android.widget.ProgressBar getSpinner() {
        // Throws ClassCastException unless contentView is a ProgressBar, which only the variant 6
        // constructor supplies.
        return (android.widget.ProgressBar) contentView;
    }
}
