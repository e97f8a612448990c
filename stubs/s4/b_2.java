// Shrunken name of androidx.core's ObjectsCompat; hands on to it.
package s4;

import androidx.core.util.ObjectsCompat;

public final class b_2 {
    private b_2() {}

    /** equals */
    public static boolean e(Object a, Object b) {
        return ObjectsCompat.equals(a, b);
    }
}
