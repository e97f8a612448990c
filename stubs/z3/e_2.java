// Shrunken name of Glide's entry point (Glide.with); hands on to it.
package z3;

import android.content.Context;
import android.view.View;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public final class e_2 {
    private e_2() {}

    /** Glide.with(context) */
    public static RequestManager e(Context context) {
        return Glide.with(context);
    }

    /** Glide.with(view) */
    public static RequestManager e(View view) {
        return Glide.with(view);
    }
}
