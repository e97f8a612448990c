/*
 * Wraps a string in NullableValue, and a null input gives a wrapper whose value is null.
 */
package app.onboarding.terms

import app.ui3.NullableValue

object StringResultWrapper : ix.h_2<String, NullableValue<String?>> {

    override fun apply(value: String?) = NullableValue(value)
}
