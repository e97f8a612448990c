// Shrunken name of androidx.core's ResourcesCompat (colour lookup, and its
// per-thread TypedValue); hands on to it.
package c0;

import android.content.res.Resources;
import android.util.TypedValue;
import androidx.core.content.res.ResourcesCompat;

public final class e_2 {
    private e_2() {}

    /** the per-thread TypedValue that lookups reuse */
    public static final ThreadLocal<TypedValue> a = new ThreadLocal<>();

    /** getColor */
    public static int a(Resources res, int id, Resources.Theme theme) {
        return ResourcesCompat.getColor(res, id, theme);
    }
}
