package app.cydador.creation

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.widget.CompoundButton
import androidx.annotation.StringRes
import java.io.File

/**
 * The helpers of AppHelper.kt in the form that their Java-style callers call them: the receiver
 * of an extension comes first, and a trailing defaults mask marks arguments left at their default.
 */
object AppHelper {
    /** Shows a short toast with the string resource. */
    @JvmStatic
    fun showToastRes(context: Context, @StringRes messageStringId: Int) = showToast(context, messageStringId)

    /** The value, or null when it equals other. */
    @JvmStatic
    fun nullIfEquals(value: Int, other: Int): Int? = value.nullIfEqual(other)

    /** The drawable of attribute id; with bit 2 of defaults set, default takes its own default, -1 (none). */
    @JvmStatic
    fun loadDrawableWithDefault(attributes: TypedArray, context: Context, id: Int, default: Int, defaults: Int): Drawable? =
            attributes.loadDrawable(context, id, if (defaults and 4 != 0) -1 else default)

    @JvmStatic
    fun showToast(context: Context, @StringRes messageStringId: Int) = app.cydador.creation.showToast(context, messageStringId)

    @JvmStatic
    fun showToast(context: Context, message: String) = app.cydador.creation.showToast(context, message)

    @JvmStatic
    fun applyBold(spannable: SpannableStringBuilder, text: String) = app.cydador.creation.applyBold(spannable, text)

    @JvmStatic
    fun applyBoldIgnoreCase(spannable: SpannableStringBuilder, text: String) =
            app.cydador.creation.applyBoldIgnoreCase(spannable, text)

    @JvmStatic
    fun applyColor(spannable: SpannableStringBuilder, color: Int, text: String) =
            app.cydador.creation.applyColor(spannable, color, text)

    @JvmStatic
    fun applyColorFirst(spannable: SpannableStringBuilder, color: Int, text: String) =
            app.cydador.creation.applyColorFirst(spannable, color, text)

    @JvmStatic
    fun copyToClipboard(context: Context, text: String?) = app.cydador.creation.copyToClipboard(context, text)

    /** The chooser for plain text, with no title and no added flags. */
    @JvmStatic
    fun shareText(context: Context, text: String?) = app.cydador.creation.shareText(context, text, "", 0)

    @JvmStatic
    fun nullIfEqual(value: Int, other: Int): Int? = value.nullIfEqual(other)

    @JvmStatic
    fun setCheckedBackground(button: CompoundButton, checked: Drawable?, unchecked: Drawable?) =
            button.setCheckedBackground(checked, unchecked)

    @JvmStatic
    fun setCheckDrawables(button: CompoundButton, drawable1: Int, drawable2: Int) = button.setCheckDrawables(drawable1, drawable2)

    @JvmStatic
    fun saveBitmap(bitmap: Bitmap, file: File): Boolean = bitmap.saveBitmap(file)

    /** Opens the file in another app; ifAppMissing runs when none can. A null type opens it untyped. */
    @JvmStatic
    fun openFile(context: Context, uri: String, type: String?, ifAppMissing: () -> Unit) =
            app.cydador.creation.openFile(context, uri, type ?: "*/*", ifAppMissing)

    /** Whether the player is ready and set to play. */
    @JvmStatic
    fun isPlaying(player: com.google.android.exoplayer2.Player): Boolean = player.isPlaying()
}
