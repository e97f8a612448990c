/*
 * Creates a zd.b_2, calls its l with the given capacity and c_2, and returns it; Item must be a
 * k_2 over some RecyclerView.ViewHolder subtype.
 */
package app.factory2;

import androidx.recyclerview.widget.RecyclerView;

public final class LoaderFactory {

  public static <Item extends zd.k_2<? extends RecyclerView.ViewHolder>> zd.b_2<Item> create(int initialCapacity,
                                   zd.c_2<Item> listUpdater) {
    zd.b_2<Item> adapter = new zd.b_2<>();
    adapter.l(
        initialCapacity,
        listUpdater
    );
    return adapter;
  }
}
