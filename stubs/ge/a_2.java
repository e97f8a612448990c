// FastAdapter's ClickEventHook under its shrunken name: a click on the view it names (a) reaches
// c with the item's position, adapter and item.
package ge;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public abstract class a_2 extends b_2<zd.k_2<?>> {
    /** onClick(view, position, fastAdapter, item) */
    public abstract void c(View view, int position, zd.b_2<?> adapter, zd.k_2<?> item);

    @Override
    public void c(View view, RecyclerView.ViewHolder viewHolder) {
        view.setOnClickListener(v -> {
            zd.b_2<?> adapter = zd.b_2.adapterOf(viewHolder);
            int position = viewHolder.getBindingAdapterPosition();
            if (adapter == null || position == RecyclerView.NO_POSITION) return;
            zd.k_2<?> item = adapter.p(position);
            if (item != null) c(v, position, adapter, item);
        });
    }
}
