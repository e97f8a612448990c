// Shrunken name of androidx.core's ResourcesCompat; hands on to it.
package v1;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import androidx.core.content.res.ResourcesCompat;

public final class f_2 {
    private f_2() {}

    /** getDrawable */
    public static Drawable a(Resources res, int id, Resources.Theme theme) {
        return ResourcesCompat.getDrawable(res, id, theme);
    }
}
