/*
 * Holds the views of a previous order row, passed in by its caller: order reference, status, total
 * cost and transaction date text, and a nested list for the order's products. It has no getRoot;
 * a() alone returns the linear root.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of item_previous_order that PreviousOrderItem looks up and binds.
 */
public final class PreviousOrderBinding implements x1.a_2 {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView orderRef;

    @NonNull
    public final RecyclerView products;

    @NonNull
    public final TextView status;

    @NonNull
    public final TextView totalCost;

    @NonNull
    public final TextView transactionDate;

    /**
     * Four TextView parameters sit among the others, so only their order ties each text to its
     * field.
     */
    public PreviousOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView orderRef, @NonNull RecyclerView products, @NonNull TextView status, @NonNull TextView totalCost, @NonNull TextView transactionDate) {
        this.rootView = rootView;
        this.orderRef = orderRef;
        this.products = products;
        this.status = status;
        this.totalCost = totalCost;
        this.transactionDate = transactionDate;
    }

    @Override
    @NonNull
    public View a() {
        return rootView;
    }
}
