/*
 * Gathers stateless helpers for checkbox tinting, drawable-to-bitmap rendering, dp conversion,
 * mapping payment transactions and cards into display models, turning action label keys into
 * localized strings, and sorting download error messages and throwables into TaskInfo kinds.
 * mapThrowable runs messages through mapErrorMessage and then falls back on the exception type. A
 * second group keeps reactive-streams request counts: addCapped, subtractCapped and addSaturated
 * update a caller-owned AtomicLong that sticks at Long.MAX_VALUE, and drainLoop spends that count
 * together with the wip counter of a QueueDrainSubscription. The object holds no state of its own;
 * all shared state comes in through the arguments.
 */
package app.booking2

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.util.TypedValue
import android.widget.CheckBox
import app.color.ColorResolver
import app.cydador.creation.AppHelper
import app.disposable.Subscription
import app.download.TaskInfo
import app.drain.QueueDrainSubscription
import app.payments2.PaymentAccountItem
import app.plugins.ErrorHandler
import io.reactivex.internal.fuseable.SimpleQueue
import app.question.mapping.toThemeColor
import app.status2.PaymentCard
import app.status2.Transaction
import org.reactivestreams.Subscriber
import app.time.TimeOffset
import app.time.Timestamp
import app.calendar.ModelConverters
import app.mapper.Mappers
import com.vitastudent.my.R
import io.reactivex.exceptions.MissingBackpressureException
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.Date
import java.util.concurrent.atomic.AtomicLong
import org.json.JSONObject

object CommonUtils {
    /**
     * Uses a pair of background drawables when both are given, otherwise a two-state tint list in
     * which rawColor colors the unchecked state and tintedColor the checked state. Both colors are
     * resource ids resolved through ColorResolver.
     */
    fun setCheckBoxTint(
        checkBox: CheckBox,
        context: Context,
        tintedDrawable: Drawable?,
        tintedDrawableChecked: Drawable?,
        tintedColor: Int,
        rawColor: Int
    ) {
        // Both drawables are required; if either one is null the tint-list branch runs instead.
        if (tintedDrawable != null && tintedDrawableChecked != null) {
            // Removes the standard button graphic, so the checked state shows only through what
            // AppHelper.setCheckedBackground installs.
            checkBox.buttonDrawable = null
            AppHelper.setCheckedBackground(checkBox, tintedDrawable, tintedDrawableChecked)
        } else {
            val checked = intArrayOf(android.R.attr.state_checked)
            // The negated attribute matches any state without checked. State lists pick the first
            // matching entry, so index 0 (unchecked) pairs with colors[0] (rawColor) and index 1
            // pairs with colors[1] (tintedColor).
            val states = arrayOf(intArrayOf(-android.R.attr.state_checked), checked)
            val colors = intArrayOf(
                ColorResolver.getColor(context, rawColor),
                ColorResolver.getColor(context, tintedColor)
            )
            checkBox.buttonTintList = ColorStateList(states, colors)
        }
    }

    /**
     * mutation is a bit mask: bit 1 swaps width for the drawable's intrinsic width and bit 2 swaps
     * height for its intrinsic height. With mutation 3 both arguments are ignored, and with
     * mutation 0 both are used as given. A null drawable or a final size of zero or less returns
     * null, so an intrinsic size of -1 also yields null.
     */
    fun drawableToBitmap(
        drawable: Drawable?,
        width: Int,
        height: Int,
        config: Bitmap.Config,
        mutation: Int
    ): Bitmap? {
        val theWidth = if (mutation and 1 != 0) drawable?.intrinsicWidth ?: 0 else width
        val theHeight = if (mutation and 2 != 0) drawable?.intrinsicHeight ?: 0 else height
        if (drawable == null || theWidth <= 0 || theHeight <= 0) {
            return null
        }
        // A BitmapDrawable takes a shortcut and config is not applied. When the size matches, the
        // drawable's own bitmap instance is returned and stays shared with the drawable. Otherwise
        // a filtered scaled copy is returned.
        if (drawable is BitmapDrawable) {
            return if (theWidth == drawable.intrinsicWidth && theHeight == drawable.intrinsicHeight) {
                drawable.bitmap
            } else {
                Bitmap.createScaledBitmap(drawable.bitmap, theWidth, theHeight, true)
            }
        }
        val bitmap = Bitmap.createBitmap(theWidth, theHeight, config)
        // setBounds changes the caller's drawable. Copying the bounds first and restoring them
        // after the draw leaves it as it was, instead of keeping the bitmap-sized bounds.
        val oldBounds = drawable.copyBounds()
        drawable.setBounds(0, 0, theWidth, theHeight)
        drawable.draw(Canvas(bitmap))
        drawable.bounds = oldBounds
        return bitmap
    }

    /**
     * Flag bit 16 decides the unchecked color passed on. If it is set, tintedColor is used for
     * both states. If it is clear, rawColor is used for unchecked. For example, flags 16 tints the
     * box the same whether it is checked or not.
     */
    fun setCheckBoxTintDefaults(
        tintedCheckBox: CheckBox,
        context: Context,
        tintedDrawable: Drawable?,
        tintedDrawableChecked: Drawable?,
        tintedColor: Int,
        rawColor: Int,
        flags: Int
    ) {
        val tintColor = if (flags and 16 != 0) tintedColor else rawColor
        setCheckBoxTint(tintedCheckBox, context, tintedDrawable, tintedDrawableChecked, tintedColor, tintColor)
    }

    /**
     * Uses the system display metrics rather than a context's, and toInt truncates. For example, 3
     * dp at density 1.5 gives 4.5 and returns 4.
     */
    fun dpToPx(dp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            Resources.getSystem().displayMetrics
        ).toInt()
    }

    /**
     * Copies a Transaction into a PaymentAccountItem. Each optional nested object (payer, payee,
     * amount, bankAccount) becomes its summary type, or null when absent. A null
     * transaction.currency throws NullPointerException at the amount conversion.
     */
    fun toOrder(transaction: Transaction): PaymentAccountItem {
        val walletPayer = if (transaction.payer != null) PaymentAccountItem.WalletSummary(
            transaction.payer!!.name,
            transaction.payer!!.email,
            transaction.payer!!.phone,
            transaction.payer!!.verified
        ) else null
        val walletPayee = if (transaction.payee != null) PaymentAccountItem.WalletSummary(
            transaction.payee!!.name,
            transaction.payee!!.email,
            transaction.payee!!.phone,
            transaction.payee!!.verified
        ) else null
        val orderReference = transaction.reference
        val status = transaction.description
        val orderDetails = if (transaction.amount != null) PaymentAccountItem.PaymentDetails(
            transaction.amount!!.value,
            transaction.amount!!.currency,
            transaction.amount!!.rate?.toThemeColor()
        ) else null
        val paymentProvider =
            if (transaction.bankAccount != null) PaymentAccountItem.PaymentProvider(
                transaction.bankAccount!!.iban,
                transaction.bankAccount!!.bic,
                transaction.bankAccount!!.bank
            ) else null
        val date = transaction.createdAt
        val date2 = transaction.settledAt
        val currency = transaction.currency
        val iban = transaction.iban
        // The item's amount comes from transaction.scale, converted from minor to major units for
        // the transaction currency. The constructor arguments below are positional, so their order
        // must match PaymentAccountItem's parameters.
        val amount = ModelConverters.currencyMinorToMajor(transaction.scale, transaction.currency!!)
        return PaymentAccountItem(
            walletPayer,
            walletPayee,
            orderReference,
            status,
            orderDetails,
            paymentProvider,
            date,
            date2,
            currency,
            iban,
            amount,
            transaction.type,
            transaction.narrative,
            transaction.status,
            transaction.externalId
        )
    }

    /**
     * Fills OfferRecord positionally. Its amount comes from currencyMinorToMajor on expiryYear,
     * with scheme passed as the currency argument. A null scheme throws NullPointerException.
     * OfferRecord.toDto reverses the conversion with majorToMinor.
     */
    fun toOfferRecord(card: PaymentCard): OfferRecord {
        return OfferRecord(
            card.number, card.holder, card.issuer, card.scheme, card.last4, ModelConverters.currencyMinorToMajor(
                card.expiryYear,
                card.scheme!!
            ), card.active
        )
    }

    /**
     * Matches the key exactly and is case-sensitive. A null key or any unrecognized key returns
     * null. Three different keys share the post_action_accept_offer string.
     */
    fun getActionLabel(post: String?, context: Context): String? {
        val string = if (post != null) {
            when (post) {
                "action.getOfferAgain.label" -> {
                    context.getString(R.string.post_action_accept_offer)
                }
                "action.requestRefund.label" -> {
                    context.getString(R.string.post_action_request_refund)
                }
                "action.acceptUnpaidEvent.label" -> {
                    context.getString(R.string.post_action_accept)
                }
                "action.vote.label" -> {
                    context.getString(R.string.post_action_vote)
                }
                "action.feedback.label" -> {
                    context.getString(R.string.post_action_feedback)
                }
                "action.repeatPayment.label" -> {
                    context.getString(R.string.post_action_repeat_pay)
                }
                "action.getOffer.label" -> {
                    context.getString(R.string.post_action_accept_offer)
                }
                "action.decline.label" -> {
                    context.getString(R.string.post_action_decline)
                }
                "action.suspend.label" -> {
                    context.getString(R.string.post_action_suspend)
                }
                "action.get.offer.label" -> {
                    context.getString(R.string.post_action_accept_offer)
                }
                "action.pay.label" -> {
                    context.getString(R.string.post_action_pay)
                }
                "action.reject.label" -> {
                    context.getString(R.string.post_action_reject)
                }
                "action.unflag.label" -> {
                    context.getString(R.string.post_action_unflag)
                }
                "action.confirm.label" -> {
                    context.getString(R.string.post_action_confirm)
                }
                "action.respond.label" -> {
                    context.getString(R.string.post_action_respond)
                }
                "action.delete.label" -> {
                    context.getString(R.string.post_action_delete)
                }
                else -> {
                    null
                }
            }
        } else {
            null
        }

        return string
    }

    // Maps a raw error message to a known error kind; the first matching rule wins.
    fun mapErrorMessage(message: String?): TaskInfo {
        return when {
            // A null or empty message is UNKNOWN. After this branch Kotlin treats message as
            // non-null, which the contains calls below rely on.
            message.isNullOrEmpty() -> TaskInfo.UNKNOWN
            "request_with_file_path_already_exist".equals(
                message, true
            ) || message.contains(
                "UNIQUE constraint failed: requests._file (code 2067)", true
            ) -> TaskInfo.REQUEST_WITH_FILE_PATH_ALREADY_EXIST
            // Unlike most rules, this contains check is case-sensitive, as are the "No address
            // associated with hostname" and "Unable to resolve host" checks.
            message.contains("UNIQUE constraint failed: requests._id") -> return TaskInfo.REQUEST_WITH_ID_ALREADY_EXIST
            message.contains(
                "empty_response_body", true
            ) -> return TaskInfo.EMPTY_RESPONSE_FROM_SERVER
            "FNC".equals(
                message, true
            ) || "open failed: ENOENT (No such file or directory)".equals(
                message, true
            ) -> return TaskInfo.FILE_NOT_CREATED
            // The bare "timeout" substring is broad and comes early. For example, "Failed to
            // connect: timeout" returns CONNECTION_TIMED_OUT here and never reaches the
            // REQUEST_NOT_SUCCESSFUL rule.
            message.contains(
                "recvfrom failed: ETIMEDOUT (Connection timed out)", true
            ) || message.contains(
                "timeout", true
            ) || message.contains(
                "Software caused connection abort", true
            ) || message.contains(
                "Read timed out at", true
            ) -> return TaskInfo.CONNECTION_TIMED_OUT
            "java.io.IOException: 404".equals(
                message, true
            ) || message.contains(
                "No address associated with hostname"
            ) -> return TaskInfo.HTTP_NOT_FOUND
            // A message containing both "Unable to resolve host" and "No address associated with
            // hostname" returns HTTP_NOT_FOUND, because that rule is checked first.
            message.contains("Unable to resolve host") -> return TaskInfo.UNKNOWN_HOST
            "open failed: EACCES (Permission denied)".equals(
                message, true
            ) -> return TaskInfo.WRITE_PERMISSION_DENIED
            "write failed: ENOSPC (No space left on device)".equals(
                message, true
            ) || "database or disk is full (code 13)".contentEquals(
                message, true
            ) -> return TaskInfo.NO_STORAGE_SPACE
            "UNIQUE constraint failed: requests._id (code 1555)".equals(
                message, true
            ) -> return TaskInfo.REQUEST_ALREADY_EXIST
            "fetch download not found".contentEquals(
                message, true
            ) -> return TaskInfo.DOWNLOAD_NOT_FOUND
            "Fetch data base error".contentEquals(
                message, true
            ) -> return TaskInfo.FETCH_DATABASE_ERROR
            message.contains(
                "request_not_successful", true
            ) || message.contains(
                "Failed to connect", true
            ) -> return TaskInfo.REQUEST_NOT_SUCCESSFUL
            message.contains(
                "invalid content hash", true
            ) -> return TaskInfo.INVALID_CONTENT_HASH
            // An incomplete download is reported as UNKNOWN_IO_ERROR, the same kind mapThrowable
            // uses as its fallback for unrecognized IOExceptions.
            message.contains(
                "download_incomplete", true
            ) -> return TaskInfo.UNKNOWN_IO_ERROR
            message.contains(
                "failed_to_update_request", true
            ) -> return TaskInfo.FAILED_TO_UPDATE_REQUEST
            message.contains(
                "failed_to_add_completed_download", true
            ) -> return TaskInfo.FAILED_TO_ADD_COMPLETED_DOWNLOAD
            message.contains(
                "fetch_file_server_invalid_response_type", true
            ) -> return TaskInfo.FETCH_FILE_SERVER_INVALID_RESPONSE
            message.contains(
                "request_does_not_exist", true
            ) -> return TaskInfo.REQUEST_DOES_NOT_EXIST
            message.contains(
                "no_network_connection", true
            ) -> return TaskInfo.NO_NETWORK_CONNECTION
            message.contains(
                "file_not_found", true
            ) -> return TaskInfo.FILE_NOT_FOUND
            message.contains(
                "fetch_file_server_url_invalid", true
            ) -> return TaskInfo.FETCH_FILE_SERVER_URL_INVALID
            message.contains(
                "request_list_not_distinct", true
            ) -> return TaskInfo.ENQUEUED_REQUESTS_ARE_NOT_DISTINCT
            message.contains(
                "enqueue_not_successful", true
            ) -> return TaskInfo.ENQUEUE_NOT_SUCCESSFUL
            message.contains(
                "cannot rename file associated with incomplete download", true
            ) -> return TaskInfo.FAILED_TO_RENAME_INCOMPLETE_DOWNLOAD_FILE
            message.contains(
                "file_cannot_be_renamed", true
            ) -> return TaskInfo.FAILED_TO_RENAME_FILE
            message.contains(
                "file_allocation_error", true
            ) -> return TaskInfo.FILE_ALLOCATION_FAILED
            message.contains(
                "Cleartext HTTP traffic to", true
            ) -> return TaskInfo.HTTP_CONNECTION_NOT_ALLOWED
            else -> return TaskInfo.UNKNOWN
        }
    }

    /**
     * A SocketTimeoutException with a null or empty message is mapped as "timeout" and gives
     * CONNECTION_TIMED_OUT. One with an unrecognized message falls back to the same kind. Any
     * other IOException with an unrecognized message becomes UNKNOWN_IO_ERROR, and other
     * throwables stay UNKNOWN. SocketTimeoutException is an IOException, so the timeout test has
     * to come before the IOException test.
     */
    fun mapThrowable(e: Throwable): TaskInfo {
        val message = e.message ?: ""
        val isTimeout = e is SocketTimeoutException
        var error = mapErrorMessage(if (isTimeout && message.isEmpty()) "timeout" else message)
        if (error == TaskInfo.UNKNOWN && isTimeout) {
            error = TaskInfo.CONNECTION_TIMED_OUT
        } else if (error == TaskInfo.UNKNOWN && e is IOException) {
            error = TaskInfo.UNKNOWN_IO_ERROR
        }
        return error
    }

    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService("connectivity") as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // Since && binds tighter than ||, this is true if the active network is connected, or else
        // if any listed network is connected. A null allNetworkInfo gives null, and null == true
        // is false.
        return (activeNetworkInfo != null
                && activeNetworkInfo.isConnected
                || kotlin.run {
            connectivityManager.allNetworkInfo?.any { it.isConnected }
        } == true)
    }

    fun toDate(timestamp: Timestamp): Date {
        // The Date holds only the epoch milliseconds of the instant taken at TimeOffset.DEFAULT.
        return Date(timestamp.atOffset(TimeOffset.DEFAULT).toInstant().toEpochMilli())
    }

    // Emits queued items while there are outstanding requests; fails when none are left.
    fun <T, U> drainLoop(queue: SimpleQueue<T>,
                  actual: Subscriber<in U>,
                  delayError: Boolean,
                  d: Subscription?,
                  qd: QueueDrainSubscription) {
        // The loop exits through the empty-queue branch only once subtracting missed brings wip to
        // zero. Starting at 1 therefore accounts for one increment of wip made before this call.
        var missed = 1
        var checkTerminated: Boolean
        var empty: Boolean
        while (true) {
            // done is read before polling. With producers enqueuing before they set done, done
            // followed by an empty poll means nothing more can arrive.
            val v = qd.done
            val o = queue.poll()
            empty = o == null
            checkTerminated = qd.cancelled
            when {
                // Cancellation drops queued items and disposes d without sending any signal to the
                // subscriber.
                checkTerminated -> {
                    queue.clear()
                    d?.dispose()
                    return
                }
                // In both delayError branches, done together with an empty queue completes and
                // disposes. If items are still queued, they are emitted first.
                v -> {
                    if (delayError) {
                        if (empty) {
                            actual.onComplete()
                            d?.dispose()
                            return
                        }
                    } else if (empty) {
                        actual.onComplete()
                        d?.dispose()
                        return
                    }
                }
            }
            if (empty) {
                // Releases the drain calls counted so far. Example: with wip 3 and missed 1,
                // missed becomes 2 and the loop polls again. The next empty pass makes 2 - 2 = 0
                // and exits.
                missed = qd.wip.addAndGet(-missed)
                if (missed == 0) {
                    break
                }
                continue
            }
            // With an item ready but no outstanding request, the queue is cleared, d is disposed
            // and the subscriber gets MissingBackpressureException.
            val r = qd.requested.get()
            checkTerminated = r == 0L
            if (checkTerminated) {
                queue.clear()
                d?.dispose()
                actual.onError(
                    MissingBackpressureException(
                        "Could not emit value due to lack of requests."
                    )
                )
                break
            }
            // Items go to qd.collector, not to actual.onNext. Any item that is not a Collection
            // throws ClassCastException here.
            val loaded = o as Collection<*>
            qd.collector.accept(loaded)
            // Long.MAX_VALUE means unbounded demand and is never decremented; any other count
            // drops by one for each item emitted.
            if (r != Long.MAX_VALUE) {
                qd.requested.addAndGet(-1L)
            }
        }
    }

    /**
     * Keeps input order and resolves each resource id through ColorResolver. An empty input gives
     * an empty array.
     */
    fun resolveColorArray(colorResIds: IntArray, context: Context): IntArray {
        val colors: MutableCollection<Int> = ArrayList(colorResIds.size)
        for (colorResId in colorResIds) colors.add(ColorResolver.getColor(context, colorResId))
        return colors.toIntArray()
    }

    fun optSanitizedString(jo: JSONObject, name: String?): String? {
        return Mappers.nullIfBlank(jo.optString(name))
    }

    /**
     * Returns the value before the addition and retries the compare-and-set until no other thread
     * has changed it in between. Example: r 5 and n 3 store 8 and return 5. Once at Long.MAX_VALUE
     * it stays there, and a sum that overflows saturates to Long.MAX_VALUE.
     */
    fun addCapped(requested: AtomicLong, n: Long): Long {
        while (true) {
            val r = requested.get()
            if (r == Long.MAX_VALUE) {
                return Long.MAX_VALUE
            }
            val u = addSaturated(r, n)
            if (requested.compareAndSet(r, u)) {
                return r
            }
        }
    }

    /**
     * Unlike addCapped, returns the updated value. Example: current 2 and n 5 give -3, which is
     * reported to ErrorHandler, stored as 0 and returned as 0. Unbounded demand (Long.MAX_VALUE)
     * is never reduced.
     */
    fun subtractCapped(requested: AtomicLong, n: Long): Long {
        while (true) {
            val current: Long = requested.get()
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE
            }
            var update = current - n
            if (update < 0) {
                ErrorHandler.onError(
                    IllegalStateException(
                        androidx.viewpager2.adapter.a_2.a("More produced than requested: ", update)
                    )
                )
                update = 0
            }
            if (requested.compareAndSet(current, update)) {
                return update
            }
        }
    }

    /**
     * Expects non-negative operands. Overflow wraps to a negative sum, which is caught here:
     * Long.MAX_VALUE + 1 returns Long.MAX_VALUE. Any other negative sum, such as addSaturated(1,
     * -5), also returns Long.MAX_VALUE.
     */
    fun addSaturated(a: Long, b: Long): Long {
        val u: Long = a + b
        return if (u < 0) {
            Long.MAX_VALUE
        } else u
    }
}
