package extensions

import android.app.Activity
import androidx.annotation.ColorRes
import app.category.ColorPalette
import app.ui2.SystemBars
import com.cydador.android.core.ui.views.edittext.TintableTextInputEditText

/** Colours the status bar with the colour resource. */
fun Activity.setStatusBarColorRes(@ColorRes colorRes: Int) = SystemBars.setStatusBarColor(this, colorRes)

/** Tints the input: colorAccentRes for its normal state, the palette's colour when focused. */
fun TintableTextInputEditText.tintTextInput(@ColorRes colorAccentRes: Int, targetColor: ColorPalette) =
        app.drawer.tintTextInput(this, colorAccentRes, targetColor)

/** The error message bar (BaseActivity's), under the name the post's recipient picker imports. */
fun app.feedback.BaseActivity.showErrorToast(@androidx.annotation.StringRes messageRes: Int) = showErrorToast(messageRes)

/** A short toast of the text, under the name the badge list imports. */
fun android.content.Context.showToastRes(@androidx.annotation.StringRes messageRes: Int) = app.cydador.creation.showToast(this, messageRes)

/** Starts the debouncer's delayed loading display, under the name the badge list's save imports. */
fun app.feedback.Debouncer.startLoading() = setActive(true)
