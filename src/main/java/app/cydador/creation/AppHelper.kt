/*
 * Collects stand-alone Android helpers for styling parts of a SpannableStringBuilder, clipboard,
 * share and view intents, toasts, checked-state backgrounds, currency text, saving a PNG and
 * turning a ViewState into a ParcelableState. No state is shared between them. The bold and color
 * helpers all go through applySpanIgnoreCase or applySpan, which differ in searching forward with
 * an ignore-case flag or searching from the end. setCheckDrawables builds on setCheckedBackground,
 * and the resource-id showToast forwards to the String overload.
 */
package app.cydador.creation

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.net.Uri
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.CompoundButton
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.lifecycle.LifecycleOwner
import app.maintenance.model.ViewState
import app.membership2.Group2 as Group
import app.membership2.Role
import app.model2.ParcelableState
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle2.a_2
import cx.p_2
import rx.f0_2
import rx.i_2
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.text.NumberFormat
import java.util.Currency
import java.util.Objects
import kotlin.math.pow

// Emits from the observable until the owner's lifecycle reaches the given event.
fun <T> bindUntilEvent(observable: p_2<T>, owner: LifecycleOwner, event: androidx.lifecycle.Lifecycle.Event): p_2<T> {
    val lifecycle = AndroidLifecycle(owner).i
    // Fails at once with a NullPointerException carrying this message if the lifecycle value is
    // null, before it is combined with the event.
    Objects.requireNonNull(lifecycle, "lifecycle == null")
    val untilEvent = i_2(lifecycle, a_2(event))
    return f0_2(observable, untilEvent)
}

/**
 * Bolds only the first match; with the default true, "WORLD" still matches in "hello world". A
 * miss leaves the builder unchanged.
 */
fun applyBoldIgnoreCase(spannable: SpannableStringBuilder, text: String, caseInsensitive: Boolean = true): SpannableStringBuilder {
    spannable.applySpanIgnoreCase(StyleSpan(Typeface.BOLD), text, caseInsensitive)
    return spannable
}

/**
 * Bolds the last occurrence, since applySpan searches from the end; the text must occur in the
 * builder (see applySpan).
 */
fun applyBold(spannable: SpannableStringBuilder, text: String): SpannableStringBuilder {
    spannable.applySpan(StyleSpan(Typeface.BOLD), text)
    return spannable
}

/**
 * Passes false as the ignore-case flag, so only the first exact-case match is colored and a miss
 * changes nothing.
 */
fun applyColor(spannable: SpannableStringBuilder, color: Int, text: String): SpannableStringBuilder {
    spannable.applySpanIgnoreCase(ForegroundColorSpan(color), text, false)
    return spannable
}

/**
 * Colors the last occurrence, because applySpan uses lastIndexOf; in "a-b-a" with text "a" the
 * span covers 4 to 5.
 */
fun applyColorFirst(spannable: SpannableStringBuilder, color: Int, text: String): SpannableStringBuilder {
    spannable.applySpan(ForegroundColorSpan(color), text)
    return spannable
}

/**
 * A null text is ignored; otherwise the same string serves as both the clip label and its content.
 */
fun copyToClipboard(context: Context, text: String?) {
    if (text == null) return
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
}

/**
 * Both arguments are resource ids resolved against this button's context; the first becomes the
 * checked drawable, the second the unchecked one.
 */
fun CompoundButton.setCheckDrawables(drawable1: Int, drawable2: Int) {
    val checked = g.b_2.b(this.context, drawable1)
    val unchecked = g.b_2.b(this.context, drawable2)
    this.setCheckedBackground(checked, unchecked)
}

fun CompoundButton.setCheckedBackground(checked: Drawable?, unchecked: Drawable?) {
    val states = StateListDrawable()
    // Order matters: a StateListDrawable uses the first state set that matches, and the empty set
    // matches every state, so the checked entry must come first.
    states.addState(intArrayOf(android.R.attr.state_checked), checked)
    states.addState(intArrayOf(), unchecked)
    this.background = states
}

/**
 * Returns a new list, in input order, of groups where isRegularMember() is true and roles lack
 * Role.CYDADOR; the input is not modified and an empty input gives an empty list.
 */
fun filterActive(groups: List<Group>): List<Group> {
    val filtered = mutableListOf<Group>()
    groups.forEach {
        if (it.isRegularMember() && !it.roles.contains(Role.CYDADOR)) {
            filtered.add(it)
        }
    }
    return filtered
}

fun TypedArray.loadDrawable(context: Context, id: Int, default: Int = -1): Drawable? {
    // When the attribute is unset getResourceId returns default, which at -1 fails the check below
    // and yields null.
    val resource = getResourceId(id, default)
    return if (resource >= 0) g.b_2.b(context, resource) else null
}

fun com.google.android.exoplayer2.Player.isPlaying(): Boolean {
    // The cast throws ClassCastException for any Player that is not a k_2; the result is true only
    // when p() returns 3 and e() is true.
    val player = this as com.google.android.exoplayer2.k_2
    return player.p() == 3 && player.e()
}

/**
 * Keeps what follows the last '/': "a/b/c.pdf" gives "c.pdf", a string without '/' comes back
 * whole (lastIndexOf is -1, so substring starts at 0), and null or a trailing slash gives "".
 */
fun String?.fileNameFrom(): String {
    return if (this == null) {
        ""
    } else {
        this.substring(this.lastIndexOf('/') + 1)
    }
}

/**
 * 5.nullIfEqual(5) is null, while 5.nullIfEqual(-1) is 5.
 */
fun Int.nullIfEqual(other: Int): Int? {
    return if (this == other) null else this
}

/**
 * Being inline, the ifAppMissing lambda may use a bare return that leaves the calling function.
 */
inline fun openFile(context: Context, uri: String, type: String, ifAppMissing: () -> Unit) {
    val intent = Intent(Intent.ACTION_VIEW)
    // From Android N on, file: Uris may not be passed to other apps, so a content Uri is built
    // from FileProvider with the authority "<package>.fileprovider" and read access is granted;
    // getUriForFile throws IllegalArgumentException if that authority or path is not configured.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
        intent.setDataAndType(Uri.parse(uri), type)
        // NEW_TASK lets a non-Activity context start the viewer.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    } else {
        val fileUri = FileProvider.getUriForFile(context, context.applicationContext.packageName + ".fileprovider", File(uri))
        intent.setDataAndType(fileUri, type)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    // Only a missing handler app is caught; any other exception from startActivity propagates.
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        ifAppMissing()
    }
}

fun shareText(context: Context, text: String?, title: String, flags: Int) {
    val intent = Intent()
    intent.action = Intent.ACTION_SEND
    intent.putExtra(Intent.EXTRA_TEXT, text)
    intent.type = "text/plain"

    // The flags go on the chooser, not on the inner ACTION_SEND intent; no
    // ActivityNotFoundException is caught here.
    val shareIntent: Intent = Intent.createChooser(intent, title)
    shareIntent.addFlags(flags)
    context.startActivity(shareIntent)
}

fun showToast(context: Context, messageStringId: Int) {
    // Always shows with Toast.LENGTH_SHORT, the default of the String overload.
    showToast(context, context.getString(messageStringId))
}

/**
 * length goes straight to Toast.makeText, so it should be LENGTH_SHORT or LENGTH_LONG.
 */
fun showToast(context: Context, message: String, length: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(context, message, length).show()
}

fun SpannableStringBuilder.applySpanIgnoreCase(span: Any, text: String, caseInsensitive: Boolean): SpannableStringBuilder {
    // Finds the first match from index 0: in "Hello World" with "world" and true, index is 6 and
    // the span covers 6 to 11, end exclusive. INCLUSIVE_EXCLUSIVE makes text inserted at the span
    // start take the style, but not text inserted at its end.
    val index = this.indexOf(text, 0, caseInsensitive)
    if (index >= 0) {
        setSpan(span, index, index + text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    }
    return this
}

fun SpannableStringBuilder.applySpan(span: Any, text: String): SpannableStringBuilder {
    // Precondition: text must occur, because a miss gives -1 and setSpan then gets a negative
    // start, which SpannableStringBuilder rejects with an exception.
    val index = this.lastIndexOf(text)
    setSpan(span, index, index + text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

// The value is given in the currency's minor units.
fun formatCurrency(value: Int, currencyCode: String): String? {
    // Separators and symbol placement follow the default locale, while the symbol comes from
    // currencyCode; Currency.getInstance throws IllegalArgumentException for an unknown code.
    val format = NumberFormat.getCurrencyInstance()
    val currency = Currency.getInstance(currencyCode)
    format.currency = currency

    var amountValue = value.toDouble()
    // For a currency with 2 fraction digits, 1999 becomes 19.99; zero digits, or -1 as Currency
    // reports for pseudo-currencies, skips the scaling.
    if (currency.defaultFractionDigits > 0) {
        val power = 10.0.pow(currency.defaultFractionDigits)
        amountValue /= power
    }

    val value = format.format(amountValue)
    // A formatted result equal to the text "null" is returned as a real null.
    return if (value == "null") null else value
}

fun Bitmap.saveBitmap(file: File): Boolean {
    // PNG is lossless, so the quality 100 is ignored; the finally closes the stream even if
    // compress throws. Any exception, including one from opening the file, goes to x00.a_2.a.e
    // with the file in the message and turns into false.
    return try {
        val outputStream = BufferedOutputStream(
                FileOutputStream(file))
        try {
            this.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            outputStream.flush()
        } finally {
            outputStream.close()
        }
        true
    } catch (exception: Exception) {
        x00.a_2.a.e(exception, "Failed to write bitmap to file: $file")
        false
    }
}

fun ViewState.mapAction(): ParcelableState {

    // The when is an expression without else, so it must cover every ViewState subtype and a new
    // one will not compile without a branch. Pairs do not follow names, e.g. Loading gives
    // ClosedState and Error gives ResolvedState. Details also passes null as its eighth argument
    // and renames enabled, token and reason to flagged, note and summary.
    return when (this) {
        is ViewState.Details -> ParcelableState.FullRecord(title, subtitle, description, imageUrl, linkUrl, count, label, null, flagged = enabled, note = token, summary = reason, status = status)

        is ViewState.Empty -> ParcelableState.EmptyState
        is ViewState.Text -> ParcelableState.LabelState(value)

        is ViewState.Idle -> ParcelableState.NoneState
        is ViewState.Loading -> ParcelableState.ClosedState
        is ViewState.Stopped -> ParcelableState.OpenState
        is ViewState.Paused -> ParcelableState.PendingState
        is ViewState.Waiting -> ParcelableState.ExpiredState
        is ViewState.Blank -> ParcelableState.LockedState

        is ViewState.Hidden -> ParcelableState.DeniedState
        is ViewState.Muted -> ParcelableState.OfflineState
        is ViewState.Offline -> ParcelableState.IdleState
        is ViewState.Locked -> ParcelableState.HiddenState
        is ViewState.Expired -> ParcelableState.JoiningState
        is ViewState.Unknown -> ParcelableState.BusyState

        is ViewState.Dismissed -> ParcelableState.JoinedState
        is ViewState.Reset -> ParcelableState.ReadyState
        is ViewState.Skipped -> ParcelableState.FailedState
        is ViewState.Deferred -> ParcelableState.GrantedState
        is ViewState.Archived -> ParcelableState.MutedState
        is ViewState.Retired -> ParcelableState.IgnoredState

        is ViewState.Message2 -> ParcelableState.ErrorState(value)
        is ViewState.Title -> ParcelableState.WarningState(value)
        is ViewState.Notice -> ParcelableState.InfoState(value)
        is ViewState.Labeled -> ParcelableState.PairState(primary, secondary)
        is ViewState.Summary -> ParcelableState.ScheduledState(title, kind, count, note, enabled)
        is ViewState.Warning -> ParcelableState.ActiveState(value)
        is ViewState.Error -> ParcelableState.ResolvedState(value)
        is ViewState.Tagged -> ParcelableState.TaggedState(primary, secondary)
        is ViewState.Success -> ParcelableState.SelectedState(value)
        is ViewState.Info -> ParcelableState.PausedState(value)
        is ViewState.Tip -> ParcelableState.StoppedState(value)
        is ViewState.Caption -> ParcelableState.RunningState(value)
        is ViewState.Note -> ParcelableState.StartingState(value)
        is ViewState.Alert -> ParcelableState.ReadingState(value)
        is ViewState.Prompt -> ParcelableState.WritingState(value)
        is ViewState.Selection -> ParcelableState.ConfigState(key, options, choices, multiple)
        is ViewState.Banner -> ParcelableState.DraftState(value)
        is ViewState.Captioned -> ParcelableState.SignedState(primary, secondary)
        is ViewState.Heading -> ParcelableState.CancelledState(value)
        is ViewState.Badge -> {
            // Badge is split again by its own subtypes into Action types; each passes text(), and
            // Decorated and Highlighted also pass secondary.
            when (this) {
                is ViewState.Badge.Plain -> ParcelableState.Action.PlainAction(text())
                is ViewState.Badge.Decorated -> ParcelableState.Action.TaggedAction(text(), secondary)
                is ViewState.Badge.Highlighted -> ParcelableState.Action.KeyedAction(text(), secondary)
            }
        }
        is ViewState.Boxed -> ParcelableState.ScopedState(primary, secondary)
        is ViewState.Link -> ParcelableState.ModeState(text, target, hint)
    }
}
