// androidx.core's ResourcesCompat under a readable second name in its shrunken package (beside
// v1.f_2); hands on to it.
package v1;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import androidx.core.content.res.ResourcesCompat;

public final class DrawableCompatUtil {
    private DrawableCompatUtil() {}

    public static Drawable load(Resources res, int id, Resources.Theme theme) {
        return ResourcesCompat.getDrawable(res, id, theme);
    }

    public static Drawable getDrawable(Resources res, int id, Resources.Theme theme) {
        return ResourcesCompat.getDrawable(res, id, theme);
    }
}
