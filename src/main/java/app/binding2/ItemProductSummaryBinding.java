/*
 * Holds the views of a product summary row, all passed in: a constraint root, a collapsed linear
 * container, an expand check box, and inventory, price and title text. It keeps two
 * ConstraintLayout fields, rootView and root, and getRoot returns rootView.
 */
package app.binding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views that ProductSummaryItem looks up and hands in.
 */
public final class ItemProductSummaryBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout collapsedContainer;

    @NonNull
    public final CheckBox expandedCheckBox;

    @NonNull
    public final TextView inventoryView;

    @NonNull
    public final TextView priceView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ConstraintLayout root;

    /**
     * rootView and root share a type, so the caller's argument order alone decides which layout
     * getRoot returns.
     */
    public ItemProductSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout collapsedContainer, @NonNull CheckBox expandedCheckBox, @NonNull TextView inventoryView, @NonNull TextView priceView, @NonNull TextView titleView, @NonNull ConstraintLayout root) {
        this.rootView = rootView;
        this.collapsedContainer = collapsedContainer;
        this.expandedCheckBox = expandedCheckBox;
        this.inventoryView = inventoryView;
        this.priceView = priceView;
        this.titleView = titleView;
        this.root = root;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
