// Shrunken name of androidx.preference's PreferenceManager; hands on to it.
package i1;

import android.content.Context;
import android.content.SharedPreferences;
import androidx.preference.PreferenceManager;

public final class a_2 {
    private a_2() {}

    /** getDefaultSharedPreferences */
    public static SharedPreferences a(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
