/*
 * Holds four optional menu ids, for members and visitors and for main and secondary menus. Each
 * property name reorders the words of its JSON key, so the SerializedName values must stay as they
 * are.
 */
package com.cydador.android.data.api.responses

import com.google.gson.annotations.SerializedName

data class ApiMenuIds(
        @SerializedName("memberMainMenuId")
        val mainMemberMenuId: String? = null,
        @SerializedName("memberSecondaryMenuId")
        val secondaryMemberMenuId: String? = null,
        @SerializedName("visitorMainMenuId")
        val mainVisitorMenuId: String? = null,
        @SerializedName("visitorSecondaryMenuId")
        val secondaryVisitorMenuId: String? = null)
