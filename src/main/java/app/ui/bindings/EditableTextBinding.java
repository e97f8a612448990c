/*
 * Keeps the ConstraintLayout root of an editable text row together with its TextView label and
 * UnfocusableEditText input, all set once in the constructor; getRoot returns the ConstraintLayout
 * so a host can attach the row.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cydador.android.core.ui.edittext.UnfocusableEditText;

import binding.BindingHolder;

public final class EditableTextBinding implements BindingHolder {

    public final ConstraintLayout root;

    public final TextView label;

    public final UnfocusableEditText input;

    public EditableTextBinding(ConstraintLayout root, TextView title, TextView label, UnfocusableEditText input) {
        this.root = root;
        this.label = label;
        this.input = input;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
