// FastAdapter's IItem under its shrunken name: an item of a zd.b_2 list, written from its callers.
// (The served FastAdapter's IItem can't stand here: the project's items declare isEnabled() as a
// function, where the served one has a property.)
package zd;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;

public interface k_2<VH extends RecyclerView.ViewHolder> {
    /** identifier; -1 when none */
    long c();

    void n(long identifier);

    /** setSelected */
    void d(boolean selected);

    /** isSelectable */
    boolean k();

    /** isSelected */
    boolean m();

    boolean isEnabled();

    /** the item's view type */
    int h();

    /** the factory of its view holders, or null when the item is its own factory (n_2) */
    @Nullable
    n_2<VH> j();

    /** bindView */
    void p(VH holder, List<Object> payloads);

    /** unbindView */
    void i(VH holder);

    /** attachToWindow */
    void s(VH holder);

    /** detachFromWindow */
    void f(VH holder);

    /** failedToRecycle */
    boolean g(VH holder);
}
