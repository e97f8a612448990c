// FastAdapter's DiffCallback under its shrunken name.
package ce;

import androidx.annotation.Nullable;

public interface a_2 {
    /** areItemsTheSame */
    boolean a(Object oldItem, Object newItem);

    /** areContentsTheSame */
    boolean b(Object oldItem, Object newItem);

    /** getChangePayload */
    @Nullable
    Object c(Object oldItem, int oldItemPosition, Object newItem, int newItemPosition);
}
