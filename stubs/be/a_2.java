// FastAdapter's AbstractBindingItem under its shrunken name: an item whose view comes from a view
// binding made by v(inflater, parent) and bound by u(binding, payloads).
package be;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import java.util.List;

public abstract class a_2<Binding extends ViewBinding> extends fe.a_2 {
    /** createBinding(inflater, parent) */
    public abstract Binding v(LayoutInflater inflater, ViewGroup parent);

    /** bindView(binding, payloads); the code's binders end in an expression, whose value is unused */
    public Object u(Binding binding, List<Object> payloads) {
        return null;
    }

    /** unbindView(binding) */
    public void w(Binding binding) {}

    @Override
    public RecyclerView.ViewHolder q(ViewGroup parent) {
        return new b_2<>(v(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void p(RecyclerView.ViewHolder holder, List<Object> payloads) {
        super.p(holder, payloads);
        u(((b_2<Binding>) holder).a, payloads);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void i(RecyclerView.ViewHolder holder) {
        w(((b_2<Binding>) holder).a);
    }
}
