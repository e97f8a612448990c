/*
 * Stores a grouping's name and id; mapToDomain puts groupingId first, name second.
 */
package com.cydador.android.data.local.data.model

import forms.RecordKey

data class LocalCydadorGrouping(
    var name: String?,
    var groupingId: String?
) : LocalEntity<RecordKey> {
    override fun mapToDomain() = RecordKey(
        first = groupingId,
        second = name
    )
}
