// FastAdapter's BindingViewHolder under its shrunken name: a view holder that keeps its binding (a).
package be;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public class b_2<Binding extends ViewBinding> extends RecyclerView.ViewHolder {
    public final Binding a;

    public b_2(Binding binding) {
        super(binding.getRoot());
        a = binding;
    }
}
