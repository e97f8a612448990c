// Shrunken name of androidx.core's BlendModeColorFilterCompat; hands on to it.
package d0;

import android.graphics.ColorFilter;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;

public final class a_2 {
    private a_2() {}

    /** createBlendModeColorFilterCompat */
    public static ColorFilter a(int color, BlendModeCompat blendModeCompat) {
        return BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, blendModeCompat);
    }
}
