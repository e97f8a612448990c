/*
 * Plain holder of three nullable strings, with no mapping to a domain type.
 */
package com.cydador.android.data.local.data.model

data class LocalExploreSubGroup(
    var exploreGroup: String?,
    var cydadorGrouping: String?,
    var exploreCydadorId: String?,
)
