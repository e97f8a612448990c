// FastAdapter's IAdapterExtension under its shrunken name: told of clicks and list changes.
package zd;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import java.util.List;

public interface d_2<Item extends k_2<?>> {
    /** onClick; true when handled */
    default boolean b(View view, int position, b_2<Item> adapter, Item item) { return false; }

    /** onLongClick; true when handled */
    default boolean k(View view, int position, b_2<Item> adapter, Item item) { return false; }

    /** onTouch; true when handled */
    default boolean g(View view, MotionEvent event, int position, b_2<Item> adapter, Item item) { return false; }

    /** performFiltering */
    default void h(CharSequence constraint) {}

    /** notifyAdapterDataSetChanged */
    default void i() {}

    /** notifyAdapterItemRangeChanged */
    default void j(int position, int itemCount, Object payload) {}

    /** notifyAdapterItemRangeInserted */
    default void a(int position, int itemCount) {}

    /** notifyAdapterItemRangeRemoved */
    default void c(int position, int itemCount) {}

    /** notifyAdapterItemMoved */
    default void l(int fromPosition, int toPosition) {}

    /** set(items, resetFilter) */
    default void e(List<Item> items, boolean resetFilter) {}

    /** saveInstanceState(bundle, prefix) */
    default void d(Bundle savedInstanceState, String prefix) {}

    /** withSavedInstanceState(bundle, prefix) */
    default void f(Bundle savedInstanceState, String prefix) {}
}
