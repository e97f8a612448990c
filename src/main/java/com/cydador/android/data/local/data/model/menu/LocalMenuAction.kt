/*
 * Stored menu action, made of a type string plus optional parameters; toString hides both.
 */
package com.cydador.android.data.local.data.model.menu

data class LocalMenuAction(
    val type: String?,
    val params: LocalMenuActionParams?,
) {
    override fun toString(): String = "██"
}
