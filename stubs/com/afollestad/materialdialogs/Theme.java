// Stand-in for Material Dialogs 0.9 (pre-AndroidX): the dialog's theme.
package com.afollestad.materialdialogs;

public enum Theme {
    LIGHT,
    DARK
}
