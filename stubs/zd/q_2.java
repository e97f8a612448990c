// FastAdapter's ISelectionListener under its shrunken name.
package zd;

public interface q_2<Item> {
    /** onSelectionChanged(item, selected) */
    void a(Item item, boolean selected);
}
