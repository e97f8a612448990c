// FastAdapter's AdapterPredicate under its shrunken name: visited by zd.b_2.C for each item.
package je;

public interface a_2<Item extends zd.k_2<?>> {
    /** true stops the walk when the caller asked to stop on a match */
    boolean a(zd.c_2<Item> adapter, int relativePosition, Item item, int position);
}
