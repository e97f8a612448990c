// Shrunken name of androidx.viewbinding's ViewBindings; hands on to it.
package e;

import android.view.View;
import androidx.viewbinding.ViewBindings;

public final class l_2 {
    private l_2() {}

    /** findChildViewById */
    public static <T extends View> T h(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /** ZXing's Data Matrix HighLevelEncoder.lookAheadTest, which the code names here too */
    public static int z(CharSequence msg, int startpos, int currentMode) {
        return com.google.zxing.datamatrix.encoder.LookAhead.lookAheadTest(msg, startpos, currentMode);
    }
}
