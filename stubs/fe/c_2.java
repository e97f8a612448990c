// FastAdapter's ModelAbstractItem under its shrunken name: an item over a model (d), with an
// identifier (a_6) and a selected flag (b), whose view is inflated from its layout (e).
package fe;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;

public abstract class c_2<Model, VH extends RecyclerView.ViewHolder> implements zd.k_2<VH>, zd.n_2<VH> {
    public Model d;
    public long a_6 = -1L;
    public boolean b;
    public boolean enabled = true;
    /** isSelectable */
    public boolean c = true;

    public c_2(Model model) { d = model; }

    @Override public long c() { return a_6; }
    @Override public void n(long identifier) { a_6 = identifier; }
    @Override public void d(boolean selected) { b = selected; }
    @Override public boolean k() { return c; }
    @Override public boolean m() { return b; }
    @Override public boolean isEnabled() { return enabled; }

    /** the layout of its view */
    public abstract int e();

    /** createView(context, parent) */
    public View u(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(e(), parent, false);
    }

    /** getViewHolder(view) */
    public abstract VH v(View view);

    @Override public VH q(ViewGroup parent) { return v(u(parent.getContext(), parent)); }

    @Nullable @Override public zd.n_2<VH> j() { return this; }

    @Override
    public void p(VH holder, List<Object> payloads) {
        holder.itemView.setSelected(b);
    }

    @Override public void i(VH holder) {}
    @Override public void s(VH holder) {}
    @Override public void f(VH holder) {}
    @Override public boolean g(VH holder) { return false; }
}
