// Shrunken name of appcompat's AppCompatResources; hands on to it.
package g;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.appcompat.content.res.AppCompatResources;

public final class b_2 {
    private b_2() {}

    /** getDrawable */
    public static Drawable b(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }
}
