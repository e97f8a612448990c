// Stand-in for Material Dialogs 0.9 (built on the pre-AndroidX support library, so it cannot load here):
// the buttons of a dialog.
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE,
    NEUTRAL,
    NEGATIVE
}
