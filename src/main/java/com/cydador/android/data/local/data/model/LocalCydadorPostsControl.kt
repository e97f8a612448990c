package com.cydador.android.data.local.data.model

import java.util.Date

data class LocalCydadorPostsControl(
    val id: Int? = null,
    var name: String?,
    var lastSuccess: Date?,
    val tagFilter: String?,
    val role: String?,
    val type: String?,
    val subtype: String?,
    val status: String?
    ) {
    /**
     * Column names for this table. The name property is stored under CYDADOR_NAME, and id has no
     * constant.
     */
    companion object {
        const val TABLE_NAME = "cydador_posts_control"
        const val CYDADOR_NAME = "cydador_name"
        const val LAST_SUCCESS = "last_success"
        const val TAG_FILTER = "tag_filter"
        const val ROLE = "role"
        const val TYPE = "type"
        const val SUB_TYPE = "subtype"
        const val STATUS = "status"
    }
}
