// Shrunken name of androidx.core's ResourcesCompat (colour lookup); hands on to it.
package c0;

import android.content.res.Resources;
import androidx.core.content.res.ResourcesCompat;

public final class e_2 {
    private e_2() {}

    /** getColor */
    public static int a(Resources res, int id, Resources.Theme theme) {
        return ResourcesCompat.getColor(res, id, theme);
    }
}
