/*
 * Names three edge states, exactly one of which applies at a time.
 */
package com.cydador.android.core.ui.recyclerview

enum class EdgeVisibility {
    GONE,
    LEFT_VISIBLE,
    RIGHT_VISIBLE
}
