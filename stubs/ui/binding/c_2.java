// FastAdapter's ModelAbstractBindingItem under its shrunken name: a binding item over a model (d),
// which makes its binding in v(inflater, parent) and binds it in u(binding, payloads).
package ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import java.util.List;
import x1.a_2;

public abstract class c_2<Model> extends BindingAdapter<a_2> {
    /** the model */
    public Model d;

    public c_2(Model model) {
        d = model;
    }

    /** createBinding */
    public abstract a_2 v(LayoutInflater inflater, ViewGroup parent);

    /** bindView */
    public void u(a_2 binding, List<Object> payloads) {}

    @Override
    public a_2 createBinding(LayoutInflater inflater, ViewGroup parent) {
        return v(inflater, parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void bindWithPayloads(a_2 binding, List<?> payloads) {
        u(binding, (List<Object>) payloads);
    }
}
