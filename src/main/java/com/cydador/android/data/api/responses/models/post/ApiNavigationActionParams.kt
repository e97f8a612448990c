package com.cydador.android.data.api.responses.models.post

import wb.b_2

/**
 * Every param is optional. ApiNavigationAction reads only pageTitle and uri, and only for URI
 * actions.
 */
data class ApiNavigationActionParams(
    @b_2("pageTitle")
    val pageTitle: String?,
    @b_2("uri")
    val uri: String?,
    @b_2("cydadorName")
    val cydadorName: String?,
    @b_2("postId")
    val postId: String?,
    @b_2("richTag")
    val richTag: String?,
    @b_2("screen")
    val screen: String?
) {
    override fun toString() = "██"
}
