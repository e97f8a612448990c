/*
 * Amount held as text rather than a number, together with its currency and an optional Swatch
 * rate.
 */
package app.status2

import app.ui3.Swatch

data class Money(val value: String?, val currency: String?, val rate: Swatch?) {
    override fun toString(): String = "██"
}
