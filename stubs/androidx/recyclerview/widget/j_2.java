// Stands in for recyclerview's DividerItemDecoration under its shrunken name (called from Java).
package androidx.recyclerview.widget;

import android.content.Context;

public class j_2 extends DividerItemDecoration {
    public j_2(Context context, int orientation) {
        super(context, orientation);
    }
}
