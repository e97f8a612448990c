/*
 * Holds a CardView root and the TextView inside it. getRoot returns the card, and callers reach
 * the text through the public textView field.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.viewbinding.BindingHolder;

public final class CardTitleBinding implements BindingHolder {

    public final CardView root;
    public final TextView textView;

    public CardTitleBinding(CardView root,
                            TextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
