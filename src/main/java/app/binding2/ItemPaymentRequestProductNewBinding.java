/*
 * Holds the root of the new-product row, itself an unfocusable edit text, and a body input of the
 * same type, both passed in by the caller; getRoot returns the root.
 */
package app.binding2;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.cydador.android.core.ui.edittext.UnfocusableEditText;

/**
 * Views that NewProductItem looks up and hands in.
 */
public final class ItemPaymentRequestProductNewBinding implements ViewBinding {

    @NonNull
    public final UnfocusableEditText rootView;

    @NonNull
    public final UnfocusableEditText bodyInput;

    public ItemPaymentRequestProductNewBinding(@NonNull UnfocusableEditText rootView, @NonNull UnfocusableEditText bodyInput) {
        this.rootView = rootView;
        this.bodyInput = bodyInput;
    }

    @Override
    @NonNull
    public UnfocusableEditText getRoot() {
        return rootView;
    }
}
