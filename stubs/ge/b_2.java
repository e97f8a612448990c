// FastAdapter's CustomEventHook under its shrunken name: given each new view holder, it names a
// view (a) and attaches its own listener to it (c).
package ge;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public abstract class b_2<Item extends zd.k_2<?>> {
    /** onBind: the view to attach to, or null for none */
    @Nullable
    public View a(RecyclerView.ViewHolder viewHolder) {
        return null;
    }

    /** onBindMany: the views to attach to, or null for none */
    @Nullable
    public java.util.List<View> b(RecyclerView.ViewHolder viewHolder) {
        return null;
    }

    /** attachEvent(view, viewHolder) */
    public abstract void c(View view, RecyclerView.ViewHolder viewHolder);
}
