/*
 * Holds the views of one product line in a previous order, passed in: a collapsed container,
 * inventory id, price, quantity and title text, and two ConstraintLayout fields, rootView and
 * root. a() returns rootView, and the class has no getRoot.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of item_product_summary_quantity that PreviousOrderProductItem looks up and binds.
 */
public final class PreviousOrderProductBinding implements x1.a_2 {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout collapsedContainer;

    @NonNull
    public final TextView inventoryId;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView quantity;

    @NonNull
    public final TextView title;

    @NonNull
    public final ConstraintLayout root;

    /**
     * rootView and root share a type, as do the four texts, so argument order alone decides which
     * view each field holds.
     */
    public PreviousOrderProductBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout collapsedContainer, @NonNull TextView inventoryId, @NonNull TextView price, @NonNull TextView quantity, @NonNull TextView title, @NonNull ConstraintLayout root) {
        this.rootView = rootView;
        this.collapsedContainer = collapsedContainer;
        this.inventoryId = inventoryId;
        this.price = price;
        this.quantity = quantity;
        this.title = title;
        this.root = root;
    }

    @Override
    @NonNull
    public View a() {
        return rootView;
    }
}
