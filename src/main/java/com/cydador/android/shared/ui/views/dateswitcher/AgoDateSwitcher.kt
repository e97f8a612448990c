/*
 * Fills a date switcher with a relative age, such as minutes or weeks ago, and shows the long
 * formatted date when toggled. The age comes from two differences between the date and the current
 * time. The largest unit that reaches its threshold is picked and then formatted with the matching
 * plural string. Both texts go through appendStatus, so a boosted or edited marker appears in
 * either mode. The base class calls setupFactory when no view has been created yet, before the
 * first text is shown.
 */
package com.cydador.android.shared.ui.views.dateswitcher

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.animation.AnimationUtils
import android.widget.TextView
import android.widget.ViewSwitcher
import b0.b_2
import com.vitastudent.my.R
import app.calendar.toOffsetDateTime
import formats.DateFormats
import m00.c_2
import m00.j_2
import app.redact.RedactedText
import app.redact.RedactedText.RedactedBlock
import app.redact.RedactedText.RedactedChars
import app.redact.RedactedText.RedactedEmpty
import app.redact.RedactedText.RedactedLine
import app.redact.RedactedText.RedactedRun
import app.redact.RedactedText.RedactedSpan
import app.redact.RedactedText.RedactedToken
import app.redact.RedactedText.RedactedWord
import java.util.Date
import m00.i

/**
 * Date switcher that shows how long ago the date was, or the formatted date when toggled.
 */
class AgoDateSwitcher(context: Context, attrs: AttributeSet?) : DateSwitcherBase(context, attrs) {
    /**
     * Read only when a text is built and texts are cached per date, so a change shows up only
     * after the date is set again.
     */
    var edited: Boolean = false
    var boosted: Boolean = false

    /**
     * Every view the switcher creates is a 12sp single-line TextView ending in an ellipsis, and
     * text changes slide in from the right and out to the left over 200 ms.
     */
    public override fun setupFactory() {
        setFactory(ViewSwitcher.ViewFactory {
            TextView(context).apply {
                textSize = 12f
                setTextColor(b_2.b(context, R.color.subtitleTextColor))
                setSingleLine()
                ellipsize = TextUtils.TruncateAt.END
                includeFontPadding = false
            }
        })
        val slideIn = AnimationUtils.loadAnimation(context, R.anim.slide_in_right)
        val slideOut = AnimationUtils.loadAnimation(context, R.anim.slide_out_left)
        slideIn.duration = 200
        slideOut.duration = 200
        inAnimation = slideIn
        outAnimation = slideOut
    }

    fun appendStatus(s: String): String {
        var text = s
        // Boosted wins over edited; with both false the text is returned unchanged.
        if (boosted) {
            text = context.getString(R.string.post_pattern_boosted, text)
        } else if (edited) {
            text = context.getString(R.string.post_pattern_edited, text)
        }
        return text
    }

    override fun getTextForInitial(): String {
        // Throws if no date is set, so setDateWithMode must be given a non-null date before this
        // runs.
        val date = this.date!!
        val now = Date().toOffsetDateTime()
        val dateOffsetDateTime = date.toOffsetDateTime()
        val period = c_2.b(dateOffsetDateTime, now)
        val calendarPeriod = j_2.b(dateOffsetDateTime.i, now.i)

        // Branches are checked from the largest unit down and the first true one wins. Example:
        // with no full years or months and calendarPeriod.k of 15, the result is RedactedSpan(2),
        // since 15 / 7 rounds down. Anything below every threshold, including period.i under 30,
        // is just now.
        val dateAgo: RedactedText = when {
            calendarPeriod.i >= 1 -> RedactedToken(calendarPeriod.i)
            calendarPeriod.j >= 1 -> RedactedRun(calendarPeriod.j)
            calendarPeriod.k >= 7 -> RedactedSpan(calendarPeriod.k / 7)
            period.t() >= 24 -> RedactedBlock(calendarPeriod.k)
            period.t() >= 1 -> RedactedLine(period.t().toInt())
            period.v() >= 1 -> RedactedWord(period.v().toInt())
            period.i >= 30 -> RedactedChars(period.i.toInt())
            else -> RedactedEmpty
        }

        // The when has no else, so a new RedactedText subtype needs its own branch here; each
        // plural uses the value both to pick the word form and as the number shown.
        val interval = context.run {
            when (dateAgo) {
                RedactedEmpty -> getString(R.string.post_date_just_now)
                is RedactedChars -> resources.getQuantityString(R.plurals.post_date_seconds_ago, dateAgo.length, dateAgo.length)
                is RedactedWord -> resources.getQuantityString(R.plurals.post_date_minutes_ago, dateAgo.length, dateAgo.length)
                is RedactedLine -> resources.getQuantityString(R.plurals.post_date_hours_ago, dateAgo.length, dateAgo.length)
                is RedactedBlock -> resources.getQuantityString(R.plurals.post_date_days_ago, dateAgo.length, dateAgo.length)
                is RedactedSpan -> resources.getQuantityString(R.plurals.post_date_weeks_ago, dateAgo.length, dateAgo.length)
                is RedactedRun -> resources.getQuantityString(R.plurals.post_date_months_ago, dateAgo.length, dateAgo.length)
                is RedactedToken -> resources.getQuantityString(R.plurals.post_date_years_ago, dateAgo.length, dateAgo.length)
            }
        }
        return appendStatus(interval)
    }

    override fun getTextForToggled(): String {
        // Formats the date's epoch milliseconds with the long pattern.
        val shortText = DateFormats.LONG_FORMAT.format(date!!.time)
        return appendStatus(shortText)
    }
}
