// Static helpers of androidx libraries merged under one shrunken name: ContextCompat's permission
// check and the navigation library's NavHostFragment.findNavController. Hands on to them.
package e;

import android.content.Context;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

public final class e_2 {
    private e_2() {}

    /** ContextCompat.checkSelfPermission */
    public static int c(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /** NavHostFragment.findNavController */
    public static NavController m(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }
}
