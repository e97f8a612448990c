// Shrunken name of Glide's entry point (Glide.with); hands on to it. An instance carries the Glide that
// an app module's registerComponents receives (t4.a_2).
package z3;

import android.content.Context;
import android.view.View;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public final class e_2 {
    /** the Glide instance, when one was handed in */
    public final Glide glide;

    private e_2() {
        this(null);
    }

    public e_2(Glide glide) {
        this.glide = glide;
    }

    /** Glide.with(context) */
    public static RequestManager e(Context context) {
        return Glide.with(context);
    }

    /** Glide.with(view) */
    public static RequestManager e(View view) {
        return Glide.with(view);
    }
}
