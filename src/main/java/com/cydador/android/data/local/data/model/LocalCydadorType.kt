/*
 * Wraps a stored type name; mapToDomain throws when name is null.
 */
package com.cydador.android.data.local.data.model

data class LocalCydadorType(
    var name: String?
) : LocalEntity<String> {
    override fun mapToDomain() = name!!
}
