// FastAdapter's IItemVHFactory under its shrunken name: makes an item's view holder.
package zd;

import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

public interface n_2<VH extends RecyclerView.ViewHolder> {
    /** getViewHolder(parent) */
    VH q(ViewGroup parent);
}
