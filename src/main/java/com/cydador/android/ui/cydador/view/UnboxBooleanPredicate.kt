/*
 * Passes a Boolean through unchanged, so used as a filter it keeps only true values.
 */
package com.cydador.android.ui.cydador.view

import ix.j_2

object UnboxBooleanPredicate : j_2<Boolean> {
    override fun a(flag: Boolean): Boolean = flag
}
