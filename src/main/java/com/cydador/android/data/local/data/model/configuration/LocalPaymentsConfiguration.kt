/*
 * Holds the stored wallet and direct-payment switches and maps them, in the same order, to
 * SimpleFlags.
 */
package com.cydador.android.data.local.data.model.configuration

import app.settings.SimpleFlags

data class LocalPaymentsConfiguration(
    val walletsEnabled: Boolean,
    val directPaymentsEnabled: Boolean,
) {
    override fun toString(): String =
        "\u2588\u2588"

    internal fun toDomainPaymentsConfiguration(): SimpleFlags =
        SimpleFlags(walletsEnabled, directPaymentsEnabled)
}
