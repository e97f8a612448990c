/*
 * Binds an options layout: bind looks up the label and the options RecyclerView under a
 * LinearLayoutCompat root and returns a binding, or throws naming the first view it could not
 * find.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.vitastudent.my.R;

import views.ViewFinder;
import binding.BindingHolder;

public final class OptionsBinding implements BindingHolder {

    public final LinearLayoutCompat root;

    public final TextView label;

    public final RecyclerView options;

    public OptionsBinding(LinearLayoutCompat root, TextView label, RecyclerView options) {
        this.root = root;
        this.label = label;
        this.options = options;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static OptionsBinding bind(View rootView) {
        int id;
        // Leaves the block with the id of the first child view that could not be found.
        missingId: {
            id = R.id.label;
            TextView label = (TextView) ViewFinder.findChildView(rootView, R.id.label);
            if (label == null) {
                break missingId;
            }
            id = R.id.options;
            RecyclerView options = (RecyclerView) ViewFinder.findChildView(rootView, R.id.options);
            if (options == null) {
                break missingId;
            }
            // The root cast throws ClassCastException if rootView is not a LinearLayoutCompat.
            return new OptionsBinding((LinearLayoutCompat) rootView, label, options);
        }
        // Reached only through a break; for example, a found label but missing options leaves id
        // at R.id.options, so the message ends with that resource's full name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
