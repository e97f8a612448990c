/*
 * Nullable parameters of a stored menu action; toString prints a fixed literal instead of the
 * values.
 */
package com.cydador.android.data.local.data.model.menu

data class LocalMenuActionParams(
    val cydadorName: String?,
    val alias: String?,
    val appMenuId: String?,
    val numberOfColumns: Int?,
    val uri: String?,
) {
    override fun toString(): String = "██"
}
