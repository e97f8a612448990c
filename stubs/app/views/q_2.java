// Stands in for androidx.core's ViewCompat under its shrunken name: a is its map of the view property
// animators made for each view (v_2).
package app.views;

import android.view.View;
import java.util.WeakHashMap;

public final class q_2 {
    public static final WeakHashMap<View, v_2> a = new WeakHashMap<>();

    private q_2() {}
}
