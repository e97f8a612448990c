package util

import android.content.Context
import androidx.annotation.StringRes

/** The clipboard, share and toast helpers of app.cydador.creation, with the context as receiver. */
fun Context.copyToClipboard(text: String?) = app.cydador.creation.copyToClipboard(this, text)

fun Context.shareText(text: String) = app.cydador.creation.shareText(this, text, "", 0)

fun Context.showToastRes(@StringRes messageRes: Int) = app.cydador.creation.showToast(this, messageRes)
