/*
 * Holds the views of one product row in a payment request form, all found by the caller and handed
 * to the constructor. These are the outer root and an inner product root, name and inventory
 * inputs of the unfocusable edit text kind, a currency input for the price, the titles above
 * inventory and price, and a remove image. Nothing is looked up or checked here.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.cydador.android.core.ui.edittext.UnfocusableEditText;
import com.cydador.android.core.ui.views.textinput.CurrencyInput;

/**
 * Views that PaymentRequestProductItem looks up and hands in.
 */
public final class ItemPaymentRequestProductBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout productRoot;

    @NonNull
    public final UnfocusableEditText inventoryInput;

    @NonNull
    public final TextView inventoryTitle;

    @NonNull
    public final CurrencyInput priceInput;

    @NonNull
    public final TextView priceTitle;

    @NonNull
    public final UnfocusableEditText productNameInput;

    @NonNull
    public final ImageView removeButton;

    /**
     * inventoryInput and productNameInput share a type, as do the two titles and the two roots, so
     * swapping same-typed arguments still compiles and only the caller's order keeps each field
     * right.
     */
    public ItemPaymentRequestProductBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout productRoot, @NonNull UnfocusableEditText inventoryInput, @NonNull TextView inventoryTitle, @NonNull CurrencyInput priceInput, @NonNull TextView priceTitle, @NonNull UnfocusableEditText productNameInput, @NonNull ImageView removeButton) {
        this.rootView = rootView;
        this.productRoot = productRoot;
        this.inventoryInput = inventoryInput;
        this.inventoryTitle = inventoryTitle;
        this.priceInput = priceInput;
        this.priceTitle = priceTitle;
        this.productNameInput = productNameInput;
        this.removeButton = removeButton;
    }

    /**
     * Returns the outer root, not productRoot.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
