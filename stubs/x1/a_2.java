// Shrunken name of androidx.viewbinding's ViewBinding: a binding that hands its root out as a().
package x1;

import android.view.View;
import androidx.viewbinding.ViewBinding;

public interface a_2 extends ViewBinding {
    /** getRoot */
    View a();

    @Override
    default View getRoot() {
        return a();
    }
}
