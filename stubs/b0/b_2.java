// Shrunken name of androidx.core's ContextCompat; hands on to it.
package b0;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.core.content.ContextCompat;

public class b_2 {
    /** sLock */
    public static final Object a = new Object();

    /** getColor */
    public static int b(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    /** ContextCompat's activity starter */
    public static final class a_2 {
        private a_2() {}

        /** startActivity */
        public static void b(Context context, Intent intent, Bundle options) {
            ContextCompat.startActivity(context, intent, options);
        }
    }

    /** ContextCompat's drawable loader */
    public static final class c_2 {
        private c_2() {}

        /** getDrawable */
        public static Drawable b(Context context, int id) {
            return ContextCompat.getDrawable(context, id);
        }
    }
}
