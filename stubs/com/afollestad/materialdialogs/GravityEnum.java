// Stand-in for Material Dialogs 0.9 (pre-AndroidX): where a dialog's text sits.
package com.afollestad.materialdialogs;

import android.view.Gravity;

public enum GravityEnum {
    START,
    CENTER,
    END;

    public int getGravityInt() {
        switch (this) {
            case CENTER: return Gravity.CENTER_HORIZONTAL;
            case END: return Gravity.END;
            default: return Gravity.START;
        }
    }
}
