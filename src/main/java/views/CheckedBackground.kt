package views

import android.graphics.drawable.Drawable
import android.widget.CompoundButton
import app.cydador.creation.AppHelper

/** The checked and unchecked backgrounds of a box (AppHelper's), under the name the badge rows import. */
fun setCheckedBackground(button: CompoundButton, checked: Drawable?, unchecked: Drawable?) =
    AppHelper.setCheckedBackground(button, checked, unchecked)
