/*
 * Holds a date and shows one of two texts for it, switching between them on each touch. The
 * subclass builds each text when it is first needed, and the text is then cached for that date.
 * setDateWithMode resets the caches and shows the text without animation. A touch flips the mode
 * and animates to the other text.
 */
package com.cydador.android.shared.ui.views.dateswitcher

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.TextSwitcher
import java.util.Date

/**
 * Text switcher for a date that switches between an initial and a toggled text on touch.
 */
abstract class DateSwitcherBase(context: Context, attrs: AttributeSet?) : TextSwitcher(context, attrs) {
    enum class DisplayMode { INITIAL, TOGGLED }

    var date: Date? = null
    private var initialText: String? = null
    private var toggledText: String? = null
    private var mode: DisplayMode = DisplayMode.INITIAL

    abstract fun setupFactory()

    abstract fun getTextForInitial(): String

    abstract fun getTextForToggled(): String

    fun setDateWithMode(date: Date?, toggledMode: Boolean = false) {
        // The factory is installed only once, before the first view is needed.
        if (currentView == null) {
            setupFactory()
        }
        mode = if (toggledMode) DisplayMode.TOGGLED else DisplayMode.INITIAL
        // Clearing both caches keeps text from a previous date from being reused.
        initialText = null
        toggledText = null
        this.date = date
        setCurrentText(getTextForCurrentMode())
    }

    /**
     * Each mode's text is built at most once per date, so a relative age stays as first computed
     * until the date is set again.
     */
    private fun getTextForCurrentMode() = when (mode) {
        DisplayMode.INITIAL -> {
            initialText ?: getTextForInitial().also {
                initialText = it
            }
        }
        DisplayMode.TOGGLED -> {
            toggledText ?: getTextForToggled().also {
                toggledText = it
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only the press is consumed; other actions go to the default handling.
        if (event.action == MotionEvent.ACTION_DOWN) {
            mode = if (mode == DisplayMode.INITIAL) DisplayMode.TOGGLED else DisplayMode.INITIAL
            setText(getTextForCurrentMode())
            return true
        }
        return super.onTouchEvent(event)
    }
}
