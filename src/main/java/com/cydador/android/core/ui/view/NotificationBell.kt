/*
 * Inflates a bell layout and exposes public fields through which callers can attach a
 * NotificationState LiveData and its observer. On detach it drops the click listener, unregisters
 * the observer and clears both references, so a later attach needs them set again. setColor
 * resolves one color resource and applies it to the count text, the count's background and the
 * bell drawable.
 */
package com.cydador.android.core.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.vitastudent.my.R
import app.calendar.AppHelpers

open class NotificationBell(
    context: Context,
    attrs: AttributeSet,
) : ConstraintLayout(context, attrs) {

    sealed class NotificationState {
        data class Count(val count: Int) : NotificationState() {
            /**
             * Returns a fixed string that never includes count.
             */
            override fun toString(): String = "\u2588\u2588"
        }
        object Idle : NotificationState()
    }

    var stateLiveData: LiveData<NotificationState>? = null
    var stateObserver: Observer<NotificationState>? = null
    /**
     * Detaching does not clear this field, unlike the two above it.
     */
    var currentState: NotificationState? = null

    init {
        inflate(context, R.layout.layout_notification_bell, this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        setOnClickListener(null)
        // The observer is removed only when both it and the LiveData are set.
        stateObserver?.let { stateLiveData?.removeObserver(it) }
        stateObserver = null
        stateLiveData = null
    }

    fun setColor(@ColorRes colorRes: Int) {
        val countView = findViewById<TextView>(R.id.tv_lnb_count)
        val bellView = findViewById<AppCompatImageView>(R.id.iv_lnb_bell)
        val colorValue = ContextCompat.getColor(context, colorRes)
        countView.setTextColor(colorValue)
        AppHelpers.applyTint(countView.background, colorValue)
        AppHelpers.applyTint(bellView.drawable, colorValue)
    }
}
