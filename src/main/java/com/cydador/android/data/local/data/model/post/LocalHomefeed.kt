/*
 * One homefeed row linking a nullable feed type to a nullable post id.
 */
package com.cydador.android.data.local.data.model.post

import com.cydador.android.data.local.data.model.LocalHomefeedType

data class LocalHomefeed(
    var type: LocalHomefeedType?,
    var postId: String?,
) {

    companion object {
        const val TABLE_NAME = "homefeed"
    }
}
