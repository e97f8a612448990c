// FastAdapter's AbstractItem under its shrunken name: an item with an identifier (a_6) and a
// selected flag (b), whose view is inflated from its layout (e) and held by v(view).
package fe;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;

public abstract class a_2 implements zd.k_2<RecyclerView.ViewHolder>, zd.n_2<RecyclerView.ViewHolder> {
    public long a_6 = -1L;
    public boolean b;
    public boolean enabled = true;
    /** isSelectable */
    public boolean c = true;

    @Override public long c() { return a_6; }
    @Override public void n(long identifier) { a_6 = identifier; }
    @Override public void d(boolean selected) { b = selected; }
    @Override public boolean k() { return c; }
    @Override public boolean m() { return b; }
    @Override public boolean isEnabled() { return enabled; }

    /** the layout of its view */
    public int e() { return 0; }

    /** createView(context, parent) */
    public View u(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(e(), parent, false);
    }

    /** getViewHolder(view) */
    public RecyclerView.ViewHolder v(View view) {
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    public RecyclerView.ViewHolder q(ViewGroup parent) {
        return v(u(parent.getContext(), parent));
    }

    @Nullable @Override public zd.n_2<RecyclerView.ViewHolder> j() { return this; }

    @Override
    public void p(RecyclerView.ViewHolder holder, List<Object> payloads) {
        holder.itemView.setSelected(b);
    }

    @Override public void i(RecyclerView.ViewHolder holder) {}
    @Override public void s(RecyclerView.ViewHolder holder) {}
    @Override public void f(RecyclerView.ViewHolder holder) {}
    @Override public boolean g(RecyclerView.ViewHolder holder) { return false; }
}
